/*
 * Tests the Creations gallery grid and its selection mode against real JPEG files in
 * Pictures/Family Frames. jpeg(n) gives each file a modification time that rises with n, so the
 * newest-first order is predictable; start() builds the activity, which reads the folder during
 * setup, so files must be written first. tile() forces a 480 by 800 layout so view holders exist
 * for the positions asked. SplashActivity.nativeAds is static and emptied before each test; an ad
 * appears in the grid only after consent is gathered.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import app.ads.ViewIds;
import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Clears the cache and resets the storage root on every call, so both calls in jpeg() see the
     * same single volume.
     */
    static File dir() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache"); // roots of an earlier test's folders
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath()); // one volume, as on a device
        return new File(pictures, "Family Frames");
    }

    /** Writes JPEG n (older for lower n) into Pictures/Family Frames. */
    static File jpeg(int n) throws Exception {
        dir().mkdirs();
        File f = new File(dir(), "frame" + n + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Times rise by one minute per n: n = 3 gets the base plus 180000 ms, newer than n = 2 at
        // the base plus 120000 ms.
        f.setLastModified(1_600_000_000_000L + n * 60_000L);
        return f;
    }

    Creations activity;
    RecyclerView grid;

    @Before
    public void clearAds() {
        // The list is static, so an ad added in one test would otherwise show up in the next.
        SplashActivity.nativeAds.clear();
    }

    void start() {
        activity = Robolectric.buildActivity(Creations.class).setup().get();
        grid = activity.findViewById(ViewIds.recycler_view);
    }

    View tile(int position) {
        // Measuring and laying out on each call is needed because findViewHolderForAdapterPosition
        // only returns holders for laid-out positions.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.creationImage);
    }

    ActionMode mode() {
        // Returns null when no selection mode is active.
        return Creations.getActionMode(activity);
    }

    @Test
    public void gridShowsCreationsNewestFirst() throws Exception {
        // Files are written in the order 1, 3, 2, so a grid sorted by write order would differ
        // from one sorted by time; newest first gives b, c, a.
        File a = jpeg(1), b = jpeg(3), c = jpeg(2);
        // An ad is available but no consent was gathered, so the item count stays at the three
        // photos.
        SplashActivity.nativeAds.add(new NativeAd("no consent, no ad"));
        start();
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(b.getAbsolutePath(), Creations.imagePaths.get(0));
        assertEquals(c.getAbsolutePath(), Creations.imagePaths.get(1));
        assertEquals(a.getAbsolutePath(), Creations.imagePaths.get(2));
        // The empty text is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.empty_text).getVisibility());
        assertNotNull(tile(2));
    }

    @Test
    public void adsMixInEveryThirteenthFromThird() throws Exception {
        for (int n = 1; n <= 3; n++) jpeg(n);
        SplashActivity.nativeAds.add(new NativeAd("Stand-in ad"));
        // Consent is gathered on a separate host activity and the looper is drained so the
        // callback finishes before the grid is built.
        ConsentManager.getInstance(RuntimeEnvironment.getApplication()).gatherConsent(Robolectric.setupActivity(Activity.class), e -> {});
        shadowOf(Looper.getMainLooper()).idle();
        start();
        tile(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        // With three photos the ad takes adapter position 2, making four items; view type 1 marks
        // the ad.
        assertEquals(1, grid.getAdapter().getItemViewType(2));
        TextView headline = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.headlineViewId);
        assertEquals("Stand-in ad", headline.getText().toString());
        tile(3).performClick();
        // The photo at adapter position 3 is the third photo, so the ad slot is not counted and
        // the viewer receives position 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void emptyFolderShowsEmptyView() {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.empty_text).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.empty_image).getVisibility());
        // With no files the grid gets no adapter at all.
        assertNull(grid.getAdapter());
    }

    @Test
    public void tapOpensViewerWithPosition() throws Exception {
        jpeg(1);
        jpeg(2);
        start();
        tile(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), next.getComponent().getClassName());
        // Without ads the position sent equals the adapter position, and "gallery" marks the grid
        // as the caller.
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("gallery", next.getStringExtra("from"));
    }

    @Test
    public void selectionModeCountsTogglesAndBackLeaves() throws Exception {
        jpeg(1);
        jpeg(2);
        jpeg(3);
        start();
        // The long click starts selection mode with that tile already selected, and returns true
        // because it is consumed.
        assertTrue(tile(0).performLongClick());
        assertEquals("Select Items", mode().getTitle());
        assertEquals("1 item selected", mode().getSubtitle());
        // In selection mode a tap toggles the tile instead of opening the viewer, as the null
        // started activity below confirms.
        tile(2).performClick();
        assertEquals("2 items selected", mode().getSubtitle());
        tile(2).performClick();
        assertEquals("1 item selected", mode().getSubtitle());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Back is sent as a down and up pair; it closes the selection mode, clears the selection
        // and leaves the activity running.
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(mode());
        assertFalse(activity.isFinishing());
        assertEquals(0, Creations.getOfflineAdapter(activity).getSelectedCount());
    }

    @Test
    public void deleteAsksThenRemovesSelectedFiles() throws Exception {
        File a = jpeg(1), b = jpeg(2), c = jpeg(3);
        start();
        tile(0).performLongClick();
        // Tiles 0 and 1 are the two newest files, c and b, so a must survive the delete.
        tile(1).performClick();
        mode().getMenu().performIdentifierAction(ViewIds.action_delete, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(ViewIds.dialog_text)).getText().toString().contains("delete this 2 images?"));
        // Declining keeps both files and leaves selection mode open, so the delete action can be
        // run again.
        dialog.findViewById(ViewIds.no).performClick();
        assertTrue(c.exists() && b.exists());
        mode().getMenu().performIdentifierAction(ViewIds.action_delete, 0);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yes).performClick();
        assertFalse(c.exists());
        assertFalse(b.exists());
        assertTrue(a.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Creations.class.getName(), next.getComponent().getClassName());
        // After deleting, the activity restarts Creations and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsSelectedThroughFileProvider() throws Exception {
        jpeg(1);
        jpeg(2);
        start();
        tile(0).performLongClick();
        tile(1).performClick();
        mode().getMenu().performIdentifierAction(ViewIds.action_share, 0);
        // The started intent is a chooser wrapping the ACTION_SEND_MULTIPLE intent in
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals(activity.getPackageName() + ".fileprovider", uris.get(0).getAuthority());
        // The first URI is for the newest selected file, frame2.
        assertTrue(uris.get(0).getPath().endsWith("frame2.jpg"));
        assertNull(mode());
    }
}
