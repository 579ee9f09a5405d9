/*
 * Shows a two-column grid of picture frames; tapping one opens GalleryActivity with the frame's
 * drawable id and index once the app may read the device's images. setupRecycler chooses between
 * ImageAdapter, which lists every entry of frameIds, and MixedAdapter, which reads the items and
 * positions lists that fillItems builds with native ads spliced in. Both adapters route taps
 * through a version-specific permission check. When access is missing, prepareMediaAccess saves
 * the tapped frame in frameId and position and asks, answered either in handlePermissionResult
 * (permissionLauncher) or in onRequestPermissionsResult (request code 0). Denials can lead to a
 * rationale dialog or to openAppSettingsDialog.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.custom_galry_multiple.GalleryActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ads.StringIds;
import app.ads.NativeAdViewHolder;
import app.ads.DrawableIds;
import app.ads.ViewIds;
import app.ads.IntegerIds;

public class FramesActivity extends AppCompatActivity {

    /**
     * Drawable ids of the 49 selectable frames in display order; an index into this array is what
     * travels as the "position" extra, and its length sets ImageAdapter's item count and the
     * number of frame slots fillItems creates.
     */
    public static int[] frameIds = {
            DrawableIds.frame_23, DrawableIds.frame_45, DrawableIds.frame_34, DrawableIds.frame_03,
            DrawableIds.frame_29, DrawableIds.frame_14, DrawableIds.frame_27, DrawableIds.frame_12,
            DrawableIds.frame_30, DrawableIds.frame_19, DrawableIds.frame_09, DrawableIds.frame_33,
            DrawableIds.frame_08, DrawableIds.frame_47, DrawableIds.frame_28, DrawableIds.frame_44,
            DrawableIds.frame_07, DrawableIds.frame_49, DrawableIds.frame_41, DrawableIds.frame_15,
            DrawableIds.frame_16, DrawableIds.frame_06, DrawableIds.frame_35, DrawableIds.frame_02,
            DrawableIds.frame_01, DrawableIds.frame_05, DrawableIds.frame_24, DrawableIds.frame_43,
            DrawableIds.frame_22, DrawableIds.frame_10, DrawableIds.frame_13, DrawableIds.frame_11,
            DrawableIds.frame_20, DrawableIds.frame_25, DrawableIds.frame_39, DrawableIds.frame_31,
            DrawableIds.frame_46, DrawableIds.frame_32, DrawableIds.frame_37, DrawableIds.frame_38,
            DrawableIds.frame_42, DrawableIds.frame_17, DrawableIds.frame_18, DrawableIds.frame_48,
            DrawableIds.frame_21, DrawableIds.frame_40, DrawableIds.frame_04, DrawableIds.frame_26,
            DrawableIds.frame_36
    };

    TextView emptyText;


    Toolbar toolbar;
    ImageAdapter imageAdapter;
    /**
     * The frame tapped while permission was missing, kept so the permission callbacks can open
     * GalleryActivity with it once access is granted.
     */
    int frameId, position;
    RecyclerView recyclerView;
    int stage;
    private MixedAdapter mixedAdapter;
    /**
     * Adapter data for MixedAdapter: Integer frame indices mixed with NativeAd objects, filled by
     * fillItems.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Parallel to items: for each slot, the frameIds index to show, or 0 at an ad slot; fillItems
     * builds it by index alongside items, starting from an empty list.
     */
    private final List<Object> positions = new ArrayList<>();
    /**
     * Number of native ads in SplashActivity.nativeAds, used by fillItems as the bound for its
     * random pick.
     */
    private int adCount = 0;
    /**
     * Registered in onCreate; its answers go to handlePermissionResult.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Resolved when the activity object is constructed; setupRecycler asks it whether ads may be
     * shown.
     */
    MyApplication app = MyApplication.getInstance();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Plain adapter used when ads are off or none are loaded: one cell per frameIds entry, with
     * adapter position equal to frame index.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        private final DisplayMetrics metrics;

        public ImageAdapter() {
            this.metrics = getResources().getDisplayMetrics();
        }

        /**
         * Returning the position gives every cell its own view type, so RecyclerView only reuses a
         * holder for the same position; onCreateViewHolder ignores the type and always inflates
         * the same layout.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindImage((ImageViewHolder) holder, position);
        }

        /**
         * Loads the frame drawable through Glide and wires the tap; the lambda captures frameResId
         * and position at bind time.
         */
        public void bindImage(ImageViewHolder holder, int position) {
            int frameResId = frameIds[position];
            Glide.with(getApplicationContext()).load(frameResId).into(holder.image);
            holder.image.setContentDescription("Image Selection " + position);
            holder.image.setOnClickListener(view -> onImageClick(frameResId, position, view));
        }

        /**
         * Opens GalleryActivity directly when the needed read permission is already held,
         * otherwise hands the frame to prepareMediaAccess. API 33 and up check READ_MEDIA_IMAGES;
         * older versions go to prepareMediaAccess only when both WRITE_EXTERNAL_STORAGE and
         * READ_EXTERNAL_STORAGE are missing, so holding either one opens the gallery.
         */
        private void onImageClick(int imageId, int position, View view) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (ContextCompat.checkSelfPermission(FramesActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    prepareMediaAccess(imageId, position);
                } else {
                    Intent intent = new Intent(FramesActivity.this, GalleryActivity.class);
                    // Extras: "int" carries the frame's drawable id and "position" its index in
                    // frameIds.
                    intent.putExtra("int", imageId);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(FramesActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    prepareMediaAccess(imageId, position);
                } else {

                    Intent intent = new Intent(FramesActivity.this, GalleryActivity.class);
                    intent.putExtra("int", imageId);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            } else {
                if (ContextCompat.checkSelfPermission(FramesActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(FramesActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    prepareMediaAccess(imageId, position);
                } else {
                    Intent intent = new Intent(FramesActivity.this, GalleryActivity.class);
                    intent.putExtra("int", imageId);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }

        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(IntegerIds.singlepost_layout, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return frameIds.length;
        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            CardView card;

            public ImageViewHolder(View view) {
                super(view);
                image = view.findViewById(ViewIds.image);
                card = view.findViewById(ViewIds.cardView);


                // 5dp converted to pixels, e.g. 15 px at a density of 3.
                float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());


                // Cell size derived from screen width: with widthPixels 1080 and a 15 px margin,
                // width is 1080 / 2 - 15 = 525 and height is 1080 / 1.2 - 15 = 885. The halving is
                // integer division, so an odd width such as 1081 also gives 540 before the margin.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (metrics.widthPixels / 2 - margin),
                        (int) ((metrics.widthPixels / 1.2) - margin));
                card.setLayoutParams(layoutParams);

            }

        }
    }

    /**
     * Adapter used when ads may be shown: items holds frame indices and NativeAd objects, and ads
     * get view type 1, a full-width span and the native ad layout.
     */
    public class MixedAdapter extends RecyclerView.Adapter {

        private final DisplayMetrics metrics;


        public MixedAdapter() {
            this.metrics = getResources().getDisplayMetrics();
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof NativeAd) {
                return 1; // Ad view
            } else {
                return 0; // Your regular item view
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) != 1) {
                // Cast the position to a frame index through positions, because items also holds
                // ads and the adapter position is not an index into frameIds.
                int frameIndex = (int) positions.get(position);
                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
                int frameResId = frameIds[frameIndex];
                Glide.with(getApplicationContext()).load(frameResId).into(photoHolder.image);
                // The description uses the adapter position, which counts ad slots, not the frame
                // index.
                photoHolder.image.setContentDescription("Image Selection " + position);
                // The tap passes frameIndex, not the adapter position, so GalleryActivity receives
                // the same "position" as it would from ImageAdapter.
                photoHolder.image.setOnClickListener(view -> onImageClick(frameResId, frameIndex, view));

            } else {
                // Ad slots hold the NativeAd itself in items; the holder was created as a
                // NativeAdViewHolder because getItemViewType returned 1 for this position.
                bindNativeAd((NativeAd) items.get(position), ((NativeAdViewHolder) holder).getNativeAdView());

            }
        }

        /**
         * Same permission routing as ImageAdapter.onImageClick, called with the frame index rather
         * than the adapter position.
         */
        private void onImageClick(int imageId, int position, View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (ContextCompat.checkSelfPermission(FramesActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    prepareMediaAccess(imageId, position);
                } else {
                    Intent intent = new Intent(FramesActivity.this, GalleryActivity.class);
                    intent.putExtra("int", imageId);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(FramesActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    prepareMediaAccess(imageId, position);
                } else {
                    Intent intent = new Intent(FramesActivity.this, GalleryActivity.class);
                    intent.putExtra("int", imageId);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            } else {
                if (ContextCompat.checkSelfPermission(FramesActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(FramesActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    prepareMediaAccess(imageId, position);
                } else {
                    Intent intent = new Intent(FramesActivity.this, GalleryActivity.class);
                    intent.putExtra("int", imageId);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Type 1 inflates the native ad layout; every other type inflates the frame cell.
            if (viewType != 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.singlepost_layout, parent, false);
                return new PhotoViewHolder(view);
            } else {
                View layout = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.native_ad_layout, parent, false);
                return new NativeAdViewHolder(layout);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            CardView card;

            PhotoViewHolder(View view) {
                super(view);
                image = view.findViewById(ViewIds.image);
                card = view.findViewById(ViewIds.cardView);

                float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
                // Same cell sizing as ImageViewHolder, so frame cells look alike whichever adapter
                // is active.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (metrics.widthPixels / 2 - margin), (int) ((metrics.widthPixels / 1.2) - margin));
                card.setLayoutParams(layoutParams);

            }
        }


        private void bindNativeAd(final NativeAd nativead, NativeAdView adView) {

            MediaView mediaView = adView.findViewById(ViewIds.ad_media);
            // Tells the NativeAdView which view shows the main media.
            adView.setMediaView(mediaView);
            // Any ImageView the media view later adds keeps its aspect ratio by adjusting its
            // bounds.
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
            ((TextView) adView.getHeadlineView()).setText(nativead.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativead.getBody());
            ((Button) adView.getCallToActionView()).setText(nativead.getCallToAction());
            // Headline, body and call to action are set unconditionally; the optional assets below
            // are hidden with INVISIBLE when absent, so their space in the layout is kept.
            NativeAd.Image icon = nativead.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativead.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativead.getPrice());
            }
            if (nativead.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativead.getStore());
            }
            // The star rating is a Double; it is converted to float for the RatingBar.
            if (nativead.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativead.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Called after every asset view has been filled, to register the view with this ad.
            adView.setNativeAd(nativead);
        }

    }

    /**
     * Picks the adapter. With ads allowed and at least one loaded, it builds items through
     * fillItems and installs MixedAdapter with a new two-span grid; otherwise it keeps the grid
     * set in onCreate and uses imageAdapter, which onCreate must create before calling here.
     */
    private void setupRecycler() {
        items.clear();
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
        // Read from the static SplashActivity.nativeAds list as it stands when this runs.
        adCount = SplashActivity.nativeAds.size();

        if (app.canShowAds()) {
            if (adCount > 0) {
                // fillItems is called with the frame count, but inside it reads adCount to pick
                // ads; adCount must be set above before the call.
                fillItems(frameIds.length);
                mixedAdapter = new MixedAdapter();

                // Frames take one of the two spans and ads both, so each run of eight frames fills
                // four rows and the ad below it spans the width.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (mixedAdapter.getItemViewType(position)) {
                            case 0:
                                return 1;
                            case 1:
                                return 2;
                            default:
                                // getItemViewType only returns 0 or 1, so this case is not
                                // reached.
                                return -1;
                        }
                    }
                });

                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(mixedAdapter);
            } else {
                recyclerView.setAdapter(imageAdapter);
            }
        } else {
            recyclerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Remembers the tapped frame, then asks for the permission matching the API level: API 34 and
     * up use permissionLauncher; API 29 and below, and 30 to 32, go through
     * requestStoragePermission; API 33 asks for READ_MEDIA_IMAGES and WRITE_EXTERNAL_STORAGE
     * directly.
     */
    private void prepareMediaAccess(int frameId, int position) {
        // Stored before any request, because the result callbacks read these fields to start
        // GalleryActivity.
        this.frameId = frameId;
        this.position = position;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // Asking for both lets the user grant full or partial (selected photos) access;
                // either answer arrives in handlePermissionResult.
                permissionLauncher.launch(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED});
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // API 29 and below request only when READ_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE
            // is missing.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("tgrfddsx33");
                this.stage = 0;
                requestStoragePermission();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            // API 30 to 32 call requestStoragePermission without checking first; it checks
            // WRITE_EXTERNAL_STORAGE itself.
            this.stage = 0;
            requestStoragePermission();

        } else {
            // Request code 0 routes the answer to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IntegerIds.activity_frame);

        toolbar = findViewById(ViewIds.toolbar);

        // getSupportActionBar is non-null after setSupportActionBar, which the calls below rely
        // on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_back);

        recyclerView = findViewById(ViewIds.recycler_view);
        emptyText = findViewById(ViewIds.empty_view);

        TextView tv = findViewById(ViewIds.toolbar_title);
        // Loaded from the app's assets; Typeface.createFromAsset throws when the file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf");
        tv.setTypeface(typeface);

        // Created before setupRecycler, which may install it as the adapter.
        imageAdapter = new ImageAdapter();

        // The default grid used with imageAdapter; setupRecycler replaces it when MixedAdapter is
        // chosen.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        setupRecycler();

        // registerForActivityResult must run before the activity is started, so it stays in
        // onCreate; taps, and so prepareMediaAccess, can only happen after onCreate returns.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> handlePermissionResult(result));
    }

    // Builds the frame list with a native ad inserted at every ninth slot
    private void fillItems(int count) {

        // First pass: one Integer per frame, with positions holding the same index, so for 49
        // frames items is 0 to 48.
        for (int i = 0; i < count; i++) {
            items.add(i);
            positions.add(i, i);
        }
        Random random = new Random();
        // items.size() grows with each insertion, so the loop also walks the added ads. An ad goes
        // in at every index divisible by 9, pushing frames right; with 49 frames, ads land at 0,
        // 9, ..., 54 and the list ends at 56 entries, eight frames between consecutive ads.
        for (int j = 0; j < items.size(); j++) {
            if (j % 9 == 0) {
                // adCount must be above zero here, or nextInt throws; setupRecycler only calls
                // this method after checking adCount > 0.
                items.add(j, SplashActivity.nativeAds.get(random.nextInt(adCount)));
                // Keeps positions aligned with items; the 0 is never used as a frame index because
                // onBindViewHolder only reads positions for non-ad slots.
                positions.add(j, 0);
            }

        }

        // Dropping the leading ad leaves eight frames before the first ad: for 49 frames, ads end
        // at indices 8, 17, 26, 35, 44 and 53, giving 55 items.
        items.remove(0);
        positions.remove(0);

    }

    /**
     * Handles the launcher's answer on API 34 and up. If anything was granted it opens
     * GalleryActivity for the saved frame, first running queryImages when either permission is
     * false (partial access). With nothing granted, it opens openAppSettingsDialog only when the
     * system would show a rationale for neither permission.
     */
    private void handlePermissionResult(Map<String, Boolean> result) {

        try {
            // An absent key, as in the empty result of an interrupted request, throws
            // NullPointerException on unboxing, which the outer catch logs.
            boolean isGranted = result.get(Manifest.permission.READ_MEDIA_IMAGES);
            boolean isUserSelectedGranted = result.get(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

            if (result.containsValue(true)) {
                if (!isGranted || !isUserSelectedGranted) {
                    queryImages();
                }
                try {
                    Intent intent = new Intent(this, GalleryActivity.class);
                    intent.putExtra("int", this.frameId);
                    intent.putExtra("position", this.position);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Right after a denial, false for both means the prompt will not be shown again,
                // so the user is pointed to app settings instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                    System.out.println("mskdmrf89");
                } else {
                    System.out.println("uhnhn77");

                    openAppSettingsDialog();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads every image visible to the app from MediaStore, newest first by date_added, and only
     * logs each row's id, name, date and file path; nothing is stored.
     */
    private void queryImages() {
        System.out.println("gergfv44454");
        String[] projection = {android.provider.MediaStore.Images.Media._ID, android.provider.MediaStore.Images.Media.DISPLAY_NAME, android.provider.MediaStore.Images.Media.DATE_ADDED, android.provider.MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indices are looked up per row; getColumnIndexOrThrow throws if a
                // projected column is missing.
                int idColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media._ID);
                int nameColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME);
                int dateAddedColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATE_ADDED);
                int dataColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);

                long imageId = cursor.getLong(idColumn);
                String imageName = cursor.getString(nameColumn);
                long dateAdded = cursor.getLong(dateAddedColumn);
                String filePath = cursor.getString(dataColumn);

                Log.d("ContentValues", "Image ID: " + imageId);
                Log.d("ContentValues", "Image Name: " + imageName);
                Log.d("ContentValues", "Date Added: " + dateAdded);
                Log.d("ContentValues", "File Path: " + filePath);
                System.out.println("ccrted" + filePath);

            }
            cursor.close();
        }
    }

    /**
     * Tags the selected item with the toolbar text as its content description, treats the home
     * arrow as back, and still passes every item to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        MenuItemCompat.setContentDescription(item, getResources().getString(StringIds.toolbar_text));


        if (id == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Answers requests made with code 0. A grant of the first requested permission opens
     * GalleryActivity for the saved frame; otherwise below API 33 showStorageRationale runs, on
     * API 33 showPermissionRationale runs, and on later versions each returned permission is
     * scanned for a granted READ_MEDIA_IMAGES.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the launcher's answers (API 34 and up) went to handlePermissionResult in super
        if (requestCode != 0) return;
        // grantResults[0] belongs to the first permission in the request: WRITE_EXTERNAL_STORAGE
        // from requestStoragePermission, READ_MEDIA_IMAGES from the API 33 request. An interrupted
        // request returns empty arrays and falls through to the branches below.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent intent = new Intent(this, GalleryActivity.class);
                intent.putExtra("int", this.frameId);
                intent.putExtra("position", this.position);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            showStorageRationale();

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {

            showPermissionRationale();

        } else {
            // permissions and grantResults share indices, so each result is paired with its
            // permission.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES) && grantResult == PackageManager.PERMISSION_GRANTED) {

                    try {

                        Intent intent = new Intent(this, GalleryActivity.class);
                        intent.putExtra("int", this.frameId);
                        intent.putExtra("position", this.position);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }
        }
    }


    /**
     * Used below API 33. When the system would show a rationale for neither permission, it opens
     * openAppSettingsDialog; otherwise it shows the package_sdcard dialog, whose OK button asks
     * again through grantStoragePermission and whose cancel button only closes it.
     */
    private void showStorageRationale() {


        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            openAppSettingsDialog();

        } else {

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(IntegerIds.package_sdcard);
            if (dialog.getWindow() != null) {
                // A transparent window background lets the layout's own shape show, and the copied
                // attributes are widened to MATCH_PARENT so the dialog spans the screen width.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
            }

            Button button1 = dialog.findViewById(ViewIds.cl_btn);
            Button button2 = dialog.findViewById(ViewIds.ok_btn);

            button1.setOnClickListener(view -> dismissDialog(dialog, view));
            dialog.show();
            // Setting this listener after show() still works because clicks are delivered on the
            // main thread only after this method returns.
            button2.setOnClickListener(view -> {

                grantStoragePermission(dialog, view);  // .. FOR REQUEST PERMISSION ..//

            });

        }
    }

    /**
     * The API 33 counterpart with the test the other way round: a rationale for either permission
     * shows the package_sdcard dialog, whose OK button asks again with code 0, and no rationale
     * for both leads to openAppSettingsDialog.
     */
    private void showPermissionRationale() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(IntegerIds.package_sdcard);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
            }

            Button button1 = dialog.findViewById(ViewIds.cl_btn);
            Button button2 = dialog.findViewById(ViewIds.ok_btn);

            button1.setOnClickListener(view -> closeDialog(dialog, view));
            dialog.show();
            button2.setOnClickListener(view -> {

                requestPermissionsAndDismiss(dialog, view);  // .. FOR REQUEST PERMISSION ..//

            });

        } else {
            openAppSettingsDialog();
        }

    }

    /**
     * Offers to open this app's system settings page, the remaining path once the permission
     * prompt will no longer appear; touching outside or the cancel button only closes the dialog.
     */
    public void openAppSettingsDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(IntegerIds.custom_gallery_dialog);

        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        Button button1 = dialog.findViewById(ViewIds.settings_btn);
        Button button2 = dialog.findViewById(ViewIds.canc_btn);

        dialog.show();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI tells the settings screen which app's details to show; the
                // dialog is dismissed before leaving.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The View parameter matches the click-listener shape so this can be used through a lambda; it
     * is not read.
     */
    private static void closeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog alert, View v) {
        alert.dismiss();
    }

    /**
     * Both branches call requestStoragePermission; only the API 29 and below branch also resets
     * stage. The dialog is dismissed after the request is made.
     */
    private void grantStoragePermission(Dialog alert, View v) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            this.stage = 0;
            requestStoragePermission();

        } else {
            requestStoragePermission();
        }
        alert.dismiss();
    }

    /**
     * Repeats the API 33 request with code 0, so a second denial comes back through
     * onRequestPermissionsResult and showPermissionRationale.
     */
    private void requestPermissionsAndDismiss(Dialog alert, View v) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        alert.dismiss();
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and READ_MEDIA_IMAGES with code 0, but only while
     * WRITE_EXTERNAL_STORAGE is not held; if it already is, nothing is requested and no callback
     * follows.
     */
    private void requestStoragePermission() {
        try {

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES}, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
