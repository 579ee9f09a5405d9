/*
 * Binds a RecyclerView row to a NativeAdView: the constructor finds that view by
 * ViewIds.nativeAdViewId and registers its media, headline, body, call-to-action, icon, price,
 * rating and store child views as the ad's asset views. getNativeAdView hands the view back for
 * filling in.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private NativeAdView nativeAdView;

    public NativeAdViewHolder(View view) {
        super(view);
        try {
            nativeAdView = view.findViewById(ViewIds.nativeAdViewId);
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(ViewIds.mediaViewId));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(ViewIds.headlineViewId));
            nativeAdView.setBodyView(nativeAdView.findViewById(ViewIds.bodyViewId));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(ViewIds.callToActionViewId));
            nativeAdView.setIconView(nativeAdView.findViewById(ViewIds.iconViewId));
            nativeAdView.setPriceView(nativeAdView.findViewById(ViewIds.priceViewId));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(ViewIds.starRatingViewId));
            nativeAdView.setStoreView(nativeAdView.findViewById(ViewIds.storeViewId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }
}
