package app.ads;

import com.google.android.gms.ads.nativead.a_2;

/**
 * loaded only ever turns true. setNativeAd does not touch it, and nothing resets it.
 */
public class NativeAdState {
    private a_2 nativeAd;
    private boolean loaded;

    public a_2 getNativeAd() {
        return nativeAd;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setNativeAd(a_2 nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void markLoaded() {
        this.loaded = true;
    }

}
