/*
 * Holds resource ids as public static int fields that other code reads directly. The res_ fields
 * are fixed numbers written into the source, and every named field copies an entry of the
 * generated R.layout class when the class is first initialized.
 */
package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Resource ids; each field is named after the id it holds, in hex.
public abstract class IntegerIds {
    /**
     * These literal ids do not follow the build: if the generated resource table renumbers its
     * entries, these fields keep their old numbers while the R-based fields below pick up the new
     * ones.
     */
    public static int res_7f0d0088 = 2131558536;
    public static int res_7f0d0089 = 2131558537;
    public static int res_7f0d008a = 2131558538;
    public static int res_7f0d008c = 2131558540;
    public static int res_7f0d008d = 2131558541;
    public static int res_7f0d008e = 2131558542;
    public static int res_7f0d008f = 2131558543;
    public static int res_7f0d0090 = 2131558544;
    public static int res_7f0d0091 = 2131558545;
    public static int res_7f0d0095 = 2131558549;
    public static int res_7f0d0096 = 2131558550;
    public static int res_7f0d0099 = 2131558553;
    public static int res_7f0d009a = 2131558554;
    public static int res_7f0d009b = 2131558555;
    public static int res_7f0d009c = 2131558556;
    /**
     * Declaration order carries no meaning here: the values from this point on are lower than
     * those above, and since no initializer reads another field, reordering the fields changes no
     * value.
     */
    public static int res_7f0d001c = 2131558428;
    public static int res_7f0d001d = 2131558429;
    public static int res_7f0d001e = 2131558430;
    public static int res_7f0d001f = 2131558431;
    public static int res_7f0d0020 = 2131558432;
    public static int res_7f0d0021 = 2131558433;
    public static int res_7f0d0022 = 2131558434;
    public static int res_7f0d0023 = 2131558435;
    public static int res_7f0d0029 = 2131558441;
    public static int res_7f0d002a = 2131558442;
    public static int res_7f0d002b = 2131558443;
    public static int res_7f0d003b = 2131558459;
    public static int res_7f0d003c = 2131558460;
    public static int res_7f0d003d = 2131558461;
    public static int res_7f0d003e = 2131558462;
    public static int res_7f0d003f = 2131558463;
    public static int res_7f0d0040 = 2131558464;
    public static int res_7f0d0041 = 2131558465;
    public static int res_7f0d0042 = 2131558466;
    public static int res_7f0d0043 = 2131558467;
    public static int res_7f0d0045 = 2131558469;
    public static int res_7f0d0048 = 2131558472;
    public static int res_7f0d007c = 2131558524;
    public static int res_7f0d007e = 2131558526;
    public static int res_7f0d007f = 2131558527;
    public static int res_7f0d0080 = 2131558528;
    /**
     * Each named field is assigned once, at class initialization; because none is final, callers
     * cannot use them as switch case labels, and an assignment anywhere changes the layout id that
     * every later reader gets.
     */
    public static int activity_creations = R.layout.activity_creations;
    public static int creationItem = R.layout.creation_item;
    public static int nativeAdItem = R.layout.creation_native_ad_item;
    public static int popup_layout = R.layout.popup_layout;
    public static int activity_image_viewer = R.layout.activity_image_viewer;
    public static int settingsLayout = R.layout.wallpaper_settings;
    public static int imageListItem = R.layout.image_list_item;
    public static int exitAdItem = R.layout.home_exit_ad_item;
    public static int activityExitAdds = R.layout.home_activity_exit_adds;
    public static int activity_frame = R.layout.activity_frame;
    public static int singlepost_layout = R.layout.singlepost_layout;
    public static int native_ad_layout = R.layout.native_ad_layout;
    public static int package_sdcard = R.layout.package_sdcard;
    public static int custom_gallery_dialog = R.layout.custom_gallery_dialog;
    public static int activitySticker = R.layout.activity_sticker;
    public static int itemSticker = R.layout.item_sticker;
    public static int itemNativeAd = R.layout.item_native_ad;
    public static int bucketItem = R.layout.bucket_item;
    public static int imageItem = R.layout.image_item;
    public static int selectedItem = R.layout.selected_item;
    public static int layout30 = R.layout.layout30;
}
