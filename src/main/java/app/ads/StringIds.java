/*
 * Holds string resource ids as mutable public statics. The literal res_ numbers come first, then
 * named copies of R.string entries, among them the app name, share texts, picker titles and
 * several ad unit ids.
 */
package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// String resource ids; each field is named after the id it holds, in hex.
public abstract class StringIds {
    /**
     * These numbers are fixed in source and will not follow the build if the string table is
     * renumbered, unlike the R-based fields from defaultBackgroundTitle on.
     */
    public static int res_7f120022 = 2131886114;
    public static int res_7f120023 = 2131886115;
    public static int res_7f120027 = 2131886119;
    public static int res_7f12002b = 2131886123;
    public static int res_7f120040 = 2131886144;
    public static int res_7f120041 = 2131886145;
    public static int res_7f120042 = 2131886146;
    public static int res_7f120070 = 2131886192;
    public static int res_7f1200e8 = 2131886312;
    public static int res_7f1200e9 = 2131886313;
    public static int res_7f1200fa = 2131886330;
    public static int res_7f1200fc = 2131886332;
    public static int res_7f120103 = 2131886339;
    public static int res_7f120119 = 2131886361;
    public static int res_7f12011a = 2131886362;
    public static int res_7f120124 = 2131886372;
    public static int defaultBackgroundTitle = R.string.defaultBackgroundTitle;
    public static int appName = R.string.appName;
    /**
     * Ad unit ids are reachable through several separate fields: nativeAdUnitId, bannerAdUnitId,
     * admob_banner, banner_ad_unit_id and interstitial_ad_unit_id. Each points at its own R.string
     * entry, so changing one resource leaves the others untouched.
     */
    public static int nativeAdUnitId = R.string.native_ad_unit_id;
    public static int bannerAdUnitId = R.string.bannerAdUnitId;
    public static int navigationDrawerOpen = R.string.navigation_drawer_open;
    public static int navigationDrawerClose = R.string.navigation_drawer_close;
    public static int shareSubject = R.string.share_subject;
    public static int shareText = R.string.share_text;
    public static int toolbar_text = R.string.toolbar_text;
    public static int picktitle = R.string.picktitle;
    public static int multipictitle = R.string.multipictitle;
    public static int singlepictitle = R.string.singlepictitle;
    public static int admob_banner = R.string.admob_banner;
    public static int opacity_warning = R.string.opacity_warning;
    public static int banner_ad_unit_id = R.string.banner_ad_unit_id;
    public static int interstitial_ad_unit_id = R.string.interstitial_ad_unit_id;
}
