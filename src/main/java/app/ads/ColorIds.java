/*
 * Holds color resource ids as mutable public statics: the res_ fields are literal numbers, and the
 * named fields copy R.color entries, so only the named ones follow a rebuild of the generated
 * resource table.
 */
package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Color resource ids; each field is named after the id it holds, in hex.
public abstract class ColorIds {
    public static int res_7f060000 = 2131099648;
    public static int res_7f060023 = 2131099683;
    public static int res_7f060320 = 2131100448;
    public static int res_7f060321 = 2131100449;
    public static int res_7f060325 = 2131100453;
    public static int toolbarTitle = R.color.toolbarTitle;
    public static int toolbar_title = R.color.toolbar_title;
    public static int adNameColor = R.color.home_ad_name;
    public static int rootBackgroundColor = R.color.home_exit_root;
    public static int footerBackgroundColor = R.color.home_exit_footer;
    public static int white = R.color.frames_white;
}
