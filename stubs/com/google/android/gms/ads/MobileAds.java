// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        // the stand-in has nothing to start
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // the stand-in keeps no configuration
    }
}
