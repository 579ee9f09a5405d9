/*
 * Pairs a native ad with a loaded flag that only markLoaded sets; setting the ad leaves the flag
 * alone, and nothing here resets it.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdState {
    private NativeAd nativeAd;
    private boolean loaded;

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void markLoaded() {
        this.loaded = true;
    }

}
