/*
 * Robolectric tests that run the wallpaper engine against an in-memory 120 by 200 surface and
 * check its pixels. Each test writes settings to the default shared preferences, brings the engine
 * up with show(), then counts pixels of a given colour or reads heart positions, advancing the
 * main looper to drive the animation. A count of unlockCanvasAndPost calls shows whether drawing
 * keeps going.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageWallpaperServiceTest {
    /** The test's own surface: a bitmap the engine draws into. */
    static class BitmapHolder implements SurfaceHolder {
        /**
         * Same size as getSurfaceFrame and the size passed in show(), so every drawn pixel lands
         * in this bitmap.
         */
        final Bitmap bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        /**
         * Counts posted frames; a count that stays the same over idle time proves no redraw was
         * scheduled.
         */
        int posts;
        public Canvas lockCanvas() { return new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) { posts++; }
        public void addCallback(Callback callback) {}
        public void removeCallback(Callback callback) {}
        public boolean isCreating() { return false; }
        public void setType(int type) {}
        public void setFixedSize(int width, int height) {}
        public void setSizeFromLayout() {}
        public void setFormat(int format) {}
        public void setKeepScreenOn(boolean screenOn) {}
        public Rect getSurfaceFrame() { return new Rect(0, 0, 120, 200); }
        public Surface getSurface() { return null; }
    }

    SharedPreferences prefs;
    BitmapHolder holder = new BitmapHolder();
    CollageWallpaperService.CollageEngine engine;

    @Before
    public void setUp() {
        CollageWallpaperService service = Robolectric.setupService(CollageWallpaperService.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(service);
        engine = (CollageWallpaperService.CollageEngine) service.onCreateEngine();
    }

    /**
     * Follows the engine's lifecycle order: create, surface created, surface sized to 120 by 200,
     * then visible.
     */
    void show() {
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 1, 120, 200);
        engine.onVisibilityChanged(true);
    }

    /**
     * Counts exact ARGB matches over all 24,000 pixels.
     */
    int count(int color) {
        int n = 0;
        for (int x = 0; x < 120; x++) for (int y = 0; y < 200; y++) if (holder.bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void drawsStoredImageScaledWithHeartsAndFollowsSettings() throws Exception {
        File image = File.createTempFile("wall", ".png");
        // 12 by 20 is a tenth of the surface each way, so the scaled image covers it exactly.
        Bitmap small = Bitmap.createBitmap(12, 20, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            small.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.edit().putString("sharing_image", image.getPath()).putInt("bubblenumber", 3).commit();
        show();
        assertTrue(count(0xFFE53935) > 0);
        assertTrue(count(Color.BLUE) > 120 * 200 / 2);
        // No looper idle follows, so the preference change alone must trigger the redraw.
        prefs.edit().putBoolean("symbolheart", false).commit();
        assertEquals(0, count(0xFFE53935));
        // With hearts off the blue image alone fills all 24,000 pixels.
        assertEquals(120 * 200, count(Color.BLUE));
    }

    @Test
    public void drawsDefaultBackgroundWithoutStoredImage() {
        prefs.edit().putBoolean("symbolheart", false).commit();
        show();
        assertEquals(120 * 200, count(0xFFCFE3F5));
        int posts = holder.posts;
        // With hearts off and no image, a second of idle posts nothing, so no animation loop runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(posts, holder.posts);
    }

    @Test
    public void heartsMoveInChosenDirectionWhileVisible() {
        prefs.edit().putInt("bubblenumber", 1).putString("Heart_direction", "4").commit();
        show();
        float x = engine.heartX[0], y = engine.heartY[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // Direction "4" moves right: 4 px over 40 ms, wrapping at the 120 px width.
        assertEquals((x + 4) % 120, engine.heartX[0], 0.01);
        assertEquals(y, engine.heartY[0], 0.01);
        prefs.edit().putString("Heart_direction", "1").commit();
        y = engine.heartY[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // Direction "1" moves up by 4 px, kept in 0..199 by adding 200 before the modulo.
        assertEquals((y - 4 + 200) % 200, engine.heartY[0], 0.01);
        // Hiding the engine must stop posting frames.
        engine.onVisibilityChanged(false);
        int posts = holder.posts;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(posts, holder.posts);
    }
}
