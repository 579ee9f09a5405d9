/*
 * Robolectric tests, with native graphics, for the frame editor FramesSelectionActivity. Before
 * each test the setup resets the shared splash ad state and puts two coloured bitmaps into
 * PreviewBitmaps. It then starts the editor with the extras the photo picker sends and idles the
 * looper so the collage and canvas exist. The tests drive the editor through its views and
 * dialogs: slot layout per frame, drag-and-drop swapping, adding and editing text and stickers,
 * overlays, saving to a JPEG and opening the share screen, and when a full-screen ad comes before
 * the save. The helpers tap and confirm idle the looper after their click, while touch and handle
 * work on views directly.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.PhotoShare;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.ads.DrawableIds;
import app.ads.ViewIds;
import app.photoframe.layout.PreviewBitmaps;
import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * The editor under test, rebuilt by open() before every test.
     */
    FramesSelectionActivity editor;
    /**
     * The canvas_layout container that text and sticker views are added to; its child count tells
     * how many stickers exist.
     */
    ViewGroup canvas;

    /**
     * Advances the paused main looper by ms milliseconds of simulated time, running posted and
     * delayed work due within that span.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A w×h bitmap filled with one colour; open() uses a red 300×200 and a blue 200×300 one so
     * slot contents can be told apart by object or pixel.
     */
    static Bitmap photo(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    // opens the editor on frame 1 (two photos) as the photo picker does
    @Before
    public void open() {
        // SplashActivity keeps the interstitial count, timeout flag and ad in statics that outlive
        // an activity, so they are cleared to keep one test's ad state out of the next.
        SplashActivity.interstitialShowCount = 0;
        SplashActivity.timeoutReached = false;
        SplashActivity.interstitialAd = null;
        PreviewBitmaps.photo1 = photo(300, 200, Color.RED);
        PreviewBitmaps.photo2 = photo(200, 300, Color.BLUE);
        // frameIds[0] with tabPos 2 and position 0 is the first frame, which takes two photos,
        // matching photo1 and photo2 set above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FramesSelectionActivity.class)
                .putExtra("title", "Family Frames").putExtra("int", FramesActivity.frameIds[0])
                .putExtra("tabPos", 2).putExtra("mainTab", 0).putExtra("position", 0);
        editor = Robolectric.buildActivity(FramesSelectionActivity.class, intent).setup().get();
        // Lets work the editor posted during setup run, so the canvas and photo slots can be
        // found.
        idle(100);
        canvas = editor.findViewById(ViewIds.canvas_layout);
    }

    // every frame index gets its collage with one slot per picked photo, slot N showing photo N
    @Test
    public void everyFrameShowsItsPhotosInItsSlots() {
        // Twelve distinct bitmaps, one per PreviewBitmaps field, so assertSame can prove slot n
        // holds exactly photo n rather than an equal copy.
        Bitmap[] photos = new Bitmap[12];
        for (int i = 0; i < 12; i++) photos[i] = photo(4, 4, Color.BLACK);
        PreviewBitmaps.photo1 = photos[0]; PreviewBitmaps.photo2 = photos[1]; PreviewBitmaps.photo3 = photos[2];
        PreviewBitmaps.photo4 = photos[3]; PreviewBitmaps.photo5 = photos[4]; PreviewBitmaps.photo6 = photos[5];
        PreviewBitmaps.photo7 = photos[6]; PreviewBitmaps.photo8 = photos[7]; PreviewBitmaps.photo9 = photos[8];
        PreviewBitmaps.photo10 = photos[9]; PreviewBitmaps.photo11 = photos[10]; PreviewBitmaps.photo12 = photos[11];
        // last[row] is the highest frame index that takes count[row] photos: frames 0–4 take 2,
        // 5–13 take 3, and so on up to frame 48 with 12. For example, frame 5 > last[0] = 4 moves
        // row to 1, and row only ever steps forward by one.
        int[] last = {4, 13, 27, 34, 41, 44, 45, 47, 48}, count = {2, 3, 4, 5, 6, 7, 8, 9, 12};
        for (int frame = 0, row = 0; frame < 49; frame++) {
            if (frame > last[row]) row++;
            // what onCreate's layout pass does with the intent's "position" (an editor per frame is slow)
            editor.position = frame;
            // Rebuilds the collage for the new position instead of restarting the activity; the
            // short idle lets the fragment transaction complete before the views are read.
            editor.showFragmentForPosition(true);
            idle(10);
            ViewGroup container = editor.findViewById(ViewIds.fragment_container);
            // Exactly one collage must be in the container, so replacing the fragment does not
            // stack the previous frame's view.
            assertEquals(1, container.getChildCount());
            ViewGroup collage = (ViewGroup) container.getChildAt(0);
            View photo = editor.findViewById(ViewIds.photo_layout);
            assertEquals("frame " + frame, count[row], collage.getChildCount());
            for (int n = 1; n <= count[row]; n++) {
                // Slots are looked up by resource name photoSlot1 to photoSlotN, so every frame
                // layout must use those ids.
                ImageView slot = collage.findViewById(editor.getResources().getIdentifier("photoSlot" + n, "id", editor.getPackageName()));
                assertSame("frame " + frame + " slot " + n, photos[n - 1], ((BitmapDrawable) slot.getDrawable()).getBitmap());
                // Each slot must have a positive width and fit inside photo_layout, with 2 pixels
                // allowed for rounding.
                assertTrue(slot.getWidth() > 0 && slot.getX() + slot.getWidth() <= photo.getWidth() + 2 && slot.getY() + slot.getHeight() <= photo.getHeight() + 2);
            }
        }
    }

    /**
     * The bitmap a slot currently displays; this assumes the slot holds a BitmapDrawable.
     */
    static Bitmap shown(ImageView slot) {
        return ((BitmapDrawable) slot.getDrawable()).getBitmap();
    }

    // a long press on one slot and a drop of it on another swaps their photos; a drop on itself changes nothing
    @Test
    public void droppingOneSlotOnAnotherSwapsTheirPhotos() {
        ImageView one = editor.findViewById(R.id.photoSlot1), two = editor.findViewById(R.id.photoSlot2);
        Bitmap red = shown(one), blue = shown(two);
        // The long press starts the drag from slot one; performLongClick returns true only when a
        // listener consumed it.
        assertTrue(one.performLongClick());
        // The local state names the dragged view, so dropping two onto itself must leave the blue
        // photo in place.
        two.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(two).build());
        assertSame(blue, shown(two));
        // Dropping one onto two swaps the photos, so red and blue trade slots.
        two.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(one).build());
        assertSame(blue, shown(one));
        assertSame(red, shown(two));
    }

    /**
     * Clicks the view with this id and idles 300 ms so dialogs and posted work from the click
     * settle.
     */
    private void tap(int id) {
        editor.findViewById(id).performClick();
        idle(300);
    }

    /**
     * Fills the text field of the most recently shown dialog and presses confirm, so the text
     * dialog must be the latest one opened.
     */
    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.text_input)).setText(text);
        dialog.findViewById(ViewIds.confirm_button).performClick();
        idle(300);
    }

    /**
     * Opens the text dialog, confirms the text and returns the last canvas child, which relies on
     * a new sticker being appended at the end.
     */
    private StickerTextView addText(String text) {
        tap(ViewIds.text_tab);
        confirm(text);
        return (StickerTextView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    /**
     * Finds a sticker's control by its label among its direct children, throwing AssertionError
     * with the label when none matches.
     */
    static View handle(ViewGroup sticker, String word) {
        for (int i = 0; i < sticker.getChildCount(); i++) {
            View v = sticker.getChildAt(i);
            if (v instanceof TextView && word.equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError(word);
    }

    /**
     * Sends a single-pointer MotionEvent straight to v's dispatchTouchEvent with identical down
     * and event times, bypassing the window.
     */
    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void textTabAddsTextWithTheDefaultStyle() {
        // The newline comes back as a space, and the default style is font fn1.ttf, colour #03A9F4
        // and shadow progress 5, with the border shown to mark the text selected.
        StickerTextView text = addText("Happy\nday");
        assertEquals(1, canvas.getChildCount());
        assertEquals("Happy day", text.getText());
        assertEquals("fn1.ttf", text.getFontName());
        assertEquals(Color.parseColor("#03A9F4"), text.getTextColor());
        assertEquals(5, text.getTextShadowProg());
        assertTrue(text.getBorderVisibility());
        // Confirming valid text closes the dialog and opens the edit panel.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.edit_panel).getVisibility());
    }

    @Test
    public void emptyTextShowsToastAndAddsNothing() {
        tap(ViewIds.text_tab);
        // Empty text is refused with a toast while the dialog stays open for another try.
        confirm("");
        assertEquals("Please enter text..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas.getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editHandleChangesTheTextInPlace() {
        StickerTextView text = addText("Old");
        // Position before editing; changing the text must keep the sticker where it is, to within
        // half a pixel.
        float x = text.getX(), y = text.getY();
        handle(text, "Edit").performClick();
        assertEquals("Old", ((EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.text_input)).getText().toString());
        confirm("New");
        assertEquals(1, canvas.getChildCount());
        assertEquals("New", text.getText());
        assertEquals(x, text.getX(), 0.5f);
        assertEquals(y, text.getY(), 0.5f);
        // an empty edit confirmed and then cancelled leaves the next added text a new sticker
        handle(text, "Edit").performClick();
        confirm("");
        ShadowDialog.getLatestDialog().findViewById(ViewIds.cancel_button).performClick();
        // Had the emptied edit still pointed at the old sticker, this add would rewrite it; a
        // second child and the unchanged "New" show a fresh sticker was made.
        addText("Other");
        assertEquals(2, canvas.getChildCount());
        assertEquals("New", text.getText());
    }

    @Test
    public void deleteHandleRemovesTheTextAndClosesThePanel() {
        StickerTextView text = addText("Bye");
        // Deleting the only text empties the canvas and swaps the edit panel back for the bottom
        // toolbar.
        handle(text, "Del").performClick();
        assertEquals(0, canvas.getChildCount());
        assertEquals(View.GONE, editor.findViewById(ViewIds.edit_panel).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.bottom_toolbar).getVisibility());
    }

    @Test
    public void stylePanelChangesTheSelectedText() {
        StickerTextView text = addText("Style");
        RecyclerView fonts = editor.findViewById(ViewIds.font_list);
        // The font at adapter position 2 is fn3.ttf, so font file numbers run one above the
        // position.
        fonts.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("fn3.ttf", text.getFontName());
        View bar = editor.findViewById(ViewIds.color_seekbar);
        // A touch at the right end of the colour seekbar picks white; OR-ing 0xFF000000 forces
        // full alpha so only the RGB part is compared.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1);
        assertEquals(Color.WHITE, text.getTextColor() | 0xFF000000);
        ((SwitchCompat) editor.findViewById(ViewIds.shadow_switch)).setChecked(false);
        assertEquals(0, text.getTextShadowProg());
    }

    @Test
    public void textIsDraggedTurnedAndSizedWithItsHandles() {
        StickerTextView text = addText("Move");
        float x = text.getX();
        // A drag of 30 px to the right in the sticker's own coordinates should move its x by 30,
        // within 1 px.
        touch(text, MotionEvent.ACTION_DOWN, 50, 20);
        touch(text, MotionEvent.ACTION_MOVE, 80, 20);
        touch(text, MotionEvent.ACTION_UP, 80, 20);
        assertEquals(x + 30, text.getX(), 1f);
        int[] at = new int[2];
        canvas.getLocationOnScreen(at);
        // The sticker's centre in screen coordinates: the canvas screen offset plus the sticker
        // position plus half its layout size. The turn and size handles are driven relative to
        // this point.
        float cx = at[0] + text.getX() + text.getLayoutWidth() / 2f, cy = at[1] + text.getY() + text.getLayoutHeight() / 2f;
        View turn = handle(text, "Turn");
        // Moving from 100 px right of the centre to 100 px below it sweeps a quarter turn
        // clockwise in screen coordinates, so rotation should read 90.
        touch(turn, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(turn, MotionEvent.ACTION_MOVE, cx, cy + 100);
        assertEquals(90f, text.getRotation(), 1f);
        int width = text.getLayoutWidth();
        View size = handle(text, "Size");
        // Dragging the size handle from 50 px to 100 px away from the centre doubles the distance,
        // so the layout width should double, within 2 px.
        touch(size, MotionEvent.ACTION_DOWN, cx + 50, cy);
        touch(size, MotionEvent.ACTION_MOVE, cx + 100, cy);
        assertEquals(2 * width, text.getLayoutWidth(), 2);
    }

    @Test
    public void stickerTabReturnsTheTappedStickerOntoTheCanvas() {
        tap(ViewIds.sticker_tab);
        // The sticker tab starts StickerActivity for a result; the test builds the picker from
        // that same request.
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), request.getComponent().getClassName());
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, request).setup().get();
        idle(100);
        ((RecyclerView) stickers.findViewById(ViewIds.stickerList)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(ViewIds.stickerImage).performClick();
        // The picker's result is delivered back by hand as the system would, and the sticker it
        // names should be the first canvas child, selected.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());
        StickerView sticker = (StickerView) canvas.getChildAt(0);
        assertTrue(sticker.getBorderVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap sticker3 = BitmapFactory.decodeResource(editor.getResources(), DrawableIds.sticker3);
        // Comparing centre pixels with a freshly decoded sticker3 shows that adapter position 2
        // gave sticker3 without relying on bitmap identity.
        assertEquals(sticker3.getPixel(sticker3.getWidth() / 2, sticker3.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    // text: 100dp left of and above the canvas centre; sticker: half the screen width less 70dp on
    // both axes, kept inside the photo layout
    @Test
    public void stickersAndTextsArePlacedByTheRule() {
        View photo = editor.findViewById(ViewIds.photo_layout);
        StickerTextView text = addText("Here");
        assertEquals(canvas.getWidth() / 2 - 100, text.getX(), 0.5f);
        assertEquals(canvas.getHeight() / 2 - 100, text.getY(), 0.5f);
        assertEquals(200, text.getLayoutWidth());
        // The result is delivered directly with request code 3 and the drawable id in the
        // "sticker" extra.
        Intent pick = new Intent().putExtra("sticker", DrawableIds.sticker1);
        editor.onActivityResult(3, Activity.RESULT_OK, pick);
        StickerView sticker = (StickerView) canvas.getChildAt(1);
        // 320 is the screen width in pixels here, so x is 160 − 70 = 90 on both axes before
        // clamping to the photo size minus 140.
        int x = 320 / 2 - 70;
        assertEquals(Math.min(x, photo.getWidth() - 140), sticker.getX(), 0.5f);
        assertEquals(Math.min(x, photo.getHeight() - 140), sticker.getY(), 0.5f);
        // Adding the sticker deselects the earlier text, hiding its border.
        assertFalse(text.getBorderVisibility());
        // A cancelled result adds nothing, so the count stays 2.
        editor.onActivityResult(3, Activity.RESULT_CANCELED, pick);
        assertEquals(2, canvas.getChildCount());
    }

    @Test
    public void overlayListPutsTheOverlayOverThePhotosAtTheChosenOpacity() {
        // The font_tab button opens the options panel, which holds the 21-entry overlay list.
        tap(ViewIds.font_tab);
        assertEquals(View.VISIBLE, editor.findViewById(ViewIds.options_panel).getVisibility());
        RecyclerView overlays = editor.findViewById(ViewIds.frame_list);
        assertEquals(21, overlays.getAdapter().getItemCount());
        ImageView overlay = editor.findViewById(ViewIds.overlay_image);
        // Position 3 should show overlay_3 at an initial image alpha of 100; the centre pixel is
        // compared rather than bitmap identity.
        overlays.findViewHolderForAdapterPosition(3).itemView.findViewById(ViewIds.view71).performClick();
        idle(300);
        Bitmap shown = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        Bitmap overlay3 = BitmapFactory.decodeResource(editor.getResources(), DrawableIds.overlay_3);
        assertEquals(overlay3.getPixel(overlay3.getWidth() / 2, overlay3.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(100, overlay.getImageAlpha());
        ((SeekBar) editor.findViewById(ViewIds.opacity_seekbar)).setProgress(200);
        assertEquals(200, overlay.getImageAlpha());
        // Position 0 clears the overlay and leaves no drawable.
        overlays.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.view71).performClick();
        idle(300);
        assertNull(overlay.getDrawable());
    }

    /**
     * Checks that a share intent targets PhotoShare with a path in Pictures/Family Frames named
     * Image-<digits>.jpg, and returns that file.
     */
    private File saved(Intent share) {
        assertEquals(PhotoShare.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Family Frames"), file.getParentFile());
        assertTrue(file.getName().matches("Image-\\d+\\.jpg"));
        return file;
    }

    /**
     * Decodes the file with the given options; with inJustDecodeBounds only size and MIME type are
     * filled in. try-with-resources closes the stream.
     */
    static Bitmap decode(File file, BitmapFactory.Options options) throws Exception {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Test
    public void saveRendersThePhotoLayoutIntoAJpegAndOpensShare() throws Exception {
        StickerTextView text = addText("Saved");
        // Back first leaves the edit panel; the save from the share button must then hide the
        // text's border before rendering.
        editor.onBackPressed();
        tap(ViewIds.share_layout);
        assertFalse(text.getBorderVisibility());
        File file = saved(shadowOf(editor).getNextStartedActivity());
        View photo = editor.findViewById(ViewIds.photo_layout);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        decode(file, size);
        assertEquals("image/jpeg", size.outMimeType);
        // The JPEG matches the photo layout's size, so what is saved is that view, not the whole
        // screen.
        assertEquals(photo.getWidth(), size.outWidth);
        assertEquals(photo.getHeight(), size.outHeight);
        // the first photo's slot is red in the saved picture (its corner: the text covers its middle)
        Bitmap jpeg = decode(file, null);
        ImageView slot = editor.findViewById(resources.R.id.photoSlot1);
        // A point 3 px inside the slot's top-left corner; JPEG compression shifts colours
        // slightly, hence the loose red and blue bounds.
        int pixel = jpeg.getPixel((int) slot.getX() + 3, (int) slot.getY() + 3);
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }

    // with ads allowed: the stand-in's ad shows on the first save (p == 0 before the timer ran out)
    // and later only once the timer has run out; the save follows either way
    @Test
    public void fullScreenAdRule() {
        // Consent is gathered first so ads are allowed, then the looper runs the consent callback.
        ConsentManager.getInstance(editor).gatherConsent(editor, error -> { });
        idle(10);
        // A replacement timer whose tick and finish only set timeoutReached; each case below sets
        // the flag directly anyway.
        SplashActivity.timeoutTimer = new CountDownTimer(45000, 50) {
            public void onTick(long left) { SplashActivity.timeoutReached = false; }
            public void onFinish() { SplashActivity.timeoutReached = true; }
        };
        // {timer ran out, ad shows}; the first save finds no ad loaded yet and loads one
        boolean[][] cases = {{false, false}, {false, true}, {false, false}, {true, true}};
        for (boolean[] c : cases) {
            // p is the show count before this save, and a shown ad must raise it by exactly one.
            int p = SplashActivity.interstitialShowCount;
            SplashActivity.timeoutReached = c[0];
            tap(ViewIds.share_layout);
            assertEquals(c[1] ? p + 1 : p, SplashActivity.interstitialShowCount);
            // Every save starts exactly one share activity, whether or not an ad showed first, and
            // leaves an ad loaded for the next save.
            saved(shadowOf(editor).getNextStartedActivity());
            assertNull(shadowOf(editor).getNextStartedActivity());
            assertNotNull(SplashActivity.interstitialAd);
        }
        // After the count is reset to 0 with the timer out, the save still opens sharing but the
        // count stays 0.
        SplashActivity.interstitialShowCount = 0;
        SplashActivity.timeoutReached = true;
        tap(ViewIds.share_layout);
        assertEquals(0, SplashActivity.interstitialShowCount);
        saved(shadowOf(editor).getNextStartedActivity());
    }
}
