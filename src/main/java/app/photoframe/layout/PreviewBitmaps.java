package app.photoframe.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import typeface.FontAssets;

/**
 * The photos picked for the frame's slots (photo1 is slot 1), and the fonts read straight from the
 * assets, before LaunchPage copies them.
 */
public class PreviewBitmaps {
    /**
     * Static, so they are shared by every screen and stay null until set.
     */
    public static Bitmap photo1, photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9,
            photo10, photo11, photo12;

    /**
     * index must lie within FontAssets.fileNames.
     */
    public static String fontName(int index) {
        return FontAssets.fileNames[index];
    }

    public static Typeface typeface(Context context, String fontName) {
        // Reads assets/fonts/<fontName>; a name that isn't there makes createFromAsset throw.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
    }
}
