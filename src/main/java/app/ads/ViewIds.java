package app.ads;

// View ids; fields not bound by name are named after the id they hold, in hex.
public abstract class ViewIds {
    /**
     * Name and value agree in hex: 0x7f0a006a is 0x7f0a0000 + 0x6a, which is 2131361792 + 106 =
     * 2131361898. The fields are not final, so each use reads the current value at run time, and
     * none can label a switch case.
     */
    public static int res_7f0a006a = 2131361898;
    public static int res_7f0a0120 = 2131362080;
    public static int res_7f0a01e7 = 2131362279;
    public static int res_7f0a0072 = 2131361906;
    public static int res_7f0a0121 = 2131362081;
    public static int res_7f0a01ed = 2131362285;
    public static int res_7f0a0077 = 2131361911;
    public static int res_7f0a0123 = 2131362083;
    public static int res_7f0a01ee = 2131362286;
    public static int res_7f0a0080 = 2131361920;
    public static int res_7f0a0126 = 2131362086;
    public static int res_7f0a01f1 = 2131362289;
    public static int res_7f0a0081 = 2131361921;
    public static int res_7f0a0128 = 2131362088;
    public static int res_7f0a01f2 = 2131362290;
    public static int res_7f0a0084 = 2131361924;
    public static int res_7f0a012a = 2131362090;
    public static int res_7f0a01fd = 2131362301;
    public static int res_7f0a0085 = 2131361925;
    public static int res_7f0a0130 = 2131362096;
    public static int res_7f0a0200 = 2131362304;
    public static int res_7f0a0086 = 2131361926;
    public static int res_7f0a0131 = 2131362097;
    public static int res_7f0a0201 = 2131362305;
    public static int res_7f0a008f = 2131361935;
    public static int res_7f0a0132 = 2131362098;
    public static int res_7f0a0204 = 2131362308;
    public static int res_7f0a009a = 2131361946;
    public static int res_7f0a0133 = 2131362099;
    public static int res_7f0a0215 = 2131362325;
    public static int res_7f0a009c = 2131361948;
    public static int res_7f0a0134 = 2131362100;
    public static int res_7f0a0216 = 2131362326;
    public static int res_7f0a009d = 2131361949;
    public static int res_7f0a0135 = 2131362101;
    public static int res_7f0a0218 = 2131362328;
    public static int res_7f0a00a9 = 2131361961;
    public static int res_7f0a0136 = 2131362102;
    public static int res_7f0a021c = 2131362332;
    public static int res_7f0a00ac = 2131361964;
    public static int res_7f0a0137 = 2131362103;
    public static int res_7f0a021e = 2131362334;
    public static int res_7f0a00af = 2131361967;
    public static int res_7f0a0138 = 2131362104;
    public static int res_7f0a021f = 2131362335;
    public static int res_7f0a00b1 = 2131361969;
    public static int res_7f0a0139 = 2131362105;
    public static int res_7f0a0220 = 2131362336;
    public static int res_7f0a00b6 = 2131361974;
    public static int res_7f0a013a = 2131362106;
    public static int res_7f0a0221 = 2131362337;
    public static int res_7f0a00b7 = 2131361975;
    public static int res_7f0a013b = 2131362107;
    public static int res_7f0a0223 = 2131362339;
    public static int res_7f0a00c3 = 2131361987;
    public static int res_7f0a013c = 2131362108;
    public static int res_7f0a0224 = 2131362340;
    public static int res_7f0a00cb = 2131361995;
    public static int res_7f0a013d = 2131362109;
    public static int res_7f0a0225 = 2131362341;
    public static int res_7f0a00cc = 2131361996;
    public static int res_7f0a013e = 2131362110;
    public static int res_7f0a0249 = 2131362377;
    public static int res_7f0a00d5 = 2131362005;
    public static int res_7f0a0147 = 2131362119;
    public static int res_7f0a024a = 2131362378;
    public static int res_7f0a00dd = 2131362013;
    public static int res_7f0a014a = 2131362122;
    public static int res_7f0a025d = 2131362397;
    public static int res_7f0a00de = 2131362014;
    public static int res_7f0a014b = 2131362123;
    public static int res_7f0a025e = 2131362398;
    public static int res_7f0a00e6 = 2131362022;
    public static int res_7f0a0152 = 2131362130;
    public static int res_7f0a0265 = 2131362405;
    public static int res_7f0a00ea = 2131362026;
    public static int res_7f0a0156 = 2131362134;
    public static int res_7f0a0269 = 2131362409;
    /**
     * The named fields are the lookups NativeAdViewHolder makes, so renaming one means changing it
     * there as well. 2131361862 is 0x7f0a0046, and the named ids fill 0x7f0a0046 to 0x7f0a0052
     * alongside hex-named ones. This id is searched in the item view itself. It must resolve to a
     * NativeAdView, or the holder ends up without one.
     */
    public static int nativeAdViewId = 2131361862;
    public static int res_7f0a00ec = 2131362028;
    public static int res_7f0a0158 = 2131362136;
    public static int res_7f0a026a = 2131362410;
    public static int res_7f0a0047 = 2131361863;
    public static int res_7f0a00f9 = 2131362041;
    public static int res_7f0a015b = 2131362139;
    public static int res_7f0a026b = 2131362411;
    /**
     * This id and the other named asset ids are searched only inside the view found by
     * nativeAdViewId. They must therefore be its descendants in the layout.
     */
    public static int iconViewId = 2131361864;
    public static int res_7f0a00fc = 2131362044;
    public static int res_7f0a015c = 2131362140;
    public static int res_7f0a026c = 2131362412;
    public static int bodyViewId = 2131361865;
    public static int res_7f0a00fd = 2131362045;
    public static int res_7f0a015d = 2131362141;
    public static int res_7f0a0273 = 2131362419;
    public static int callToActionViewId = 2131361866;
    public static int res_7f0a00fe = 2131362046;
    public static int res_7f0a015e = 2131362142;
    public static int res_7f0a0274 = 2131362420;
    public static int headlineViewId = 2131361867;
    public static int res_7f0a0101 = 2131362049;
    public static int res_7f0a015f = 2131362143;
    public static int res_7f0a0275 = 2131362421;
    public static int res_7f0a004c = 2131361868;
    public static int res_7f0a0102 = 2131362050;
    public static int res_7f0a0160 = 2131362144;
    public static int res_7f0a027a = 2131362426;
    public static int res_7f0a004d = 2131361869;
    public static int res_7f0a0103 = 2131362051;
    public static int res_7f0a0161 = 2131362145;
    public static int res_7f0a027c = 2131362428;
    public static int res_7f0a004e = 2131361870;
    public static int res_7f0a0104 = 2131362052;
    public static int res_7f0a0183 = 2131362179;
    public static int res_7f0a027d = 2131362429;
    /**
     * This view must be a MediaView because the holder casts it. Any other view type throws there
     * and skips the rest of the wiring, including headline, body and store.
     */
    public static int mediaViewId = 2131361871;
    public static int res_7f0a0105 = 2131362053;
    public static int res_7f0a0184 = 2131362180;
    public static int res_7f0a027e = 2131362430;
    public static int priceViewId = 2131361872;
    public static int res_7f0a0106 = 2131362054;
    public static int res_7f0a0185 = 2131362181;
    public static int res_7f0a027f = 2131362431;
    public static int starRatingViewId = 2131361873;
    public static int res_7f0a0107 = 2131362055;
    public static int res_7f0a019e = 2131362206;
    public static int res_7f0a0281 = 2131362433;
    public static int storeViewId = 2131361874;
    public static int res_7f0a0108 = 2131362056;
    public static int res_7f0a01a0 = 2131362208;
    public static int res_7f0a0290 = 2131362448;
    public static int res_7f0a0053 = 2131361875;
    public static int res_7f0a0109 = 2131362057;
    public static int res_7f0a01a8 = 2131362216;
    public static int res_7f0a0297 = 2131362455;
    public static int res_7f0a0054 = 2131361876;
    public static int res_7f0a010a = 2131362058;
    public static int res_7f0a01ab = 2131362219;
    public static int res_7f0a029f = 2131362463;
    public static int res_7f0a0056 = 2131361878;
    public static int res_7f0a010b = 2131362059;
    public static int res_7f0a01b8 = 2131362232;
    public static int res_7f0a0057 = 2131361879;
    public static int res_7f0a010c = 2131362060;
    public static int res_7f0a01c7 = 2131362247;
    public static int res_7f0a0058 = 2131361880;
    public static int res_7f0a010d = 2131362061;
    public static int res_7f0a01ca = 2131362250;
    public static int res_7f0a0059 = 2131361881;
    public static int res_7f0a010e = 2131362062;
    public static int res_7f0a01d6 = 2131362262;
    public static int res_7f0a005c = 2131361884;
    public static int res_7f0a010f = 2131362063;
    public static int res_7f0a01d9 = 2131362265;
    public static int res_7f0a005d = 2131361885;
    public static int res_7f0a0110 = 2131362064;
    public static int res_7f0a01da = 2131362266;
    public static int res_7f0a005e = 2131361886;
    public static int res_7f0a0113 = 2131362067;
    public static int res_7f0a01db = 2131362267;
    public static int res_7f0a005f = 2131361887;
    public static int res_7f0a0114 = 2131362068;
    public static int res_7f0a01dd = 2131362269;
    public static int res_7f0a0063 = 2131361891;
    public static int res_7f0a0119 = 2131362073;
    public static int res_7f0a01e3 = 2131362275;
    public static int res_7f0a0068 = 2131361896;
    public static int res_7f0a011c = 2131362076;
    public static int res_7f0a01e4 = 2131362276;
    public static int res_7f0a0069 = 2131361897;
    public static int res_7f0a011d = 2131362077;
    public static int res_7f0a01e6 = 2131362278;
}
