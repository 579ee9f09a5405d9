// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    /**
     * Never called here, because this stub's load always reports a loaded ad.
     */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
