/*
 * Tests ImageViewer's share, delete, wallpaper and hidden-delete cases. open() first builds a
 * Creations activity so its static imagePaths list is filled from the folder, then starts the
 * viewer with a position and "from" set to "gallery" as the grid does. Files come from
 * CreationsTest.jpeg, so position 0 is the newest file.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.CollageWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    ImageViewer viewer;

    /** Opens the viewer as Creations does when the tile at position is tapped. */
    ImageViewer open(int position) {
        // The viewer looks up its image by position in Creations.imagePaths, so files must be
        // written before this call.
        Creations creations = Robolectric.buildActivity(Creations.class).setup().get();
        Intent intent = new Intent(creations, ImageViewer.class).putExtra("position", position).putExtra("from", "gallery");
        return viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
    }

    @Test
    public void shareSendsImageThroughFileProvider() throws Exception {
        CreationsTest.jpeg(1);
        open(0).findViewById(ViewIds.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(viewer.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("frame1.jpg"));
    }

    @Test
    public void deleteAsksThenRemovesFileAndReturnsToCreations() throws Exception {
        File older = CreationsTest.jpeg(1), newer = CreationsTest.jpeg(2);
        // With two files listed newest first, position 1 is the older file, frame1.
        open(1).findViewById(ViewIds.btn_delete).performClick();
        // Declining the dialog keeps the file, so the button can be pressed again.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.no).performClick();
        assertTrue(older.exists());
        viewer.findViewById(ViewIds.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yes).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        // Deleting also removes the path from the shared list, leaving one entry.
        assertEquals(1, Creations.imagePaths.size());
        assertEquals(Creations.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void fileFromShareScreenCannotBeDeleted() throws Exception {
        File f = CreationsTest.jpeg(1);
        // With no position, the viewer takes the file from "filepath"; "photoshare" as the caller
        // hides the delete button.
        Intent intent = new Intent().putExtra("from", "photoshare").putExtra("filepath", f.getPath());
        viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
        assertEquals(View.GONE, viewer.findViewById(ViewIds.btn_delete).getVisibility());
    }

    @Test
    public void setAsWallpaperStoresPathAndOpensChooser() throws Exception {
        File f = CreationsTest.jpeg(1);
        // Runs any AsyncTask the click starts on the calling thread, so its work is done before
        // the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open(0).findViewById(ViewIds.btn_wallpaper).performClick();
        // The chosen image's path is stored under "sharing_image" in the default preferences.
        assertEquals(f.getPath(), PreferenceManager.getDefaultSharedPreferences(viewer).getString("sharing_image", null));
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        // The chooser names CollageWallpaperService as the live wallpaper component to preview.
        assertEquals(new ComponentName(viewer, CollageWallpaperService.class),
                chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }
}
