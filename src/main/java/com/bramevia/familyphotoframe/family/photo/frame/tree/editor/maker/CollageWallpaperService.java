/*
 * Runs a live wallpaper whose engine paints a stored picture scaled to the surface and moves heart
 * bitmaps across it in one direction, wrapping at the edges. Settings come from the default shared
 * preferences, and any change to them reloads the picture and the heart positions and then
 * redraws. A main-thread Handler drives the frames, reposting draw every 40 ms while the wallpaper
 * is visible and has hearts. Losing the surface or destroying the engine cancels the pending
 * frame.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.service.WallpaperSettingsActivity;

import java.util.Random;

import app.ads.DrawableIds;

/** Live wallpaper: the image ImageViewer stored in "sharing_image" with hearts moving over it. */
public class CollageWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new CollageEngine();
    }

    class CollageEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * One Runnable instance lets removeCallbacks cancel exactly the pending frame before a new
         * one is posted.
         */
        final Runnable drawer = this::draw;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageWallpaperService.this);
        final Random random = new Random();
        SurfaceHolder holder;
        Bitmap background, heart;
        /**
         * The arrays start empty so that draw can run before load has placed any hearts.
         */
        float[] heartX = new float[0], heartY = new float[0];
        int width, height;
        boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            heart = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onDestroy() {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            handler.removeCallbacks(drawer);
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
            super.onSurfaceChanged(surfaceHolder, format, w, h);
            holder = surfaceHolder;
            width = w;
            height = h;
            load();
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            holder = null;
            handler.removeCallbacks(drawer);
            super.onSurfaceDestroyed(surfaceHolder);
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            visible = isVisible;
            draw();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            load();
            draw();
        }

        void load() {
            // Does nothing until onSurfaceChanged has given a size, because the scaling and
            // Random.nextInt need a nonzero width and height (nextInt(0) throws).
            if (width == 0) return;
            String path = prefs.getString("sharing_image", null);
            Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
            // Falls back to a bundled drawable when no path is stored or the file can't be
            // decoded.
            if (image == null) image = BitmapFactory.decodeResource(getResources(), DrawableIds.defaultBackground);
            background = Bitmap.createScaledBitmap(image, width, height, true);
            // With hearts switched off the count is zero; otherwise it is the stored count, which
            // defaults to the settings activity's constant.
            int count = prefs.getBoolean("symbolheart", true) ? prefs.getInt("bubblenumber", WallpaperSettingsActivity.defaultFishCount) : 0;
            heartX = new float[count];
            heartY = new float[count];
            for (int i = 0; i < count; i++) {
                heartX[i] = random.nextInt(width);
                heartY[i] = random.nextInt(height);
            }
        }

        void draw() {
            // Cancels any pending frame first, so several triggers (a visibility change, a
            // preference change, a surface change) never leave two frame loops running.
            handler.removeCallbacks(drawer);
            // With no surface or no picture yet there is nothing to paint, and lockCanvas itself
            // may return null.
            Canvas canvas = holder == null || background == null ? null : holder.lockCanvas();
            if (canvas == null) return;
            canvas.drawBitmap(background, 0, 0, null);
            // Heart_direction: 1 up, 2 down, 3 left, 4 right
            String direction = prefs.getString("Heart_direction", "1");
            float dx = direction.equals("3") ? -4 : direction.equals("4") ? 4 : 0;
            float dy = direction.equals("1") ? -4 : direction.equals("2") ? 4 : 0;
            for (int i = 0; i < heartX.length; i++) {
                // Adding width before the modulo keeps the result non-negative when moving left or
                // up: x = 2, dx = -4 and width = 100 give (2 - 4 + 100) % 100 = 98, so the heart
                // reappears at the right edge.
                heartX[i] = (heartX[i] + dx + width) % width;
                heartY[i] = (heartY[i] + dy + height) % height;
                canvas.drawBitmap(heart, heartX[i], heartY[i], null);
            }
            holder.unlockCanvasAndPost(canvas);
            // The loop goes on only while the wallpaper is visible and has at least one heart;
            // with zero hearts a single still frame is drawn.
            if (visible && heartX.length > 0) handler.postDelayed(drawer, 40);
        }
    }
}
