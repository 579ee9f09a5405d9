/*
 * Splash screen that animates its logo, settles ad consent, then counts a progress value from 0 to
 * 100 on a worker thread and opens LaunchPage at 100. onCreate either gathers consent through
 * ConsentManager, with onConsentUpdated as the callback, or calls startConsentFlow directly; an
 * AtomicBoolean makes that flow run once. When ads may be shown, the flow initializes MobileAds,
 * loads interstitial, app-open and native ads into fields (several of them public static), and
 * sets the tick speed from connectivity; otherwise a plain counter runs. progress is written by
 * the worker thread and read on the main thread through handler posts, and proceedOnFinish keeps
 * LaunchPage from opening again once it has been opened or the activity is destroyed.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.photoframe.layout.PreviewBitmaps;
import consent.ConsentManager;
import consent.ConsentStore;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity  {
    ProgressBar progressBar;
    TextView loadingText;
    ImageView iconImage1,iconImage2,iconImage3;
    TextView titleText;

    LinearLayout bannerLayout;
    /**
     * Sleep per progress step in the ad path, in milliseconds; startConsentFlow sets it to 64 when
     * online and 20 when offline.
     */
    int tickDelay;
    HomeKeyWatcher homeKeyWatcher;
    Animation layoutAnim,iconAnim1,iconAnim2,iconAnim3;
    /**
     * Built in startConsentFlow with a 45 000 ms span and 50 ms ticks; onTick keeps timeoutReached
     * false until onFinish sets it true.
     */
    public static CountDownTimer timeoutTimer;

    public static boolean timeoutReached=false;

    private boolean appOpenAdReady=false;

    public static InterstitialAd interstitialAd;

    private AppOpenAd appOpenAd;

    /**
     * Five native ad holders, each filled with one ad by its matching loadNativeAdSlot method and
     * exposed through adHolders in slot order.
     */
    app.ads.NativeAdState adSlot1;
    app.ads.NativeAdState adSlot2;
    app.ads.NativeAdState adSlot3;
    app.ads.NativeAdState adSlot4;
    app.ads.NativeAdState adSlot5;

    /**
     * startConsentFlow can be called several times from onCreate and onConsentUpdated; getAndSet
     * returns true on every call after the first, so the flow runs only once.
     */
    private final AtomicBoolean consentFlowStarted = new AtomicBoolean(false);


    /**
     * preloadNativeAd appends ads here as each one arrives, up to five per call; the field is
     * static, so the list is not tied to this activity instance.
     */
    public static ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Recreated by setupAds to hold adSlot1 to adSlot5 in order.
     */
    public static ArrayList<app.ads.NativeAdState> adHolders;

    /**
     * Only assigned in the ads branch of startConsentFlow, just before the interstitial load.
     */
    public static AdRequest adRequest;

    private ConsentManager consentManager;


    /**
     * Incremented on the worker thread and read by runnables posted to the main thread. Each
     * runnable reads the value current when it runs, not the one it was posted for, so the
     * runnable posted last after the loop ends reads 100.
     */
    private int progress = 0;
    public static int interstitialShowCount=0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from
     * worker threads run on the main looper.
     */
    private final Handler handler = new Handler();
    ConsentStore consentStore;

    /**
     * Cleared by openLaunchPage and onDestroy; reaching 100 leads on to LaunchPage only while this
     * is true.
     */
    boolean proceedOnFinish=true;

    private MyApplication application = MyApplication.getInstance();


    /**
     * Back before 100 ends the process. At 100 the press does nothing, because super is not
     * called.
     */
    @Override
    public void onBackPressed() {
        if(progress<100){
            System.exit(0);
        }
    }
    /**
     * Sends one native ad request; on success the ad is stored in adSlot5 and the slot is marked
     * loaded. No failure listener is set, so a failed load leaves the slot untouched.
     */
    private void loadNativeAdSlot5() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id));
            AdLoader adloader = builder.forNativeAd(nativeAd -> {
                adSlot5.setNativeAd(nativeAd);
                adSlot5.markLoaded();
            }).build();
            adloader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Must run before the slot loaders, because their callbacks write into the slot objects
     * created here.
     */
    private void setupAds() {
        adHolders = new ArrayList<>();

        adSlot1 = new app.ads.NativeAdState();
        adSlot2 = new app.ads.NativeAdState();
        adSlot3 = new app.ads.NativeAdState();
        adSlot4 = new app.ads.NativeAdState();
        adSlot5 = new app.ads.NativeAdState();

        adHolders.add(adSlot1);
        adHolders.add(adSlot2);
        adHolders.add(adSlot3);
        adHolders.add(adSlot4);
        adHolders.add(adSlot5);

        // load all five immediately
        loadNativeAdSlot1();
        loadNativeAdSlot2();
        loadNativeAdSlot3();
        loadNativeAdSlot4();
        loadNativeAdSlot5();
    }



    /**
     * A single loader asks for five native ads in one loadAds call, and each ad is added to
     * nativeAds as it arrives.
     */
    private void preloadNativeAd(){
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id));
        AdLoader adloader = builder.forNativeAd(nativeAd -> {

            try {
                nativeAds.add(nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).build();
        adloader.loadAds(new AdRequest.Builder().build(),5);
    }

    /**
     * Clearing proceedOnFinish first means a later update that still reads 100 does not start
     * LaunchPage again; finish closes the splash so it is not returned to.
     */
    private void openLaunchPage() {

        proceedOnFinish=false;

        startActivity(new Intent(this, LaunchPage.class));
        finish();
    }




    /**
     * appOpenAdReady is set only by the load callback. If loading has not finished by 100%,
     * LaunchPage opens without the ad.
     */
    private void showAppOpenAdOrProceed() {
        // In the ad branch, LaunchPage is opened from the content callback, after the ad is
        // dismissed or fails to show, rather than right away.
        if(appOpenAdReady && appOpenAd!=null){

            appOpenAd.show(this);

            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    openLaunchPage();


                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    openLaunchPage(); // handle failure
                }
            });
        }else{
            openLaunchPage();
        }
    }
    /**
     * Entry point once consent is settled. With ads allowed, it starts every ad load and, 900 ms
     * later, the timed progress thread. Otherwise, after 1 s, a plain thread counts to 100 and
     * opens LaunchPage with no ad step.
     */
    private void startConsentFlow() {
        if (consentFlowStarted.getAndSet(true)) return;
        if(application.canShowAds()){

            System.out.println("consent1   "+application.canShowAds());

            // The test device list, a fixed id plus one from resources, is set before
            // MobileAds.initialize and before the ad loads below.
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            testDeviceIds.add(getString(R.string.test_device_id));

            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

            MobileAds.initialize(this);

            adRequest = new AdRequest.Builder().build();
            // A successful load stores the interstitial in the static field; a failed load sets it
            // to null instead of keeping an older ad.
            InterstitialAd.load(SplashActivity.this, (getString(R.string.interstitial_ad_unit_id)), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("ContentValues", loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }
                    });

            // Only onAdLoaded sets appOpenAdReady; a failed load leaves it false, so
            // showAppOpenAdOrProceed goes straight to LaunchPage.
            AppOpenAd.load(this,getString(R.string.app_open_ad_unit_id) ,new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    System.out.println("openaddd11   "+loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    System.out.println("openaddd   "+appOpenAd);
                    appOpenAdReady = true;
                }
            });
            // Connectivity decides whether native ads are requested and how fast the bar moves.
            // Online, 100 steps of 64 ms take about 6.4 s; offline, 100 steps of 20 ms take about
            // 2 s, plus UI time in both cases.
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){
                setupAds();
                preloadNativeAd();

                tickDelay = 64;

            }else{
                tickDelay=20;
            }


            // onTick runs every 50 ms and keeps the flag false; onFinish sets it true once the 45
            // s have run out.
            timeoutTimer = new CountDownTimer(45000, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeoutReached=false;

                }

                @Override
                public void onFinish() {
                    timeoutReached=true;

                }
            };


            // Counting starts on a new worker thread 900 ms after the ad loads are requested.
            new Handler().postDelayed(() -> {

                startProgressThread();
            }, 900);
        }else{
            System.out.println("consent2   "+application.canShowAds());
            // No-ads path: each step sleeps 50 ms, so the bar reaches 100 about 5 s after the 1 s
            // delay, and the label carries a "Loading..." prefix.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (progress<100) {
                                progress=progress+1;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progress);
                                        loadingText.setText("Loading... " + progress + " %");
                                        // Only a runnable that sees 100 while proceedOnFinish is
                                        // still true opens LaunchPage; openLaunchPage then clears
                                        // the flag, so a second runnable that also reads 100 does
                                        // nothing.
                                        if(progress==100&&proceedOnFinish) {

                                            openLaunchPage();
                                        }

                                    }
                                });

                                // to control speed

                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();


                }
            }, 1000);

        }

    }



    /**
     * Runs on the main thread for each step, showing just the number and a percent sign. At 100 it
     * hands over to showAppOpenAdOrProceed, which chooses between the app-open ad and LaunchPage.
     */
    private void updateProgressUi() {
        progressBar.setProgress(progress);
        loadingText.setText( progress + " %");
        if (progress == 100&&proceedOnFinish) {
            showAppOpenAdOrProceed();


        }
    }

    /**
     * Runs on the worker thread for up to 100 steps, each posting a UI update and then sleeping
     * tickDelay ms. tickDelay is set before this thread starts.
     */
    private void runProgressLoop() {
        while (progress < 100) {
            progress++;

            // Update UI safely on main thread
            handler.post(this::updateProgressUi);

            try {
                Thread.sleep(tickDelay);
                //speed of bar
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the loop off the main thread, so its sleeps do not block the UI.
     */
    private void startProgressThread() {
        new Thread(this::runProgressLoop).start();
    }
    /**
     * Callback from gatherConsent. A form error still starts the flow, and so does canRequestAds
     * being true, which also stores consent. Both can happen in one call, and the AtomicBoolean
     * keeps the flow to a single run.
     */
    private void onConsentUpdated(FormError error) {
        if(error!=null){
            //failure
            System.out.println("enterto consent");
            startConsentFlow();
            Log.w("TAGsssssssssssss ", String.format("%s: %s", error.getErrorCode(), error.getMessage()));

        }
        if (consentManager.canRequestAds()) {
            System.out.println("enterto consent 1");
            consentStore.setConsentGiven(true);
            startConsentFlow();
        }
    }

    /**
     * Same pattern as the other slot loaders: one request, and the ad goes into adSlot1, which is
     * then marked loaded.
     */
    private void loadNativeAdSlot1() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id));
            AdLoader adloader = builder.forNativeAd(nativeAd -> {
                adSlot1.setNativeAd(nativeAd);
                adSlot1.markLoaded();
            }).build();
            adloader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAdSlot2() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id));
            AdLoader adloader = builder.forNativeAd(nativeAd -> {
                adSlot2.setNativeAd(nativeAd);
                adSlot2.markLoaded();
            }).build();
            adloader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAdSlot3() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id));
            AdLoader adloader = builder.forNativeAd(nativeAd -> {
                adSlot3.setNativeAd(nativeAd);
                adSlot3.markLoaded();
            }).build();
            adloader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAdSlot4() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id));
            AdLoader adloader = builder.forNativeAd(nativeAd -> {
                adSlot4.setNativeAd(nativeAd);
                adSlot4.markLoaded();
            }).build();
            adloader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout extend under the system bars while keeping the insets stable.
        super.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        try {
            setContentView(R.layout.activity_oper);
            homeKeyWatcher = new HomeKeyWatcher(this);
            progressBar = findViewById(R.id.progress_bar);
            loadingText = findViewById(R.id.loading_text);
            iconImage1 = findViewById(R.id.iconImage1);
            iconImage2 = findViewById(R.id.iconImage2);
            iconImage3 = findViewById(R.id.iconImage3);
            bannerLayout = findViewById(R.id.bannerLayout);
            titleText  = findViewById(R.id.name);
            // The title uses PreviewBitmaps' font at index 0, applied in bold.
            Typeface typeface = PreviewBitmaps.typeface(getApplicationContext(), PreviewBitmaps.fontName(0));

            // Apply it to text views
            titleText.setTypeface(typeface, Typeface.BOLD);
            layoutAnim = AnimationUtils.loadAnimation(this, R.anim.layout_anim);
            iconAnim1 = AnimationUtils.loadAnimation(this, R.anim.icon_anim);
            iconAnim2 = AnimationUtils.loadAnimation(this, R.anim.icon_anim);
            iconAnim3 = AnimationUtils.loadAnimation(this, R.anim.icon_anim);
            bannerLayout.startAnimation(layoutAnim);
            iconImage1.startAnimation(iconAnim1);
            iconImage2.startAnimation(iconAnim2);
            iconImage3.startAnimation(iconAnim3);
            consentStore = ConsentStore.getInstance(this);
            consentManager = ConsentManager.getInstance(getApplicationContext());
            // If no consent is stored yet, the flow starts from onConsentUpdated; if consent is
            // already stored, it starts here.
            if (!consentStore.isConsentGiven()) {
                consentManager.gatherConsent(this, this::onConsentUpdated);
            }else {
                System.out.println("enterto consent 2");
                startConsentFlow();
            }
            // Runs even after gatherConsent has begun: if ads can already be requested, the flow
            // starts now, and the callback's later call returns early.
            if (consentManager.canRequestAds()) {
                System.out.println("enterto consent 3");
                consentStore.setConsentGiven(true);
                startConsentFlow();
            }
            // Home or recent apps before 100 ends the process, like onBackPressed; from 100 on,
            // these events are ignored.
            homeKeyWatcher.setCallback(new HomeKeyWatcher.HomeKeyCallback() {
                @Override
                public void onHomeKeyPressed() {
                    if(progress<100){
                        System.exit(0);
                    }
                }

                @Override
                public void onRecentAppsPressed() {
                    if(progress<100){
                        System.exit(0);
                    }
                }
            });
            // setCallback has already created the receiver, so register really registers here; a
            // registration error is printed and the splash goes on without the watcher.
            try{
                homeKeyWatcher.register();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A progress thread still running for this instance must not open LaunchPage.
        proceedOnFinish=false;
        // Unregister receiver
        if (homeKeyWatcher != null) {
            // Nulling the field after unregistering means a repeated onDestroy skips the
            // unregister call.
            homeKeyWatcher.unregister();
            homeKeyWatcher = null;
        }
    }
}
