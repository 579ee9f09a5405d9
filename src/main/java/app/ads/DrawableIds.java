package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Drawable resource ids; each field is named after the id it holds, in hex.
public abstract class DrawableIds {
    /**
     * Two runs of ids are declared in turn, one from 0x7f0800d1 and one from 0x7f08011a. Name and
     * value agree in hex: 0x7f0800d1 is 0x7f080000 + 0xd1, which is 2131230720 + 209 = 2131230929.
     * The fields are not final, so none can serve as a switch case label, and a value assigned at
     * run time is seen by every reader.
     */
    public static int res_7f0800d1 = 2131230929;
    public static int res_7f08011a = 2131231002;
    public static int res_7f0800d2 = 2131230930;
    public static int res_7f08011b = 2131231003;
    public static int res_7f0800d3 = 2131230931;
    public static int res_7f08011c = 2131231004;
    public static int res_7f0800d4 = 2131230932;
    public static int res_7f08011d = 2131231005;
    public static int res_7f0800d5 = 2131230933;
    public static int res_7f08011e = 2131231006;
    public static int res_7f0800d6 = 2131230934;
    public static int res_7f080120 = 2131231008;
    public static int res_7f0800d7 = 2131230935;
    public static int res_7f080121 = 2131231009;
    public static int res_7f0800d8 = 2131230936;
    public static int res_7f080122 = 2131231010;
    public static int res_7f0800d9 = 2131230937;
    public static int res_7f080123 = 2131231011;
    public static int res_7f0800da = 2131230938;
    public static int res_7f080124 = 2131231012;
    public static int res_7f0800db = 2131230939;
    public static int res_7f080125 = 2131231013;
    public static int res_7f0800dc = 2131230940;
    public static int res_7f080126 = 2131231014;
    public static int res_7f0800dd = 2131230941;
    public static int res_7f080127 = 2131231015;
    public static int res_7f0800de = 2131230942;
    public static int res_7f080129 = 2131231017;
    public static int res_7f0800df = 2131230943;
    public static int res_7f08012b = 2131231019;
    public static int res_7f0800e0 = 2131230944;
    public static int res_7f08012c = 2131231020;
    public static int res_7f0800e1 = 2131230945;
    public static int res_7f08012d = 2131231021;
    public static int res_7f0800e2 = 2131230946;
    public static int res_7f08012e = 2131231022;
    public static int res_7f0800e3 = 2131230947;
    public static int res_7f080136 = 2131231030;
    public static int res_7f0800e4 = 2131230948;
    public static int res_7f080137 = 2131231031;
    public static int res_7f0800e6 = 2131230950;
    public static int res_7f080138 = 2131231032;
    public static int res_7f0800e7 = 2131230951;
    public static int res_7f080139 = 2131231033;
    public static int res_7f0800e8 = 2131230952;
    public static int res_7f08013a = 2131231034;
    public static int res_7f0800e9 = 2131230953;
    public static int res_7f08013d = 2131231037;
    public static int res_7f0800ea = 2131230954;
    public static int res_7f08013e = 2131231038;
    public static int res_7f0800eb = 2131230955;
    public static int res_7f08013f = 2131231039;
    /**
     * From here a third run joins the alternation. It starts at 0x7f08007e, which is 2131230720 +
     * 126 = 2131230846.
     */
    public static int res_7f08007e = 2131230846;
    public static int res_7f0800ec = 2131230956;
    public static int res_7f080140 = 2131231040;
    public static int res_7f080087 = 2131230855;
    public static int res_7f0800ed = 2131230957;
    public static int res_7f080141 = 2131231041;
    public static int res_7f080088 = 2131230856;
    public static int res_7f0800ee = 2131230958;
    public static int res_7f080142 = 2131231042;
    public static int res_7f080089 = 2131230857;
    public static int res_7f0800ef = 2131230959;
    public static int res_7f080143 = 2131231043;
    public static int res_7f08008a = 2131230858;
    public static int res_7f0800f0 = 2131230960;
    public static int res_7f080144 = 2131231044;
    public static int res_7f08008f = 2131230863;
    public static int res_7f0800f1 = 2131230961;
    public static int res_7f080145 = 2131231045;
    public static int res_7f0800b2 = 2131230898;
    public static int res_7f0800f2 = 2131230962;
    public static int res_7f080146 = 2131231046;
    public static int res_7f0800b3 = 2131230899;
    public static int res_7f0800f3 = 2131230963;
    public static int res_7f080147 = 2131231047;
    public static int res_7f0800b4 = 2131230900;
    public static int res_7f0800f4 = 2131230964;
    public static int res_7f080148 = 2131231048;
    public static int res_7f0800be = 2131230910;
    public static int res_7f0800f5 = 2131230965;
    public static int res_7f08014a = 2131231050;
    public static int res_7f0800c1 = 2131230913;
    public static int res_7f0800f6 = 2131230966;
    public static int res_7f08014b = 2131231051;
    public static int res_7f0800c2 = 2131230914;
    public static int res_7f0800f7 = 2131230967;
    /**
     * From here ids at 0x7f080191 and above take the place of the run that ended at 0x7f08014b.
     */
    public static int res_7f080191 = 2131231121;
    public static int res_7f0800c3 = 2131230915;
    public static int res_7f0800f8 = 2131230968;
    public static int res_7f0801a3 = 2131231139;
    public static int res_7f0800c4 = 2131230916;
    public static int res_7f0800f9 = 2131230969;
    public static int res_7f0801a6 = 2131231142;
    public static int res_7f0800c5 = 2131230917;
    public static int res_7f0800ff = 2131230975;
    public static int res_7f0801a8 = 2131231144;
    public static int res_7f0800c6 = 2131230918;
    public static int res_7f080100 = 2131230976;
    public static int res_7f0801a9 = 2131231145;
    public static int res_7f0800c7 = 2131230919;
    public static int res_7f080101 = 2131230977;
    public static int res_7f0801ab = 2131231147;
    public static int res_7f0800c8 = 2131230920;
    public static int res_7f080102 = 2131230978;
    public static int res_7f0801ac = 2131231148;
    public static int res_7f0800c9 = 2131230921;
    public static int res_7f080103 = 2131230979;
    public static int res_7f0801b4 = 2131231156;
    public static int res_7f0800ca = 2131230922;
    public static int res_7f080104 = 2131230980;
    public static int res_7f0801b6 = 2131231158;
    public static int res_7f0800cb = 2131230923;
    public static int res_7f080105 = 2131230981;
    public static int res_7f0801b7 = 2131231159;
    public static int res_7f0800cc = 2131230924;
    public static int res_7f080106 = 2131230982;
    public static int res_7f0801ca = 2131231178;
    public static int res_7f0800cd = 2131230925;
    public static int res_7f080107 = 2131230983;
    public static int res_7f0800ce = 2131230926;
    public static int res_7f08010e = 2131230990;
    public static int res_7f0800cf = 2131230927;
    public static int res_7f080111 = 2131230993;
    public static int res_7f0800d0 = 2131230928;
    /**
     * 0x7f080119 is 2131230720 + 281 = 2131231001. Every value here shares the high half 0x7f08,
     * so any id added stays between 2131230720 and 2131296255. Gaps such as 0x7f08011f mean that
     * not every entry of the type has a field.
     */
    public static int res_7f080119 = 2131231001;
    public static int overlay_none = R.drawable.overlay_none;
    public static int overlay_1 = R.drawable.overlay_1;
    public static int overlay_2 = R.drawable.overlay_2;
    public static int overlay_3 = R.drawable.overlay_3;
    public static int overlay_4 = R.drawable.overlay_4;
    public static int overlay_5 = R.drawable.overlay_5;
    public static int overlay_6 = R.drawable.overlay_6;
    public static int overlay_7 = R.drawable.overlay_7;
    public static int overlay_8 = R.drawable.overlay_8;
    public static int overlay_9 = R.drawable.overlay_9;
    public static int overlay_10 = R.drawable.overlay_10;
    public static int overlay_11 = R.drawable.overlay_11;
    public static int overlay_12 = R.drawable.overlay_12;
    public static int overlay_13 = R.drawable.overlay_13;
    public static int overlay_14 = R.drawable.overlay_14;
    public static int overlay_15 = R.drawable.overlay_15;
    public static int overlay_16 = R.drawable.overlay_16;
    public static int overlay_17 = R.drawable.overlay_17;
    public static int overlay_18 = R.drawable.overlay_18;
    public static int overlay_19 = R.drawable.overlay_19;
    public static int overlay_20 = R.drawable.overlay_20;
}
