/*
 * Holds animation resource ids as public static fields for other code to read. The res_ fields are
 * fixed literal numbers, while the named fields copy entries of the generated R.anim class when
 * the class is first initialized.
 */
package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Resource ids; each field is named after the id it holds, in hex.
public abstract class AttrIds {
    public static int res_7f01000c = 2130771980;
    public static int res_7f01000d = 2130771981;
    public static int res_7f01001a = 2130771994;
    public static int res_7f01001f = 2130771999;
    public static int res_7f010020 = 2130772000;
    public static int res_7f010031 = 2130772017;
    public static int res_7f010032 = 2130772018;
    public static int res_7f010033 = 2130772019;
    public static int res_7f010034 = 2130772020;
    public static int res_7f010035 = 2130772021;
    public static int res_7f010036 = 2130772022;
    public static int res_7f010037 = 2130772023;
    public static int res_7f010038 = 2130772024;
    public static int res_7f01003b = 2130772027;
    public static int res_7f01003c = 2130772028;
    /**
     * None of these fields is final, so none is a compile-time constant usable as a switch case
     * label, and an assignment anywhere changes the id every later reader sees.
     */
    public static int loading = R.anim.home_loading;
    public static int cardClick = R.anim.home_card_click;
    public static int adIconAnimation = R.anim.home_ad_icon;
    public static int buttonClick = R.anim.button_click;
    public static int attr2 = R.anim.frame_item_click;
    public static int slide_in_bottom = R.anim.slide_in_bottom;
    public static int fade_in = R.anim.fade_in;
    public static int fade_out = R.anim.fade_out;
}
