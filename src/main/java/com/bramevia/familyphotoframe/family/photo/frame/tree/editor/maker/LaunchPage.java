/*
 * Runs the launch screen: a toolbar with a navigation drawer, home cards that open other screens
 * once a click animation ends, banner and native ads, and a grid of promoted apps. When a network
 * is up, onCreate starts two background downloads whose text is cached under the app files
 * directory and then parsed: one fills the promoted-app list for AdsAdapter, the other yields the
 * "more apps" link used by the drawer. Permission results rerun the font copy and ad refresh, and
 * open the creations screen if a creations-card click set pendingCreations first. The static
 * helpers let listeners and inner classes reach private members. Back presses go through the
 * drawer, an exit-ads screen or a two-press timer.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AttrIds;
import app.ads.LayoutIds;
import app.ads.StringIds;
import app.ads.ViewIds;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations.Creations;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.exit_adds.ExitAddsActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.FramesActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppAd;
import storage.StorageDirs;

/**
 * The activity is also the drawer's item listener: setupToolbarAndDrawer registers it, and
 * onNavigationItemSelected dispatches on the menu item id.
 */
public class LaunchPage extends androidx.appcompat.app.AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Source used by FetchMoreAppsTask, both from onCreate when online and from the drawer's
     * more-apps item while no link is cached yet.
     */
    public static String moreAppsUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Moreapps%2Fmore%20apps%20link.txt?alt=media&token";
    /**
     * Set by onAdLoaded when the overlay ad request succeeds. Being static, it is shared by every
     * instance of this page rather than owned by one.
     */
    public static NativeAd nativeAd;
    /**
     * Turned true in onAdLoaded and not cleared anywhere in this class, so it tells whether an
     * overlay ad has arrived at least once.
     */
    public static boolean adLoaded;
    /**
     * Built in onCreate as the files directory plus ".Exampleto/pramotionaladds.txt".
     * writePromoAds and loadAdsSection both need it set before they run.
     */
    public String adsFilePath;
    /**
     * Toast with a custom layout, built by initToast; toastText is the text view inside that
     * layout.
     */
    public Toast toast;
    public TextView toastText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * May be null, so onCreate checks it before calling canShowAds.
     */
    MyApplication app = MyApplication.getInstance();
    /**
     * allAds holds every entry parsed from the cached file. featuredAds holds the subset named by
     * one section, in the section's order, and AdsAdapter reads featuredAds directly.
     */
    ArrayList<AppAd> allAds = new ArrayList<>();
    ArrayList<AppAd> featuredAds = new ArrayList<>();
    RecyclerView adsList;
    /**
     * Download source for FetchAdsTask; the response is cached at adsFilePath.
     */
    String featuredAdsUrl = "    https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/dynamicads%2Ftextfile%2Fpramotionaladds.txt?alt=media&token";
    CardView cardPrimary, cardSecondary, cardTertiary, cardCreations, cardFrames;
    /**
     * Set true when the creations card's animation ends. onRequestPermissionsResult reads it to
     * decide whether a grant should open the Creations screen.
     */
    boolean pendingCreations;
    int permissionAttempts;
    Animation loaderAnimation;
    FrameLayout nativeAdContainer;
    RelativeLayout adOverlay;
    ImageView adImage;
    LinearLayout adsSection;
    /**
     * Two-press exit flag. The first back press sets it, and resetExitPending clears it 2000 ms
     * later.
     */
    boolean exitPending = false;
    DisplayMetrics displayMetrics;
    /**
     * Ad bound by loadNativeAd. When a newer ad arrives, the previous one is destroyed before this
     * is replaced.
     */
    private NativeAd currentAd;
    private DrawerLayout drawerLayout;
    private FrameLayout adContainer;
    /**
     * Read by onLoaderClicked. The overlay's close button and onKeyDown set it to false.
     */
    private boolean overlayShown = false;
    private LinearLayout loadingLayout;
    private TextView adLabel;
    /**
     * Same path as adsFilePath. onBackPressed uses its existence to pick the exit route.
     */
    private File adsFile;
    /**
     * Built in onCreate as the files directory plus "example/Jsondata.txt". It caches the response
     * of FetchMoreAppsTask.
     */
    private String jsonDataPath;
    /**
     * Null until loadMoreAppsLink parses a cached file. The drawer's more-apps item opens it
     * directly when set.
     */
    private String moreAppsLink;

    /**
     * Handler registered on the overlay. Having a click listener makes the overlay clickable, so
     * taps land here and do nothing rather than reaching the views beneath.
     */
    private static void onAdOverlayClicked(View view) {
    }

    /**
     * This and the following static helpers take the page as a parameter and forward to its
     * private member. Anonymous listeners and inner classes use them to read or write that state.
     */
    static void storePromoAds(LaunchPage page, String json) {
        page.writePromoAds(json);
    }

    static void storeJsonData(LaunchPage page, String json) {
        page.writeJsonData(json);
    }

    static String getMoreAppsLink(LaunchPage page) {
        return page.moreAppsLink;
    }

    static NativeAd getCurrentAd(LaunchPage page) {
        return page.currentAd;
    }

    /**
     * Used by the overlay's close button, so a later loader click is handled again.
     */
    static void setOverlayShown(LaunchPage page, boolean shown) {
        page.overlayShown = shown;
    }

    static void setCurrentAd(LaunchPage page, NativeAd ad) {
        page.currentAd = ad;
    }

    static void copyFontFor(LaunchPage page, String fontName, String targetDir) {
        page.copyFontAsset(fontName, targetDir);
    }

    static boolean isNetworkAvailableFor(LaunchPage page, Context context) {
        return page.isNetworkAvailable(context);
    }

    static void populateNativeAdFor(LaunchPage page, NativeAd ad, NativeAdView nativeAdView) {
        page.bindNativeAdView(ad, nativeAdView);
    }

    static void loadNativeAdFor(LaunchPage page, FrameLayout frameLayout) {
        page.loadNativeAd(frameLayout);
    }

    static void requestStoragePermissionFor(LaunchPage page) {
        page.requestStoragePermission();
    }


    /**
     * The toast layout is inflated with a root looked up in the current content view, so this must
     * run after setContentView, as onCreate does.
     */
    private void initToast() {
        View toastView = getLayoutInflater().inflate(LayoutIds.customToast, (ViewGroup) findViewById(ViewIds.toastRoot));
        this.toastText = (TextView) toastView.findViewById(ViewIds.toastText);
        Toast toast = new Toast(getApplicationContext());
        this.toast = toast;
        toast.setView(toastView);
    }

    /**
     * Copies one font asset into the folder targetDir under the same file name. An existing target is
     * left untouched, so a partial file from an earlier failed copy is never replaced.
     */
    private void copyFontAsset(String fontName, String targetDir) {
        try (InputStream asset = getAssets().open("fonts/" + fontName)) {
            String targetPath = targetDir + "/" + fontName;
            if (!new File(targetPath).exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(targetPath);
                // Copies in 1024-byte chunks, writing only the bytes each read returned. For
                // example, a 2500-byte font is written as 1024, 1024 and 452 bytes, and the next
                // read returns -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = asset.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                asset.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown, so CopyFontsTask goes on to the next font.
            e.printStackTrace();
        }
    }

    /**
     * Returns the ad icon's bitmap, or null when the ad has no icon or the icon has no drawable.
     * The cast expects a BitmapDrawable; any other drawable type throws ClassCastException to the
     * caller.
     */
    private Bitmap getAdBitmap(NativeAd ad) {
        NativeAd.Image icon = ad.getIcon();
        if (icon == null) {
            return null;
        }
        Drawable drawable = icon.getDrawable();
        if (drawable == null) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * The overlay starts INVISIBLE and the loader GONE. An INFINITE repeat count makes the
     * loader animation loop until cancelled. The overlay ad request starts last, after the views
     * it fills exist.
     */
    private void initViews() {
        // All lookups need the content view from onCreate to be set already.
        this.loadingLayout = (LinearLayout) findViewById(ViewIds.loadingLayout);
        this.nativeAdContainer = (FrameLayout) findViewById(ViewIds.nativeAdContainer);
        this.adOverlay = (RelativeLayout) findViewById(ViewIds.adOverlay);
        this.loaderAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.loading);
        this.adImage = (ImageView) findViewById(ViewIds.adImage);
        this.adLabel = (TextView) findViewById(ViewIds.adLabel);
        this.loadingLayout.setVisibility(View.GONE);
        this.adOverlay.setOnClickListener(view -> onAdOverlayClicked(view));
        this.adOverlay.setVisibility(View.INVISIBLE);
        this.loadingLayout.setOnClickListener(view -> onLoaderClicked(view));
        // Makes the loader animation loop until onLoaderClicked cancels it.
        this.loaderAnimation.setRepeatCount(Animation.INFINITE);
        loadOverlayAd();
    }

    /**
     * True only when an active network exists and reports itself connected. With no active network
     * the info is null and the result is false.
     */
    private boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Acts only while overlayShown is false. It stops the loader, hides and disables it, and hides
     * the overlay.
     */
    private void onLoaderClicked(View view) {
        if (!this.overlayShown) {
            // cancel stops the loop, reset returns the animation to its start so a later start
            // begins fresh, and clearAnimation detaches it from the layout.
            this.loaderAnimation.cancel();
            this.loaderAnimation.reset();
            this.loadingLayout.clearAnimation();
            this.loadingLayout.setVisibility(View.GONE);
            this.loadingLayout.setEnabled(false);
            this.adOverlay.setVisibility(View.GONE);
            this.overlayShown = false;
            if (this.adOverlay.getVisibility() != View.VISIBLE) {
                return;
            }
            if (adLoaded) {
                View overlay = getLayoutInflater().inflate(LayoutIds.nativeAdOverlay, null);
                NativeAdView nativeAdView = (NativeAdView) overlay.findViewById(ViewIds.nativeAdView);
                populateNativeAdView(nativeAd, nativeAdView);
                this.nativeAdContainer.removeAllViews();
                this.nativeAdContainer.addView(overlay);
            }
        }
    }

    /**
     * Posted by onBackPressed to run 2000 ms after the first press, closing the window for the
     * second press.
     */
    private void resetExitPending() {
        this.exitPending = false;
    }

    /**
     * The click animation is started and its listener attached in the same main-thread turn,
     * before any frame runs, so the listener still receives the end of the animation. Work for
     * this card happens in a listener object built with this page.
     */
    private void onTertiaryCardClicked(View view) {
        Animation clickAnimation = AnimationUtils.loadAnimation(this, AttrIds.cardClick);
        this.cardTertiary.startAnimation(clickAnimation);
        clickAnimation.setAnimationListener(new TertiaryCardAnimationListener(this));
    }

    /**
     * Same pattern as the tertiary card. The secondary card's follow-up work runs from its own
     * listener object once the animation ends.
     */
    private void onSecondaryCardClicked(View view) {
        Animation clickAnimation = AnimationUtils.loadAnimation(this, AttrIds.cardClick);
        this.cardSecondary.startAnimation(clickAnimation);
        clickAnimation.setAnimationListener(new SecondaryCardAnimationListener(this));
    }

    /**
     * Same pattern as the other cards. The primary card's follow-up work runs from its listener
     * object after the animation.
     */
    private void onPrimaryCardClicked(View view) {
        Animation clickAnimation = AnimationUtils.loadAnimation(this, AttrIds.cardClick);
        this.cardPrimary.startAnimation(clickAnimation);
        clickAnimation.setAnimationListener(new PrimaryCardAnimationListener(this));
    }

    /**
     * Callback of loadOverlayAd. When the ad's icon gives a bitmap, that bitmap is shown with the
     * ad label. Otherwise the label is hidden and the image's current drawable is started as an
     * animation.
     */
    private void onAdLoaded(NativeAd ad) {
        adLoaded = true;
        Bitmap adBitmap = getAdBitmap(ad);
        if (adBitmap != null) {
            this.adImage.setImageBitmap(adBitmap);
            this.adLabel.setVisibility(View.VISIBLE);
        } else {
            this.adLabel.setVisibility(View.GONE);
            // If the image's drawable is not an AnimationDrawable, or there is none, the cast or
            // call throws. The exception is logged, and the rest of the method still runs.
            try {
                ((AnimationDrawable) this.adImage.getDrawable()).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The ad is kept in the static field. The loader is hidden but re-enabled so it can take
        // clicks again.
        nativeAd = ad;
        this.loadingLayout.setVisibility(View.GONE);
        this.loadingLayout.setEnabled(true);
    }

    /**
     * Cancel button of the storage rationale dialog; it closes the dialog without requesting
     * anything.
     */
    private static void dismissPermissionDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * On API 29 and below the attempt counter is reset first. Both branches then make the same
     * request, whose result arrives in onRequestPermissionsResult.
     */
    private void onPermissionDialogAllowed(Dialog dialog, View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            this.permissionAttempts = 0;
            requestStoragePermission();
        } else {
            requestStoragePermission();
        }
        dialog.dismiss();
    }

    /**
     * Allow button of the media rationale dialog. It asks for READ_MEDIA_IMAGES and
     * WRITE_EXTERNAL_STORAGE under request code 0, then closes the dialog.
     */
    private void onMediaPermissionAllowed(Dialog dialog, View view) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        dialog.dismiss();
    }

    private static void dismissMediaDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds a SEND intent with a fixed recipient, the app name as subject and a short prompt as
     * text. The intent is restricted to one mail client package and wrapped in a chooser. Any
     * exception, such as no matching activity, shows a failure toast.
     */
    private void sendFeedbackEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(StringIds.appName));
            intent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback  :-)");
            intent.setType("text/html");
            intent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(intent, "Send mail"));
        } catch (Exception unused) {
            Toast.makeText(this, "Request failed try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds headline, body, call to action and icon into a compact native ad view. Optional fields
     * that are null are hidden. INVISIBLE keeps their space and GONE drops it. Any missing
     * view or bad cast is logged rather than thrown.
     */
    private void bindNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        try {
            MediaView mediaView = (MediaView) nativeAdView.findViewById(ViewIds.adMedia);
            nativeAdView.setMediaView(mediaView);
            // Images that the media view adds get adjustViewBounds, so they keep their aspect
            // ratio when scaled to fit.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewRemoved(View parent, View child) {
                }

                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }
                }
            });
            // The asset views are registered on the NativeAdView before setNativeAd runs, so the
            // ads SDK knows which views show which asset.
            nativeAdView.setHeadlineView(nativeAdView.findViewById(ViewIds.adHeadline));
            nativeAdView.setBodyView(nativeAdView.findViewById(ViewIds.adBody));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(ViewIds.adCallToAction));
            nativeAdView.setIconView(nativeAdView.findViewById(ViewIds.adIcon));
            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
            if (ad.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called only after every asset view is registered and filled.
            nativeAdView.setNativeAd(ad);
            VideoController videoController = ad.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                // The callback only calls super, so the end of a video triggers nothing extra
                // here.
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-size variant of bindNativeAdView that also binds price, star rating, store and a close
     * button. It has no try block, so a missing view or bad cast throws to the caller.
     */
    private void populateNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(ViewIds.adMedia);
        nativeAdView.setMediaView(mediaView);
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ((ImageView) child).setAdjustViewBounds(true);
                }
            }
        });
        nativeAdView.setHeadlineView(nativeAdView.findViewById(ViewIds.adHeadline));
        nativeAdView.setBodyView(nativeAdView.findViewById(ViewIds.adBody));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(ViewIds.adCallToAction));
        nativeAdView.setIconView(nativeAdView.findViewById(ViewIds.adIcon));
        nativeAdView.setPriceView(nativeAdView.findViewById(ViewIds.adPrice));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(ViewIds.adStars));
        nativeAdView.setStoreView(nativeAdView.findViewById(ViewIds.adStore));
        // Close clears the overlay container, hides the overlay and resets overlayShown. It then
        // starts loadNativeAd on the same container, so a fresh compact ad fills it when one
        // arrives.
        nativeAdView.findViewById(ViewIds.adClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaunchPage.this.nativeAdContainer.removeAllViews();
                LaunchPage.this.adOverlay.setVisibility(View.GONE);
                setOverlayShown(LaunchPage.this, false);
                loadNativeAdFor(LaunchPage.this, LaunchPage.this.nativeAdContainer);
            }
        });
        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price, store and rating are hidden with INVISIBLE when absent, so they keep their space
        // in the layout.
        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
        }
        // getStarRating returns a Double, so null means no rating; otherwise floatValue converts
        // it for the RatingBar.
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(ad);
        VideoController videoController = ad.getMediaContent().getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Each call makes one native ad request. On success, the previously held ad is destroyed, the
     * new one is stored, inflated and bound, and the container's old views are replaced by it.
     */
    private void loadNativeAd(FrameLayout frameLayout) {
        new AdLoader.Builder(getApplicationContext(), getString(StringIds.nativeAdUnitId)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // Destroying the previous ad before dropping the reference releases that ad's
                // resources instead of leaving them held.
                if (LaunchPage.getCurrentAd(LaunchPage.this) != null) {
                    LaunchPage.getCurrentAd(LaunchPage.this).destroy();
                }
                LaunchPage.setCurrentAd(LaunchPage.this, ad);
                NativeAdView nativeAdView = (NativeAdView) LaunchPage.this.getLayoutInflater().inflate(LayoutIds.nativeAd, null);
                LaunchPage.populateNativeAdFor(LaunchPage.this, ad, nativeAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests the overlay's native ad and routes it to onAdLoaded. The attached AdListener
     * overrides nothing, so a failed load changes no state and adLoaded keeps its value.
     */
    private void loadOverlayAd() {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getApplicationContext(), getString(StringIds.nativeAdUnitId));
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                LaunchPage.this.onAdLoaded(ad);
            }
        });
        adLoaderBuilder.withAdListener(new AdListener() {
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs after a denied storage request. If the platform says a rationale should be shown for
     * either permission, a custom dialog offers to ask again. Otherwise, as after a permanent
     * denial, the settings dialog is shown.
     */
    private void showStoragePermissionDialog() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Dialog dialog = new Dialog(this);
            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.permissionDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // MATCH_PARENT makes the dialog span the screen width.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
            }
            Button cancelButton = (Button) dialog.findViewById(ViewIds.dialogCancel);
            Button allowButton = (Button) dialog.findViewById(ViewIds.dialogAllow);
            cancelButton.setOnClickListener(view -> dismissPermissionDialog(dialog, view));
            // The allow listener is attached right after show in the same main-thread turn, before
            // any tap can be delivered.
            dialog.show();
            allowButton.setOnClickListener(view -> onPermissionDialogAllowed(dialog, view));
            return;
        }
        showSettingsDialog();
    }

    /**
     * Asks only when WRITE_EXTERNAL_STORAGE is not granted, requesting it together with
     * READ_MEDIA_IMAGES under code 0. Exceptions from the check or request are logged.
     */
    private void requestStoragePermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"}, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as showStoragePermissionDialog. Here Allow goes to onMediaPermissionAllowed and
     * Cancel to dismissMediaDialog; without a rationale the settings dialog is shown instead.
     */
    private void showMediaPermissionDialog() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.permissionDialog);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
            }
            Button cancelButton = (Button) dialog.findViewById(ViewIds.dialogCancel);
            Button allowButton = (Button) dialog.findViewById(ViewIds.dialogAllow);
            cancelButton.setOnClickListener(view -> dismissMediaDialog(dialog, view));
            dialog.show();
            allowButton.setOnClickListener(view -> onMediaPermissionAllowed(dialog, view));
            return;
        }
        showSettingsDialog();
    }

    /**
     * Needs the content view set first. getSupportActionBar is non-null only because
     * setSupportActionBar ran on the line before it.
     */
    private void setupToolbarAndDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(StringIds.appName));
        toolbar.setTitleTextColor(Color.parseColor("#000000"));
        this.drawerLayout = (DrawerLayout) findViewById(ViewIds.drawerLayout);
        androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, this.drawerLayout, toolbar, StringIds.navigationDrawerOpen, StringIds.navigationDrawerClose);
        this.drawerLayout.addDrawerListener(drawerToggle);
        // syncState after the listener is added makes the toolbar icon match the drawer's current
        // open or closed state.
        drawerToggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(ViewIds.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of a single tint.
        navigationView.setItemIconTintList(null);
        ((LinearLayout) navigationView.inflateHeaderView(LayoutIds.navHeader).findViewById(ViewIds.headerBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed closes the drawer first when it is open, so this header view acts
                // as a close button.
                LaunchPage.this.onBackPressed();
            }
        });
    }

    // Replaces the cached promotional ads file with the downloaded text.
    private void writePromoAds(String json) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(this.adsFilePath);
            // Creates the cache folder on first use. An existing file is removed and then written
            // anew with the whole response.
            file.getParentFile().mkdirs();
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fileOutputStream.write(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same write pattern as writePromoAds, but for jsonDataPath, which loadMoreAppsLink reads
     * back.
     */
    private void writeJsonData(String json) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(this.jsonDataPath);
            file.getParentFile().mkdirs();
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates an adaptive anchored banner as wide as the screen in dp. The size must be set before
     * loadAd. Exceptions are logged and leave the container as it is.
     */
    public void loadBanner() {
        try {
            BaseAdView adView = new AdView(this);
            adView.setAdUnitId(getString(StringIds.bannerAdUnitId));
            this.adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width in dp is pixels divided by density, truncated. For example, 1080 px at density
            // 2.75 gives 392.7, passed as 392.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the storage rationale is no longer offered. Settings opens this app's details
     * page through a "package:" URI so permissions can be granted there, and Cancel or a touch
     * outside closes it.
     */
    public void showSettingsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.settingsDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        Button settingsButton = (Button) dialog.findViewById(ViewIds.settingsButton);
        Button cancelButton = (Button) dialog.findViewById(ViewIds.settingsCancel);
        dialog.show();
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", LaunchPage.this.getPackageName(), null));
                LaunchPage.this.startActivity(intent);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    // Reads the cached ads file and shows the ads listed under the given section key.
    public void loadAdsSection(String sectionKey) {
        // Expects a JSON object with an "all_ads" array, each entry having app_number, app_name,
        // app_icon_link and app_play_store_link, plus an object under sectionKey whose
        // "app_numbers" is a comma-separated string.
        try {
            // allAds is replaced rather than appended to, so repeated loads do not duplicate
            // entries.
            this.allAds = new ArrayList<>();
            File file = new File(this.adsFilePath);
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append('\n');
            }
            bufferedReader.close();
            String json = sb.toString();
            JSONArray ads = new JSONObject(json).getJSONArray("all_ads");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                String appNumber = ad.getString("app_number");
                String appName = ad.getString("app_name");
                String appIconLink = ad.getString("app_icon_link");
                String playStoreLink = ad.getString("app_play_store_link");
                AppAd appAd = new AppAd();
                appAd.setAppName(appName);
                appAd.setAppIconLink(appIconLink);
                appAd.setAppNumber(appNumber);
                appAd.setAppPlayStoreLink(playStoreLink);
                this.allAds.add(appAd);
            }
            // Featured order follows the number list, and each number takes its first match in
            // allAds. For example, "3,1,9" over ads numbered 1 to 5 gives ad 3, then ad 1, and 9
            // is dropped. Parts are not trimmed, so " 1" matches nothing.
            String[] split = new JSONObject(json).getJSONObject(sectionKey).getString("app_numbers").split(",");
            this.featuredAds = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                String number = split[i];
                for (int j = 0; j < this.allAds.size(); j++) {
                    AppAd appAd = this.allAds.get(j);
                    if (appAd.getAppNumber().equals(number)) {
                        this.featuredAds.add(appAd);
                        break;
                    }
                }
            }
            // A parsing or read error jumps to the catch blocks before this line, so the adapter
            // is not replaced.
            this.adsList.setAdapter(new AdsAdapter(false));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a "playstorename" array of objects with a "moreapps" string. A missing file raises
     * an IOException that is logged, leaving moreAppsLink unchanged.
     */
    public void loadMoreAppsLink() {
        try {
            File file = new File(this.jsonDataPath);
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append('\n');
            }
            bufferedReader.close();
            JSONArray links = new JSONObject(sb.toString()).getJSONArray("playstorename");
            // Each entry overwrites the link, so the last entry wins. An empty array keeps the
            // previous value.
            for (int i = 0; i < links.length(); i++) {
                this.moreAppsLink = links.getJSONObject(i).getString("moreapps");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for every item, so NavigationView does not mark the chosen item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == ViewIds.navClose) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else if (itemId == ViewIds.navRate) {
            try {
                // Tries the store app first. If no activity resolves for it, or launching it
                // throws ActivityNotFoundException, the same page opens with a plain VIEW intent,
                // usually in a browser.
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                    }
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                }
            } catch (Exception e) {
                // Last attempt with a bare VIEW intent; any failure here is swallowed.
                try {
                    Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(storeUri);
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else if (itemId == ViewIds.navShare) {
            try {
                String subject = getString(StringIds.shareSubject);
                String text = getString(StringIds.shareText);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The shared text is the configured share string followed by this app's store page
                // link.
                intent.putExtra(Intent.EXTRA_TEXT, text + " https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, getTitle()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == ViewIds.navFeedback) {
            try {
                sendFeedbackEmail();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == ViewIds.navMoreApps) {
            try {
                // A cached link opens at once. Otherwise, when online, FetchMoreAppsTask only
                // downloads, caches and parses the link, so opening it takes another tap. When
                // offline, a toast asks for a connection.
                if (this.moreAppsLink != null) {
                    Uri uri = Uri.parse(this.moreAppsLink);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                } else if (isNetworkAvailable(this)) {
                    new FetchMoreAppsTask(moreAppsUrl).execute();
                } else {
                    Toast.makeText(this, "Please check the connection...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception repeats the same three-way choice, with the launch itself also
                // guarded.
                if (this.moreAppsLink != null) {
                    Uri uri = Uri.parse(this.moreAppsLink);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    e.printStackTrace();
                } else if (isNetworkAvailable(this)) {
                    new FetchMoreAppsTask(moreAppsUrl).execute();
                } else {
                    Toast.makeText(this, "Please check the connection...", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (itemId == ViewIds.navBirthdayApp) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == ViewIds.navNameArtApp) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.name.photo.art.creation.photos.editor");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == ViewIds.navNaturePhotoApp) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.nature.photo.editor.background.changer.eraser.nature.photo.frames");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.android.vending");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == ViewIds.navExit) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            // The HOME intent sends the app to the background instead of finishing it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Returning false here also leaves the drawer open after an item is chosen, except for
        // close, which shuts it explicitly.
        return false;
    }

    /**
     * The order matters: an open drawer is closed first. Then, if the promo cache file exists, the
     * exit-ads screen opens and this activity stays. Only without that file does the two-press
     * rule apply.
     */
    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else if (this.adsFile.exists()) {
            startActivity(new Intent(getApplicationContext(), ExitAddsActivity.class));
        } else if (this.exitPending) {
            super.onBackPressed();
        } else {
            this.exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // A second press within 2000 ms reaches super.onBackPressed and leaves. After the
            // delay, resetExitPending clears the flag and the next press only warns again.
            new Handler(Looper.getMainLooper()).postDelayed(() -> resetExitPending(), 2000L);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The whole setup is one try block, so an exception at any step is logged and every later
        // step is skipped.
        try {
            setContentView(LayoutIds.activityLaunch);
            setupToolbarAndDrawer();
            this.adsSection = (LinearLayout) findViewById(ViewIds.adsSection);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(ViewIds.bannerLayout);
            this.adContainer = (FrameLayout) findViewById(ViewIds.bannerContainer);
            // The banner loads only when a network is up, the application instance exists and
            // canShowAds allows it; otherwise its layout is hidden.
            if (!isNetworkAvailable(this) || this.app == null || !this.app.canShowAds()) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                loadBanner();
                relativeLayout.setVisibility(View.VISIBLE);
            }
            StringBuilder jsonPath = new StringBuilder();
            jsonPath.append(getFilesDir());
            String separator = File.separator;
            jsonPath.append(separator);
            jsonPath.append("example");
            jsonPath.append(separator);
            jsonPath.append("Jsondata.txt");
            this.jsonDataPath = jsonPath.toString();
            // When online, the task fetches, caches and then parses the link. When offline, the
            // copy cached by an earlier run is parsed instead.
            if (isNetworkAvailable(this)) {
                try {
                    new FetchMoreAppsTask(moreAppsUrl).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                loadMoreAppsLink();
            }
            initToast();
            initViews();
            // On API 33 and above the notification permission is requested at start. Its result
            // also reaches onRequestPermissionsResult, which reruns the font copy and ads refresh.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
            }
            this.displayMetrics = new DisplayMetrics();
            this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            this.prefsEditor = this.prefs.edit();
            // Resets the "dials" preference to 0 on every create. commit writes it synchronously.
            this.prefsEditor.putInt("dials", 0);
            this.prefsEditor.commit();
            getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
            this.cardPrimary = (CardView) findViewById(ViewIds.cardPrimary);
            this.cardSecondary = (CardView) findViewById(ViewIds.cardSecondary);
            this.cardTertiary = (CardView) findViewById(ViewIds.cardTertiary);
            this.cardCreations = (CardView) findViewById(ViewIds.cardCreations);
            this.cardFrames = (CardView) findViewById(ViewIds.cardFrames);
            this.cardCreations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Animation clickAnimation = AnimationUtils.loadAnimation(LaunchPage.this, AttrIds.cardClick);
                    LaunchPage.this.cardCreations.startAnimation(clickAnimation);
                    clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Set before the permission checks, so a grant that arrives later
                            // through onRequestPermissionsResult can still open Creations.
                            LaunchPage.this.pendingCreations = true;
                            // API 34 and above opens Creations with no check. Exactly API 33 needs
                            // READ_MEDIA_IMAGES, and API 29 and below needs both read and write
                            // storage.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                LaunchPage.this.startActivity(new Intent(LaunchPage.this.getApplicationContext(), Creations.class));
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(LaunchPage.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(LaunchPage.this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                } else {
                                    LaunchPage.this.startActivity(new Intent(LaunchPage.this.getApplicationContext(), Creations.class));
                                }
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(LaunchPage.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(LaunchPage.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                                    LaunchPage.this.startActivity(new Intent(LaunchPage.this.getApplicationContext(), Creations.class));
                                    return;
                                }
                                LaunchPage.this.permissionAttempts = 0;
                                requestStoragePermissionFor(LaunchPage.this);
                            } else if (ContextCompat.checkSelfPermission(LaunchPage.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(LaunchPage.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                LaunchPage.this.permissionAttempts = 0;
                                requestStoragePermissionFor(LaunchPage.this);
                            } else {
                                LaunchPage.this.startActivity(new Intent(LaunchPage.this.getApplicationContext(), Creations.class));
                            }
                        }
                    });
                }
            });
            this.cardFrames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Animation clickAnimation = AnimationUtils.loadAnimation(LaunchPage.this, AttrIds.cardClick);
                    LaunchPage.this.cardFrames.startAnimation(clickAnimation);
                    clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            LaunchPage.this.startActivity(new Intent(LaunchPage.this.getApplicationContext(), FramesActivity.class));
                        }
                    });
                }
            });
            this.cardTertiary.setOnClickListener(view -> onTertiaryCardClicked(view));
            this.cardSecondary.setOnClickListener(view -> onSecondaryCardClicked(view));
            this.cardPrimary.setOnClickListener(view -> onPrimaryCardClicked(view));
            // Font copying runs on a background task on every create. copyFontAsset skips fonts
            // already present.
            new CopyFontsTask().execute();
            StringBuilder adsPath = new StringBuilder();
            adsPath.append(getFilesDir().getPath());
            adsPath.append(separator);
            adsPath.append(".Exampleto");
            adsPath.append(separator);
            adsPath.append("pramotionaladds.txt");
            this.adsFilePath = adsPath.toString();
            this.adsList = (RecyclerView) findViewById(ViewIds.adsList);
            // Three-column grid. The first adapter reads featuredAds while it is still empty,
            // until loadAdsSection installs a new adapter.
            this.adsList.setLayoutManager(new GridLayoutManager(this, 3));
            this.adsList.setAdapter(new AdsAdapter(true));
            // The download result replaces the cache and reloads the list when it finishes on the
            // main thread.
            if (isNetworkAvailable(this)) {
                try {
                    new FetchAdsTask(this.featuredAdsUrl).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A cache from an earlier run is shown at once, before any running download completes.
            this.adsFile = new File(this.adsFilePath);
            if (this.adsFile.exists()) {
                try {
                    this.adsSection.setVisibility(View.GONE);
                    loadAdsSection("main_ads");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.adsSection.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the first press of BACK is handled. Repeats from holding the key and
        // all other keys return false.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return false;
        }
        // With no visible overlay, the key goes to the default handling.
        if (this.adOverlay == null || this.adOverlay.getVisibility() != View.VISIBLE) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // A visible overlay is closed by back instead: a new overlay ad is requested, the
        // container is emptied and the overlay is hidden. Returning false keeps the event
        // unconsumed here.
        loadOverlayAd();
        this.nativeAdContainer.removeAllViews();
        this.adOverlay.setVisibility(View.GONE);
        this.overlayShown = false;
        return false;
    }

    /**
     * Every request in this class uses code 0, so this handles storage, media and notification
     * results alike. The font copy and ads refresh rerun whatever the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        new CopyFontsTask().execute();
        if (isNetworkAvailable(this)) {
            try {
                new FetchAdsTask(this.featuredAdsUrl).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            this.adsFile = new File(this.adsFilePath);
            if (this.adsFile.exists()) {
                try {
                    this.adsSection.setVisibility(View.GONE);
                    loadAdsSection("main_ads");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.adsSection.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first result decides success. An empty result array, as from an interrupted
        // request, counts as a denial.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Below API 33 a denial leads to the storage rationale or settings dialog. At API 33
            // the media dialog is shown only if a creations click is pending.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                showStoragePermissionDialog();
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                if (this.pendingCreations) {
                    showMediaPermissionDialog();
                }
            } else {
                // permissions and grantResults are parallel arrays of equal length, so index i pairs a
                // permission with its result.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int result = grantResults[i];
                    // For example, with WRITE_EXTERNAL_STORAGE first and denied but
                    // READ_MEDIA_IMAGES second and granted, Creations still opens when a creations
                    // click is pending.
                    if (permission.equals("android.permission.READ_MEDIA_IMAGES") && result == PackageManager.PERMISSION_GRANTED && this.pendingCreations) {
                        startActivity(new Intent(getApplicationContext(), Creations.class));
                    }
                }
            }
        } else {
            try {
                // A granted first result opens Creations only when a creations click started the
                // request.
                if (this.pendingCreations) {
                    startActivity(new Intent(getApplicationContext(), Creations.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads the promoted-app text on a worker thread. On the main thread it caches the text
     * with writePromoAds and reloads the "main_ads" section.
     */
    private class FetchAdsTask extends AsyncTask<String, Void, String> {
        String url;
        private HttpURLConnection connection;

        FetchAdsTask(String url) {
            this.url = url;
        }

        /**
         * Connect timeout is 10 seconds. Lines are joined without separators, which JSON parsing
         * tolerates. Any failure is logged and leaves whatever text was read so far, often an
         * empty string.
         */
        protected String fetchUrlText(String... params) {
            StringBuilder sb = new StringBuilder();
            try {
                this.connection = (HttpURLConnection) new URL(this.url).openConnection();
                this.connection.setConnectTimeout(10000);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(this.connection.getInputStream())));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.connection.disconnect();
            }
            return sb.toString();
        }

        /**
         * An empty response, as after a failed download, keeps the old cache and list untouched.
         */
        protected void handleAdsResponse(String response) {
            super.onPostExecute(response);
            if (!response.isEmpty()) {
                try {
                    LaunchPage.storePromoAds(LaunchPage.this, response);
                    LaunchPage.this.adsSection.setVisibility(View.GONE);
                    LaunchPage.this.loadAdsSection("main_ads");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread.
         * The file write and view updates therefore happen on the main thread.
         */
        @Override
        protected String doInBackground(String... params) {
            return fetchUrlText(params);
        }

        @Override
        protected void onPostExecute(String response) {
            handleAdsResponse(response);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Copies every asset under "fonts" into a "fonts" folder inside the directory from
     * StorageDirs.getAppDir, on a worker thread. It is started from onCreate and from each
     * permission result.
     */
    public class CopyFontsTask extends AsyncTask<String, Void, String> {
        protected String copyFontsFromAssets(String... params) {
            File file = new File(StorageDirs.getAppDir(LaunchPage.this.getApplicationContext()).getPath() + File.separator + "fonts");
            try {
                String[] list = LaunchPage.this.getAssets().list("fonts");
                // mkdir creates only the last folder level, so the app directory must already
                // exist; otherwise each copy fails inside copyFontAsset and is logged.
                if (!file.exists()) {
                    file.mkdir();
                }
                for (String fontName : list) {
                    LaunchPage.copyFontFor(LaunchPage.this, fontName, file.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "Executed";
        }

        /**
         * The post-execute and progress hooks have empty bodies, so the task does nothing once
         * copying ends.
         */
        protected void onFontsCopied(String result) {
        }

        protected void onFontsProgress(Void... voidArr) {
        }

        @Override
        protected String doInBackground(String... params) {
            return copyFontsFromAssets(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onFontsCopied(result);
        }

        @Override
        protected void onProgressUpdate(Void... voidArr) {
            onFontsProgress(voidArr);
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Grid adapter over the page's featuredAds list. The item count and bound items are read live
     * from that field.
     */
    public class AdsAdapter extends RecyclerView.Adapter {
        boolean isFeatured;
        DisplayMetrics screenMetrics;

        public AdsAdapter(boolean featured) {
            this.isFeatured = featured;
            this.screenMetrics = LaunchPage.this.getResources().getDisplayMetrics();
        }

        @Override
        public int getItemCount() {
            return LaunchPage.this.featuredAds.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindAd((AdViewHolder) viewHolder, position);
        }

        public void bindAd(AdViewHolder adViewHolder, int position) {
            AppAd appAd = LaunchPage.this.featuredAds.get(position);
            // The icon is loaded from its link asynchronously into the item's image view.
            com.bumptech.glide.Glide.with(LaunchPage.this.getApplicationContext()).load(appAd.getAppIconLink()).into(adViewHolder.adImage);
            adViewHolder.adTitle.setText(appAd.getAppName());
            adViewHolder.adImage.setOnClickListener(view -> openAdStore(appAd, view));
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.adItem, viewGroup, false));
        }

        /**
         * Same fallback chain as the drawer's rate item. It tries the store app, then a plain VIEW
         * intent when the store app does not resolve or throws, and finally a bare VIEW intent
         * whose failure is ignored.
         */
        private void openAdStore(AppAd appAd, View view) {
            try {
                Uri storeUri = Uri.parse(appAd.getAppPlayStoreLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(LaunchPage.this.getPackageManager()) != null) {
                    try {
                        LaunchPage.this.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        LaunchPage.this.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                    }
                } else {
                    LaunchPage.this.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                }
            } catch (Exception e) {
                try {
                    Uri storeUri = Uri.parse(appAd.getAppPlayStoreLink());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(storeUri);
                    LaunchPage.this.startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * Icons are sized to one sixth of the screen width in both dimensions. For example, a 1080
         * px wide screen gives 180 × 180 px icons in the three-column grid.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public ImageView adImage;
            public TextView adTitle;

            public AdViewHolder(View view) {
                super(view);
                this.adImage = (ImageView) view.findViewById(ViewIds.adItemIcon);
                this.adTitle = (TextView) view.findViewById(ViewIds.adItemName);
                this.adImage.getLayoutParams().width = AdsAdapter.this.screenMetrics.widthPixels / 6;
                this.adImage.getLayoutParams().height = AdsAdapter.this.screenMetrics.widthPixels / 6;
            }
        }
    }

    /**
     * Same download logic as FetchAdsTask, with a 10-second connect timeout and joined lines. A
     * non-empty response is written to jsonDataPath and parsed by loadMoreAppsLink; an empty one
     * leaves the cache and link as they were.
     */
    class FetchMoreAppsTask extends AsyncTask<String, Void, String> {
        String url;
        private HttpURLConnection connection;

        FetchMoreAppsTask(String url) {
            this.url = url;
        }

        protected String fetchUrlText(String... params) {
            StringBuilder sb = new StringBuilder();
            try {
                this.connection = (HttpURLConnection) new URL(this.url).openConnection();
                this.connection.setConnectTimeout(10000);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(this.connection.getInputStream())));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.connection.disconnect();
            }
            return sb.toString();
        }

        protected void handleMoreAppsResponse(String response) {
            super.onPostExecute(response);
            if (!response.isEmpty()) {
                try {
                    LaunchPage.storeJsonData(LaunchPage.this, response);
                    LaunchPage.this.loadMoreAppsLink();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            return fetchUrlText(params);
        }

        @Override
        protected void onPostExecute(String response) {
            handleMoreAppsResponse(response);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
