/*
 * Fills a RecyclerView with creation thumbnails mixed with AdMob native ads. The caller passes two
 * lists: items, whose NativeAd entries become ad rows (view type 1) and whose other entries become
 * thumbnail rows, and imageIndices, which turns a list position into an index into
 * Creations.imagePaths. Both lists, the display metrics and the resources are kept in static
 * fields. The nested view holder can therefore reach them without an adapter reference, and all
 * instances share them. Image loading, selection checks and click reports all use the imagePaths
 * index, not the list position.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.List;

import app.ads.DrawableIds;
import app.ads.IntegerIds;
import app.ads.NativeAdViewHolder;
import app.ads.ViewIds;

import adapter.SelectableAdapter;

public class CreationsWithAdsAdapter extends SelectableAdapter {
    public Context context;

    public static Resources resources;

    private ImageViewHolder.OnImageClickListener listener;
    public static DisplayMetrics displayMetrics;

    /**
     * Static, so constructing a second adapter replaces the list that the first one reads.
     */
    private static List items;

    // Maps each non-ad list position to its index in Creations.imagePaths
    private static List imageIndices;


    /**
     * Assigns the static fields, so each new instance resets what every existing instance and
     * holder reads.
     */
    CreationsWithAdsAdapter(ImageViewHolder.OnImageClickListener listener, Context context, List items, List imageIndices) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.displayMetrics = this.context.getResources().getDisplayMetrics();
        this.imageIndices = imageIndices;
        this.resources = this.context.getResources();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the creation layout, which matches getItemViewType, since it
        // only returns 0 or 1.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(IntegerIds.creationItem, parent, false);
            return new ImageViewHolder(view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(IntegerIds.nativeAdItem, parent, false);
            return new NativeAdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != 1) {
            // The mapping is read at the list position, so it needs an entry at every image
            // position. For example, items [image, ad, image] with imageIndices [0, x, 1] shows
            // paths 0 and 1, and the value x at the ad's slot is never read.
            int index = (int) getImageIndices().get(position);
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            Glide.with(this.context)
                    .load(new File(Creations.imagePaths.get(index)))
                    .into(viewHolder.imageView);
            // Selection is keyed by the imagePaths index, the same number the click listener
            // reports, so a selection stays with its image when ads shift list positions.
            if (isSelected(index)) {
                viewHolder.container.setBackgroundResource(DrawableIds.drawableSelected);
            } else {
                viewHolder.container.setBackgroundResource(0);
            }
        } else {
            // Each bind refills the ad view from scratch, because holders are recycled between
            // different ads.
            NativeAd nativeAd = (NativeAd) items.get(position);
            NativeAdView adView = ((NativeAdViewHolder) holder).getNativeAdView();
            populateAdView(nativeAd, adView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the runtime class of the entry at that position.
        if (items.get(position) instanceof NativeAd) {
            return 1;
        }
        return  0;
    }



    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {


        OnImageClickListener listener;
        ImageView imageView;
        LinearLayout container;


        ImageViewHolder(View itemView, OnImageClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.creationImage);
            container = itemView.findViewById(ViewIds.creationContainer);
            if (container != null) {
                // Two square tiles per row, each 10dp narrower than half the screen
                int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,resources.getDisplayMetrics());
                ViewGroup.LayoutParams params = container.getLayoutParams();
                int width = displayMetrics.widthPixels;
                params.width = width / 2 - padding10;
                params.height = width / 2 - padding10;
                container.setLayoutParams(params);
            }
            this.listener = listener;

            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener receives the imagePaths index looked up from the adapter position,
                // not the position itself.
                listener.onItemClick((int) getImageIndices().get(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                return listener.onItemLongClick((int) getImageIndices().get(getAdapterPosition()));
            }
            return false;
        }

        public interface OnImageClickListener {

            void onItemClick(int position);
            boolean onItemLongClick(int position);
        }
    }

    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(ViewIds.mediaViewId);
        adView.setMediaView(mediaView);
        // Each ImageView that the media view adds is set to adjust its bounds, so the image keeps
        // its aspect ratio.
        mediaView.setOnHierarchyChangeListener(

                new ViewGroup.OnHierarchyChangeListener() {

                    @Override
                    public void onChildViewAdded(View parent, View child) {

                        if (child instanceof ImageView) {

                            ImageView imageView = (ImageView) child;

                            imageView.setAdjustViewBounds(true);

                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {


                    }
                });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // When an optional asset is absent it is hidden with INVISIBLE rather than GONE, so the
        // layout keeps that space and does not shift between ads.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {

            adView.getIconView().setVisibility(View.INVISIBLE);

        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());

            adView.getIconView().setVisibility(View.VISIBLE);

        }

        if (nativeAd.getPrice() == null) {

            adView.getPriceView().setVisibility(View.INVISIBLE);

        } else {

            adView.getPriceView().setVisibility(View.VISIBLE);

            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());

        }

        if (nativeAd.getStore() == null) {

            adView.getStoreView().setVisibility(View.INVISIBLE);

        } else {

            adView.getStoreView().setVisibility(View.VISIBLE);

            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());

        }

        if (nativeAd.getStarRating() == null) {

            adView.getStarRatingView().setVisibility(View.INVISIBLE);

        } else {

            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());

            adView.getStarRatingView().setVisibility(View.VISIBLE);

        }

        // Called after every asset view is filled; this registers the ad with the view so the SDK
        // can track impressions and clicks on it.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Static so the nested static holder can read the mapping from its click handlers.
     */
    static List getImageIndices() {
        return imageIndices;
    }
}
