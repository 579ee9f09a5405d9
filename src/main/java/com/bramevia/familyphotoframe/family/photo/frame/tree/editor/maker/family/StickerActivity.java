/*
 * Shows a three-column grid of sticker drawables and returns the tapped one to the calling
 * activity as a result holding its drawable id and index. When the application allows ads and
 * SplashActivity.nativeAds is not empty, the grid is built from a mixed list in which a full-width
 * native ad row sits among the stickers. Otherwise a plain sticker adapter is used. onCreate sets
 * up the toolbar and grid, setupRecycler then picks the adapter, and an adaptive banner is loaded
 * only when a network is up and ads are allowed. Both adapters read the activity's sticker array,
 * and the mixed adapter also reads the shared items and positions lists that buildItems fills.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.DrawableIds;
import app.ads.IntegerIds;
import app.ads.NativeAdViewHolder;
import app.ads.StringIds;
import app.ads.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StickerActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    StickerActivity.StickerAdapter stickerAdapter;
    /**
     * Application singleton whose canShowAds() decides both whether the banner is shown and
     * whether native ads are mixed into the grid.
     */
    MyApplication app = MyApplication.getInstance();
    private MixedAdapter mixedAdapter;
    /**
     * Drawable ids in display order. An index into this array is what a tap reports back as "pos",
     * and its length, 35, is the item count of the plain adapter.
     */
    private final int[] stickerIds = {DrawableIds.sticker1, DrawableIds.sticker2, DrawableIds.sticker3,
            DrawableIds.sticker4,
            DrawableIds.sticker5,
            DrawableIds.sticker6,
            DrawableIds.sticker7,
            DrawableIds.sticker8,
            DrawableIds.sticker9,
            DrawableIds.sticker10,
            DrawableIds.sticker11, DrawableIds.sticker12,
            DrawableIds.sticker13,
            DrawableIds.sticker14,
            DrawableIds.sticker15,

            DrawableIds.sticker16,
            DrawableIds.sticker17,
            DrawableIds.sticker18,
            DrawableIds.sticker19,
            DrawableIds.sticker20,
            DrawableIds.sticker21, DrawableIds.sticker22, DrawableIds.sticker23,
            DrawableIds.sticker24, DrawableIds.sticker25,
            DrawableIds.sticker26,
            DrawableIds.sticker27,
            DrawableIds.sticker28,
            DrawableIds.sticker29,
            DrawableIds.sticker30, DrawableIds.sticker31,
            DrawableIds.sticker32,
            DrawableIds.sticker33,
            DrawableIds.sticker34,
            DrawableIds.sticker35};
    /**
     * Rows of the mixed grid, holding Integer sticker indices and NativeAd objects side by side;
     * MixedAdapter tells them apart by their type.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Runs parallel to items: for a sticker row it holds the index into stickerIds, and for an ad
     * row a placeholder 0 that onBindViewHolder does not read.
     */
    private final List<Object> positions = new ArrayList<>();
    /**
     * Cached size of SplashActivity.nativeAds, set in setupRecycler before buildItems uses it as
     * the bound when picking an ad.
     */
    private int nativeAdCount = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to back navigation, which finishes without calling
        // setResult, so the caller receives RESULT_CANCELED and no sticker.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IntegerIds.activitySticker);
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.homeIcon);
        recyclerView = (RecyclerView) findViewById(ViewIds.stickerList);
        TextView toolbarTitle = (TextView) findViewById(ViewIds.toolbarTitle);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf");
        toolbarTitle.setTypeface(typeface);
        // Three columns by default; setupRecycler replaces this manager when it chooses the mixed
        // adapter, because ad rows need a span lookup.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Created in every case so it is ready as the fallback adapter when native ads are not
        // shown.
        stickerAdapter = new StickerAdapter();
        setupRecycler();
        RelativeLayout adContainer = (RelativeLayout) findViewById(ViewIds.bannerLayout);
        // The banner container is set to GONE rather than left empty, so it takes no space when
        // there is no connection or ads are not allowed.
        if (isNetworkAvailable() && app.canShowAds()) {
            loadBannerAd();
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    // Fills the list with sticker indices and inserts a random native ad at every 19th position.
    private void buildItems(int count) {
        // With 35 stickers, items and positions both start out as 0 through 34.
        for (int i = 0; i < count; i++) {
            items.add(i);
            positions.add(i, i);
        }
        final Random random = new Random();
        // The bound items.size() grows as ads are inserted. For 35 stickers: at i = 0 an ad goes
        // in front, which shifts sticker 18 to index 19. At i = 19 a second ad is inserted,
        // raising the size to 37. The next candidate, i = 38, is past that size, so the loop
        // stops.
        for (int i = 0; i < items.size(); ++i) {
            if (i % 19 == 0) {
                // The random index is always in range because setupRecycler calls this only when
                // nativeAdCount, the size of SplashActivity.nativeAds, is above zero.
                // Random.nextInt(0) would throw.
                items.add(i, SplashActivity.nativeAds.get(random.nextInt(nativeAdCount)));
                positions.add(i, 0);
            }
        }
        // The ad placed at index 0 is dropped so the grid does not open with an ad. For 35
        // stickers this leaves stickers 0 to 17 at indices 0 to 17, one ad at 18, and stickers 18
        // to 34 at indices 19 to 35, 36 rows in all, with positions aligned to match.
        items.remove(0);
        positions.remove(0);
    }

    private void setupRecycler() {
        // Empties the row list before buildItems appends to it.
        items.clear();
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
        // Read before buildItems, which needs it to be above zero.
        nativeAdCount = SplashActivity.nativeAds.size();
        if (app.canShowAds()) {
            if (nativeAdCount > 0) {
                buildItems(stickerIds.length);
                mixedAdapter = new MixedAdapter();
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                // Ad rows span all three columns while each sticker takes one cell. The type
                // numbers match those from MixedAdapter.getItemViewType.
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (mixedAdapter.getItemViewType(position)) {
                            case 0:
                                return 1;
                            case 1:
                                return 3;
                            default:
                                return -1;
                        }
                    }
                });

                // Replaces the plain three-column manager set in onCreate.
                recyclerView.setLayoutManager(manager);

                recyclerView.setAdapter(mixedAdapter);
            } else {
                recyclerView.setAdapter(stickerAdapter);
            }
        } else {
            recyclerView.setAdapter(stickerAdapter);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline; a network that is still connecting counts as available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadBannerAd() {

        // The AdView is attached to this frame before loading, so it renders in place once the
        // request completes.
        FrameLayout adContainerView = findViewById(ViewIds.bannerFrame);

        BaseAdView adView = new AdView(StickerActivity.this);
        adView.setAdUnitId(getString(StringIds.bannerAdUnitId));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banners take the width in dp. For example, 1080 px at density 2.75 gives 392 dp
        // after truncation, and the SDK picks a height for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Adapter used when ads are off or no native ads are preloaded. Each row position is directly
     * the index into stickerIds.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
        /**
         * Read once when the adapter is created, so cell sizes follow the screen width at that
         * moment.
         */
        private final DisplayMetrics metrics = getResources().getDisplayMetrics();

        @Override
        public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(IntegerIds.itemSticker, parent, false);
            return new StickerHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Returns the chosen drawable id under "sticker" and its stickerIds index under "pos" with
         * RESULT_OK, then closes the screen.
         */
        private void finishWithSticker(final int sticker, final int pos, final View v) {
            Intent backIntent = new Intent();
            backIntent.putExtra("sticker", sticker);
            backIntent.putExtra("pos", pos);
            setResult(RESULT_OK, backIntent);
            finish();
        }

        public void bindSticker(@NonNull final StickerHolder holder, final int pos) {
            // Position maps straight onto stickerIds because this adapter holds stickers only.
            final int sticker = stickerIds[pos];

            // Glide loads the drawable resource id into the cell's image view.
            Glide.with(getApplicationContext()).load(sticker).into(holder.image);
            holder.image.setContentDescription("Image Selection " + pos);
            holder.image.setOnClickListener(v -> finishWithSticker(sticker, pos, v));
        }


        @Override
        public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
            bindSticker(holder, position);
        }

        @Override
        public int getItemCount() {
            return stickerIds.length;
        }

        public class StickerHolder extends RecyclerView.ViewHolder {
            ImageView image;
            CardView card;

            public StickerHolder(@NonNull View v) {
                super(v);
                image = v.findViewById(ViewIds.stickerImage);
                card = v.findViewById(ViewIds.stickerCard);
                // Each card is square, with a side of one third of the screen width minus 5 dp. At
                // 1080 px and density 3, integer division gives 1080 / 3 = 360, and subtracting 15
                // px gives 345 px.
                float px = TypedValue.applyDimension(TypedValue.
                        COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (metrics.widthPixels / 3 - px), (int) (metrics.widthPixels / 3 - px));
                card.setLayoutParams(layoutParams);

            }
        }
    }

    /**
     * Adapter over the shared items list, mixing sticker cells (type 0) with full-width native ad
     * rows (type 1).
     */
    public class MixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final DisplayMetrics metrics = getResources().getDisplayMetrics();

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void finishWithSticker(final int sticker, final int pos, final View v) {
            Intent backIntent = new Intent();
            backIntent.putExtra("sticker", sticker);
            backIntent.putExtra("pos", pos);
            setResult(RESULT_OK, backIntent);
            finish();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view types come from getItemViewType, which yields only 0 or 1.
            switch (viewType) {
                case 0:
                    View v = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.itemSticker, parent, false);
                    return new StickerItemHolder(v);

                case 1:
                    View adView = LayoutInflater.from(parent.getContext()).inflate(
                            IntegerIds.itemNativeAd, parent, false);
                    // The inflated ad layout is wrapped in NativeAdViewHolder, whose NativeAdView
                    // is filled later in populateNativeAd.
                    return new NativeAdViewHolder(adView);
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Any NativeAd in items is an ad row; every other entry is an Integer sticker index.
            if (items.get(position) instanceof NativeAd) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    // positions turns the list index into a stickerIds index, skipping over the ad
                    // row. At list index 19, with the ad at 18, pos is 18 and the cell shows the
                    // nineteenth drawable.
                    final int pos = (int) positions.get(position);
                    StickerItemHolder itemHolder = (StickerItemHolder) holder;
                    final int sticker = stickerIds[pos];
                    Glide.with(getApplicationContext()).load(sticker).into(itemHolder.image);
                    // The description uses the list index, which is one more than pos for rows
                    // past the ad.
                    itemHolder.image.setContentDescription("Image Selection " + position);
                    // The reported "pos" is the stickerIds index, so both adapters report the same
                    // values for the same sticker.
                    itemHolder.image.setOnClickListener(v -> finishWithSticker(sticker, pos, v));
                    break;
                case 1:
                    NativeAd ad = (NativeAd) items.get(position);
                    NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                    populateNativeAd(ad, adHolder.getNativeAdView());
                    break;
                default:
                    break;
            }
        }

        private void populateNativeAd(NativeAd ad, NativeAdView adView) {

            // The media view is registered with the NativeAdView so the SDK can render the ad's
            // main image or video into it.
            MediaView mediaView = adView.findViewById(ViewIds.adMedia);
            adView.setMediaView(mediaView);
            // Setting adjustViewBounds on the image children the SDK adds lets them keep the
            // image's aspect ratio inside the media view.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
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
            adView.setMediaView(mediaView);
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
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
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

            // Headline, body and call to action are set without null checks. The icon, price,
            // store and rating below are shown only when the ad supplies them.
            NativeAd.Image icon = ad.getIcon();

            if (icon == null) {
                // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift
                // between ads with and without each optional asset.
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (ad.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(ad.getPrice());
            }

            if (ad.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(ad.getStore());
            }

            if (ad.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Registering the ad comes last, after every asset view is filled, so the SDK binds
            // clicks and impressions to the populated view.
            adView.setNativeAd(ad);

        }

        /**
         * Uses the same square sizing as StickerHolder, taking the width from this adapter's
         * metrics.
         */
        class StickerItemHolder extends RecyclerView.ViewHolder {
            ImageView image;
            CardView card;

            StickerItemHolder(@NonNull View v) {
                super(v);
                image = v.findViewById(ViewIds.stickerImage);
                card = v.findViewById(ViewIds.stickerCard);
                float px = TypedValue.applyDimension(TypedValue.
                        COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (metrics.widthPixels / 3 - px), (int) (metrics.widthPixels / 3 - px));
                card.setLayoutParams(layoutParams);
            }
        }
    }
}
