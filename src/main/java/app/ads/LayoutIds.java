/*
 * Holds layout resource ids as mutable public statics. There is one literal res_ number plus named
 * copies of R.layout entries, among them toast, dialog, ad, picker and launch layouts and a run of
 * collage layouts, all fixed when the class is first initialized.
 */
package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Resource ids; each field is named after the id it holds, in hex.
public abstract class LayoutIds {
    public static int res_7f030004 = 2130903044;
    public static int customToast = R.layout.home_toast;
    public static int nativeAdOverlay = R.layout.home_native_ad_overlay;
    public static int nativeAd = R.layout.home_native_ad;
    public static int permissionDialog = R.layout.home_permission_dialog;
    public static int settingsDialog = R.layout.home_settings_dialog;
    public static int navHeader = R.layout.home_nav_header;
    public static int activityLaunch = R.layout.home_activity_launch;
    public static int adItem = R.layout.home_ad_item;
    public static int frame_photo_picker = R.layout.frame_photo_picker;
    public static int toast_layout = R.layout.toast_layout;
    public static int dialog_permission = R.layout.dialog_permission;
    public static int activity_frames_selection = R.layout.activity_frames_selection;
    public static int custom_toast = R.layout.custom_toast;
    public static int dialog_add_text = R.layout.dialog_add_text;
    public static int dialog_edit_text = R.layout.dialog_edit_text;
    /**
     * The collage fields run 1f, 2f and 3f, then 4a to 4g. Each is independent and nothing here
     * indexes them by position, so adding one needs only a new R.layout entry and a new field.
     */
    public static int collage_1f = R.layout.collage_1f;
    public static int collage_2f = R.layout.collage_2f;
    public static int collage_3f = R.layout.collage_3f;
    public static int collage_4a = R.layout.collage_4a;
    public static int collage_4b = R.layout.collage_4b;
    public static int collage_4c = R.layout.collage_4c;
    public static int collage_4d = R.layout.collage_4d;
    public static int collage_4e = R.layout.collage_4e;
    public static int collage_4f = R.layout.collage_4f;
    public static int collage_4g = R.layout.collage_4g;
}
