/*
 * Robolectric tests for GalleryActivity, the multi-photo picker. It lists folders and photos from
 * the content provider registered under the "media" authority, caps the selection at the frame's
 * photo count and, on next, decodes the picks into PreviewBitmaps before starting the editor. Each
 * test writes real JPEG files, some with an EXIF orientation, adds matching rows to Media and
 * opens the gallery for a frame index. AsyncTasks run on the calling thread, so loading finishes
 * inside each call, while the main looper is idled by hand after next. The tests check folder
 * order, counter and toast text, the editor intent and the decoded bitmap sizes.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.custom_galry_multiple;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.FramesActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.FramesSelectionActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.hlistview.widget.HListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.ViewIds;
import app.photoframe.layout.PreviewBitmaps;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    // MediaStore stand-in for the query FramePhotoPicker makes: rows of _data, _id, bucket_display_name, bucket_id
    public static class Media extends ContentProvider {
        /**
         * Rows as {_data, _id, bucket_display_name, bucket_id}; static so the test and the
         * provider share them, and cleared in setUp.
         */
        static final List<String[]> rows = new ArrayList<>();
        /**
         * Every cursor handed out, kept so a test can check afterwards that the activity closed
         * them all.
         */
        static final List<Cursor> served = new ArrayList<>();
        /**
         * The field order of each row, used to find a requested projection column's index.
         */
        static final List<String> columns = Arrays.asList("_data", "_id", "bucket_display_name", "bucket_id");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                if (selection != null && !row[3].equals(args[0])) continue;
                Object[] out = new Object[projection.length];
                for (int i = 0; i < out.length; i++) out[i] = row[columns.indexOf(projection[i])];
                cursor.addRow(out);
            }
            served.add(cursor);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Media.rows.clear();
        Media.served.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        // Granting the media permission up front keeps the activity from asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Writes a blank w×h JPEG at quality 80 into the files directory and, for a non-zero
     * orientation, stores it as the EXIF orientation tag; 0 leaves the tag out.
     */
    private static String photo(String name, int w, int h, int orientation) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file.getPath();
    }

    private static void row(String path, String bucket, String bucketId) {
        // _id is the row's 1-based place in the list.
        Media.rows.add(new String[]{path, String.valueOf(Media.rows.size() + 1), bucket, bucketId});
    }

    private static GalleryActivity gallery(int position) {
        // The same two extras FramesActivity sends: the frame id and its index.
        Intent intent = new Intent().putExtra("int", FramesActivity.frameIds[position]).putExtra("position", position);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    private static void tapPhoto(GalleryActivity g, int i) {
        GridView grid = g.findViewById(ViewIds.imageGrid);
        // Item view from the adapter, unattached; the click listener receives position and id i.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    private static Intent next(GalleryActivity g) {
        g.findViewById(ViewIds.nextButton).performClick();
        // Idles one second of main-looper time so work posted by next can run; null means nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return shadowOf(g).getNextStartedActivity();
    }

    private static String toast() {
        // The toast shown must be the activity's static custom toast, whose text view holds the
        // message.
        assertSame(GalleryActivity.customToast, ShadowToast.getLatestToast());
        return GalleryActivity.toastText.getText().toString();
    }

    private static String counter(GalleryActivity g) {
        return ((TextView) g.findViewById(ViewIds.count_txt)).getText().toString();
    }

    @Test
    public void pickedPhotosAreDecodedAndOpenTheEditor() throws Exception {
        String trip = photo("trip.jpg", 300, 200, 0);
        // Trips gets four rows of one file and Camera three distinct files.
        for (int i = 0; i < 4; i++) row(trip, "Trips", "b1");
        String big = photo("big.jpg", 2000, 1000, 0), turned = photo("turned.jpg", 600, 400, 6);
        row(big, "Camera", "b2");
        row(turned, "Camera", "b2");
        row(photo("extra.jpg", 100, 100, 0), "Camera", "b2");
        GalleryActivity g = gallery(0);
        // the Camera folder opens first although Trips holds more photos
        assertEquals(2, ((ListView) g.findViewById(ViewIds.bucketList)).getAdapter().getCount());
        GridView grid = g.findViewById(ViewIds.imageGrid);
        assertEquals(3, grid.getAdapter().getCount());
        // Frame 0 takes two photos, so the counter reads picked/2.
        assertEquals("0/2", counter(g));
        // Universal Image Loader decodes on its own threads and posts the 2:1 photo to the main looper
        Drawable thumb = null;
        // Polls up to 100 times, 20 ms apart, until the first thumbnail has big.jpg's 2:1 shape
        // (2000×1000); the assert below fails if it never does.
        for (int i = 0; i < 100 && (thumb == null || thumb.getIntrinsicWidth() != 2 * thumb.getIntrinsicHeight()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            thumb = ((ImageView) grid.getAdapter().getView(0, null, grid).findViewById(ViewIds.thumbnail)).getDrawable();
        }
        assertEquals(2 * thumb.getIntrinsicHeight(), thumb.getIntrinsicWidth());

        tapPhoto(g, 0);
        assertEquals("1/2", counter(g));
        // With one of two photos picked, next starts nothing and asks for two.
        assertNull(next(g));
        assertEquals("please select 2 images", toast());

        tapPhoto(g, 1);
        // The third pick is over the limit and is refused with a toast, so the counter stays 2/2.
        tapPhoto(g, 2);
        assertEquals("Maximum 2 Photos can be selected", toast());
        assertEquals("2/2", counter(g));
        // a tap in the strip takes the photo out again
        HListView strip = g.findViewById(ViewIds.selectedList);
        strip.getChildAt(0).performClick();
        assertEquals("1/2", counter(g));
        // Re-picking big.jpg after turned.jpg makes turned the first pick, so selection order, not
        // grid order, decides photo1 and photo2.
        tapPhoto(g, 0);

        Intent editor = next(g);
        assertEquals(FramesSelectionActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Family Frames", editor.getStringExtra("title"));
        assertEquals(FramesActivity.frameIds[0], editor.getIntExtra("int", 0));
        assertEquals(2, editor.getIntExtra("tabPos", 0));
        assertEquals(0, editor.getIntExtra("position", -1));
        // photo1 is the turned one (orientation 6), photo2 the big one sampled by 2000 / 800 = 2
        assertEquals(400, PreviewBitmaps.photo1.getWidth());
        assertEquals(600, PreviewBitmaps.photo1.getHeight());
        assertEquals(1000, PreviewBitmaps.photo2.getWidth());
        assertEquals(500, PreviewBitmaps.photo2.getHeight());
    }

    @Test
    public void photoCountFollowsTheFrameIndex() throws Exception {
        // One file is reused for every row; Older has one photo and Trips thirteen, enough for the
        // largest count of 12 plus one refused pick.
        String path = photo("p.jpg", 40, 40, 0);
        row(path, "Older", "b0");
        for (int i = 0; i < 13; i++) row(path, "Trips", "b1");
        // Pairs of frame index and photo count at range edges, e.g. index 4 takes 2 and 5 takes 3;
        // the editor intent carries the count as tabPos.
        int[][] table = {{4, 2}, {5, 3}, {27, 4}, {28, 5}, {41, 6}, {42, 7}, {45, 8}, {47, 9}, {48, 12}};
        for (int[] frame : table) {
            GalleryActivity g = gallery(frame[0]);
            // without a Camera folder the fullest one opens
            for (int i = 0; i <= frame[1]; i++) tapPhoto(g, i);
            assertEquals(frame[1] + "/" + frame[1], counter(g));
            assertEquals("Maximum " + frame[1] + " Photos can be selected", toast());
            Intent editor = next(g);
            assertEquals(frame[0], editor.getIntExtra("position", -1));
            assertEquals(frame[1], editor.getIntExtra("tabPos", 0));
        }
    }

    @Test
    public void decodeSamplesByTheLongestSideAndTurnsByExif() throws Exception {
        // a.jpg's longest side, 1599, stays below the halving point that 1600 reaches, so it keeps
        // full size; orientation 3 is a half turn, which keeps width and height.
        row(photo("a.jpg", 1599, 100, 3), "Camera", "b1");
        // b.jpg's 1600 side halves it to 250×800, and orientation 8 turns it a quarter, giving
        // 800×250.
        row(photo("b.jpg", 500, 1600, 8), "Camera", "b1");
        row(photo("c.jpg", 800, 300, 0), "Old", "b2");
        // Frame index 5 takes three photos.
        GalleryActivity g = gallery(5);
        tapPhoto(g, 0);
        tapPhoto(g, 1);
        ((ListView) g.findViewById(ViewIds.bucketList)).performItemClick(null, 1, 1);
        tapPhoto(g, 0);
        assertNotNull(next(g));
        assertEquals(1599, PreviewBitmaps.photo1.getWidth());
        assertEquals(100, PreviewBitmaps.photo1.getHeight());
        assertEquals(800, PreviewBitmaps.photo2.getWidth());
        assertEquals(250, PreviewBitmaps.photo2.getHeight());
        assertEquals(800, PreviewBitmaps.photo3.getWidth());
        assertEquals(300, PreviewBitmaps.photo3.getHeight());
        // every cursor read for the folder list and the folders' photos was closed
        for (Cursor cursor : Media.served) assertTrue(cursor.isClosed());
    }
}
