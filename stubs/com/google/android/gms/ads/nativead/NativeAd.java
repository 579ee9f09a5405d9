// Stand-in for Google Mobile Ads' NativeAd: a plain ad with a headline only, every other asset null, no video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private String headline;
    private final VideoController videoController = new VideoController();

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * This getter and the other asset getters below always return null here, while the SDK returns
     * any asset the ad carries.
     */
    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return () -> videoController;
    }

    /**
     * Here this only drops the headline, so getHeadline returns null afterwards.
     */
    public void destroy() {
        headline = null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
