package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Style resource ids; each field is named after the id it holds, in hex.
public abstract class StyleIds {
    /**
     * 0x7f150004 is 0x7f150000 + 4, which is 2132082688 + 4 = 2132082692.
     */
    public static int res_7f150004 = 2132082692;
    public static int wallpaperSettings = R.xml.wallpaper_settings;
}
