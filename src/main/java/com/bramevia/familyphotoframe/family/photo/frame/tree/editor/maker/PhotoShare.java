package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations.ImageViewer;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.NativeAdState;
import model.AppAd;

/**
 * The type Photo share.
 */
public class PhotoShare extends AppCompatActivity {

    /**
 * The Photo path.
 */
private String photoPath;
    /**
 * The Launch intent.
 */
Intent launchIntent;
    /**
 * The Photo view.
 */
ImageView photoView;
    /**
 * The Photo card.
 */
CardView photoCard;
    /**
 * The Share list.
 */
RecyclerView shareList;
    /**
 * The Metrics.
 */
DisplayMetrics metrics;

    /**
 * The Back layout.
 */
LinearLayout backLayout;
    /**
 * The Home button.
 */
ImageView homeButton;

    /**
 * The Ad banner.
 */
RelativeLayout adBanner;
    /**
 * The Ad Card.
 */
CardView adCard;
    /**
 * The Ad label.
 */
TextView adLabel;
    /**
 * The Loading text.
 */
TextView loadingText;
    /**
     * The currently shown native ad.
     */
private NativeAd nativeAd;

    /**
     * The Application.
     */
MyApplication app =  MyApplication.getInstance();

    /**
     * The Ads file path.
     */
public String adsFilePath;
    /**
     * The Ads list.
     */
RecyclerView adsList;
    /**
     * The All ads list.
     */
ArrayList allAds = new ArrayList();
    /**
     * The Shown ads list.
     */
ArrayList shownAds = new ArrayList();

    /**
     * Gets photo uri.
     *
     * @return the photo uri
     */
private Uri getPhotoUri() {
        // Wraps photoPath in a content URI from FileProvider with the authority package name plus
        // ".fileprovider". photoPath must already be set. If the file lies outside the provider's
        // configured paths, getUriForFile throws IllegalArgumentException, and onCreate's catch
        // then skips all later setup.
        File imagePath = new File(photoPath);
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imagePath);
        return contentUri;
    }

    /**
     * Is network available boolean.
     *
     * @param context the context
     * @return the boolean
     */
private boolean isNetworkAvailable(Context context) {
        // Returns true only when there is an active network and it reports connected. A null
        // active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * On back click.
     *
     * @param v the v
     */
private void onBackClick(View v){
        // Delegates to onBackPressed, which just finishes this activity.
        onBackPressed();

    }

    /**
     * Open home.
     *
     * @param v the v
     */
private void openHome(View v) {
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above LaunchPage if it is already in the
        // back stack. finish closes this screen as well.
        Intent intent = new Intent(getApplicationContext(), LaunchPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Open image viewer.
     *
     * @param v the v
     */
private void openImageViewer(View v){
        // The viewer gets the photo path under "filepath" and the marker "photoshare" under
        // "from".
        Intent intent = new Intent(this, ImageViewer.class);
        intent.putExtra("filepath",photoPath);
        intent.putExtra("from","photoshare");
        startActivity(intent);
    }

    /**
     * On back pressed.
     */
@Override
    public void onBackPressed() {

        // Finishes directly without calling super.
        finish();
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All setup runs inside one try block. The first exception stops every later step and is
        // only printed, so views set up after it stay unconfigured.
        try{

            setContentView(R.layout.activity_share_photo);

            adCard = findViewById(R.id.adCard);

            backLayout = (LinearLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener( v -> onBackClick(v));

        homeButton = findViewById(R.id.home_button);

        homeButton.setOnClickListener( v -> openHome(v));

            adBanner = findViewById(R.id.ad_banner);

            adLabel = findViewById(R.id.ad_label);

            loadingText = findViewById(R.id.loadingText);

           FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adContainer);

            // Ads are attempted only when a network is connected and the application allows ads.
            // Otherwise the whole banner is hidden.
            if (isNetworkAvailable(this) && app.canShowAds()) {

                if(SplashActivity.adHolders!=null && SplashActivity.adHolders.size()>0) {

                    // Picks one preloaded holder at random. For example, with 3 holders nextInt(3)
                    // yields 0, 1 or 2. If that one has not finished loading, a fresh request is
                    // made rather than trying another holder.
                    NativeAdState nativeAdState = SplashActivity.adHolders.get(new Random().nextInt(SplashActivity.adHolders.size()));
                    if (nativeAdState.isLoaded()) {
                        loadingText.setVisibility(View.GONE);
                        showNativeAd(frameLayout, nativeAdState.getNativeAd());
                    } else {
                        loadNativeAd(frameLayout);
                    }
                }
                else {
                    loadNativeAd(frameLayout);
                }
            } else {

               adBanner.setVisibility(View.GONE);

            }

        photoCard = findViewById(R.id.PhotoCard);
        photoView = findViewById(R.id.photoView);
        launchIntent = getIntent();
        // The photo path comes from the "path" extra, and Glide loads it only when it is non-null.
        photoPath = launchIntent.getExtras().getString("path");
        if(photoPath!=null){
            Glide.with(getApplicationContext()).load(photoPath).into(photoView);
        }


        // Screen metrics size the photo card so it is square at the full screen width. For
        // example, a 1080 px wide screen gives a 1080 x 1080 card.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        photoCard.getLayoutParams().width = (metrics.widthPixels);
        photoCard.getLayoutParams().height = (metrics.widthPixels);

        photoView.setOnClickListener(v->openImageViewer(v));

        shareList = findViewById(R.id.share_list);
// A horizontal list with no reversal, so targets read left to right in the order built below.
shareList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

PackageManager packageManager = getApplicationContext().getPackageManager();

Uri fileProviderUri = getPhotoUri();

    // Finds every activity that handles ACTION_SEND for any image type. This base intent is later
    // handed to the adapter and reused for each share.
    Intent baseShareIntent = new Intent(Intent.ACTION_SEND);
    baseShareIntent.setType("image/*");
    List resolveInfoList = packageManager.queryIntentActivities(baseShareIntent,
            0);

    List orderedTargets = new ArrayList();

    ArrayList takenIndexes = new ArrayList();

    ArrayList<String> targetApps = new ArrayList<String>();

    String WHATSAPP = "com.whatsapp";

    String FACEBOOK = "com.facebook.katana";

    String INSTAGRAM = "com.instagram.android";

    String HIKE = "com.hike.chat.stickers";

    String TWITTER = "com.twitter.android";

    String GMAIL =  "com.google.android.gm";

    String[] priorityTargets = {WHATSAPP,FACEBOOK,INSTAGRAM,HIKE,TWITTER,GMAIL};

    // Builds a package-name list that runs parallel to resolveInfoList, so index k in targetApps
    // refers to resolveInfoList.get(k).
    for(int i=0;i<resolveInfoList.size();i++){
        targetApps.add(((ResolveInfo)resolveInfoList.get(i)).activityInfo.packageName);
    }
    // Goes through the priority packages in their listed order. Every matching entry is appended,
    // since one package can expose several share activities, and each index is recorded. For
    // example, query results [A, P2, B, P1], where P1 has the first priority and P2 the second,
    // give the prefix [P1, P2].
    for(int j=0;j<priorityTargets.length;j++){
        if(targetApps.contains(priorityTargets[j])){
            for (int k=0;k<targetApps.size();k++){
                if(priorityTargets[j].equals(targetApps.get(k))){
                    orderedTargets.add((ResolveInfo) resolveInfoList.get(k));
                    takenIndexes.add(k);
                }
            }
        }
    }
    // Appends the remaining targets in their original query order. takenIndexes holds boxed
    // Integers, and contains(s) autoboxes s, so the check compares by value. Continuing the
    // example, the final order is [P1, P2, A, B].
    for (int s=0;s<resolveInfoList.size();s++){
        if(!takenIndexes.contains(s)){
            orderedTargets.add((ResolveInfo) resolveInfoList.get(s));
        }
    }


// Every item shares the same base intent and the same photo URI.
shareList.setAdapter(new ShareTargetAdapter(packageManager,orderedTargets,this,baseShareIntent,fileProviderUri));

            // The promotion file lives in a subfolder of the app's internal files directory.
            adsFilePath = getFilesDir().getPath() + File.separator +
                    ".Exampleto" + File.separator +"pramotionaladds.txt";
            adsList = findViewById(R.id.adsList);
            adsList.setLayoutManager(new GridLayoutManager(this, 3));
            // Starts the grid with the current shownAds, which is still empty here, so the grid
            // shows nothing until loadSharedAds installs a new adapter.
            adsList.setAdapter(new AdsAdapter(true));

            File promoFile = new File(adsFilePath);

            // adCard is hidden in both branches. The file's presence only decides whether the
            // promoted-app grid is loaded from the "share_ads" section.
            if(promoFile.exists()){
                try {
                    adCard.setVisibility(View.GONE);
                    loadSharedAds("share_ads");
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            else {

                adCard.setVisibility(View.GONE);


            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On options item selected boolean.
     *
     * @param item the item
     * @return the boolean
     */
@Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Load shared ads.
     *
     * @param sectionType the section type
     */
public void loadSharedAds(String sectionType){
        try{
            // Reads the whole file into text and parses it as JSON. The root needs an "all_ads"
            // array of objects, each with string fields app_number, app_name, app_icon_link and
            // app_play_store_link. It also needs an object under sectionType holding an
            // "app_numbers" string.
            allAds = new ArrayList();

            File file = new File(adsFilePath);

            StringBuilder text = new StringBuilder();

            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
            JSONObject jsonObject = new JSONObject(text.toString());
            JSONArray allAppsData = jsonObject.getJSONArray("all_ads");
            // getString throws JSONException for any missing field. That aborts the whole load in
            // the catch below, and shownAds and the grid keep their previous contents.
            for(int i=0;i<allAppsData.length();i++){
                JSONObject currentApp = allAppsData.getJSONObject(i);
                String appNumber = currentApp.getString("app_number");
                String appName = currentApp.getString("app_name");
                String appIcon = currentApp.getString("app_icon_link");
                String appStoreLink = currentApp.getString("app_play_store_link");

                AppAd ad = new AppAd();
                ad.setAppName(appName);
                ad.setAppIconLink(appIcon);
                ad.setAppNumber(appNumber);
                ad.setAppPlayStoreLink(appStoreLink);

                allAds.add(ad);
            }

            // Parses the same text again to read the section object.
            JSONObject jsonMainObject = new JSONObject(text.toString());
            JSONObject shareAds = jsonMainObject.getJSONObject(sectionType);
            // The numbers are split on commas only and matched exactly. A space after a comma
            // stays part of the next token, so that token does not match.
            String[] adStringsList = shareAds.getString("app_numbers").split(",");
            shownAds = new ArrayList();
            // shownAds follows the order of app_numbers, not of all_ads. Each number takes the
            // first ad with that number, unknown numbers are skipped, and a repeated number adds
            // the ad again. For example, "4,2,9" with only ads 2 and 4 defined gives [ad 4, ad 2].
            for(int j=0;j<adStringsList.length;j++) {
                for (int k = 0; k < allAds.size(); k++) {
                    AppAd appAd = (AppAd) allAds.get(k);
                    if (appAd.getAppNumber().equals(adStringsList[j])) {
                        shownAds.add(appAd);
                        break;
                    }
                }
            }
            // A new adapter makes the grid rebind against the freshly built shownAds.
            adsList.setAdapter(new AdsAdapter(false));
        }
        catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Show native ad.
     *
     * @param frameLayout the frame layout
     * @param ad the ad to show
     */
public void showNativeAd(FrameLayout frameLayout, NativeAd ad) {
        try {
            View adview;
            // Inflates the medium template without a parent and looks up the NativeAdView inside
            // it. After filling it, the container's previous content is replaced.
            adview = getLayoutInflater().inflate(R.layout.gnt_medium_template_view, null);

            NativeAdView nativeAdView = adview.findViewById(R.id.gntNativeAdView);

            populateNativeAd(ad, nativeAdView);

            frameLayout.removeAllViews();

            frameLayout.addView(adview);

            frameLayout.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
 * Fills the native ad view with the assets of the given ad.
 * @param nativeAd the ad to show
 * @param nativeAdView the view to fill
 */
    private void populateNativeAd(NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView nativeAdView) {

        try {


        // The media view is registered so the SDK can render the image or video into it. The
        // hierarchy listener makes any image child added later adjust its bounds to keep its
        // aspect ratio.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);

        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

                if(child instanceof ImageView){

                    ((ImageView)child).setAdjustViewBounds(true);
                }

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        // Each asset view is registered with the ad view before setNativeAd, so the SDK associates
        // clicks on those views with the ad.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action is made INVISIBLE, which keeps its space in the layout.
        // A missing icon is made GONE, which collapses it.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }



        // Binds the ad to the filled view and hides the loading text, for both the preloaded and
        // the freshly loaded paths.
        nativeAdView.setNativeAd(nativeAd);
        loadingText.setVisibility(View.GONE);
        // A lifecycle callback is attached only when the ad has video. Its onVideoEnd does nothing
        // beyond the default.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        if(videoController.hasVideoContent()){
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks(){
                @Override
                public void onVideoEnd(){
                    super.onVideoEnd();

                }
            });
        }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Requests one native ad for the unit id from resources. The listener fills and shows the ad
     * when it arrives, which may be after onCreate has returned.
     */
    private void loadNativeAd(FrameLayout frameLayout) {

        AdLoader.Builder nativeAdRequestBuilder ;
        nativeAdRequestBuilder = new AdLoader.Builder(
                getApplicationContext(),
                getString(R.string.ad_unit_id_native));

        nativeAdRequestBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // Release the previously shown ad before replacing it
                if (PhotoShare.this.nativeAd != null) {
                    PhotoShare.this.nativeAd.destroy();
                }

                // Keeps the ad so the next load can destroy it. Ads shown through showNativeAd
                // from the preloaded list are not stored here.
                PhotoShare.this.nativeAd = nativeAd;

                NativeAdView nativeAdView;

                // Here the template's root view itself is cast to NativeAdView, unlike
                // showNativeAd, which looks it up by id.
                nativeAdView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.gnt_medium_template_view, null);

                populateNativeAd(nativeAd, nativeAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
                loadingText.setVisibility(View.GONE);


            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * The type Share target adapter.
     */
static class ShareTargetAdapter extends RecyclerView.Adapter<ShareTargetAdapter.ShareTargetHolder> {

        /**
 * The Package manager.
 */
private final PackageManager packageManager;
        /**
 * The Inflater.
 */
private final LayoutInflater inflater;
        /**
 * The Resolve infos.
 */
List resolveInfos;
        /**
 * The Activity.
 */
Activity activity;
        /**
 * The Share intent.
 */
Intent shareIntent;
        /**
 * The File uri.
 */
Uri fileUri;

        /**
 * Instantiates a new Share target adapter.
 *
 * @param packageManager the package manager
 * @param orderedTargets the share targets, priority apps first
 * @param context the context
 * @param baseShareIntent the base share intent
 * @param fileProviderUri the file provider uri
 */
ShareTargetAdapter(final PackageManager packageManager, List orderedTargets,final Activity context, final Intent baseShareIntent, Uri fileProviderUri) {
            // The adapter keeps the ordered targets, the activity used for granting and launching,
            // one shared share intent and the photo URI.
            inflater = LayoutInflater.from(context);
            this.packageManager = packageManager;
            resolveInfos = orderedTargets;
            activity = context;
            shareIntent = baseShareIntent;
            fileUri = fileProviderUri;

        }

        /**
         * The type Share target holder.
         */
class ShareTargetHolder extends RecyclerView.ViewHolder {

            /**
 * The Label view.
 */
TextView labelView;
            /**
 * The Icon view.
 */
ImageView iconView;

            /**
 * Instantiates a new ShareTargetHolder target holder.
 *
 * @param view the view
 */
ShareTargetHolder(final View view) {
                super(view);

                // Binds the label and icon views from the share item layout.
                labelView = view.findViewById(R.id.target_name);
                iconView = view.findViewById(R.id.share_icon);

            }
        }

        /**
         * Share to app.
         *
         * @param position the position
         * @param view the view
         */
private void shareToApp(int position, View view){
            // Builds an explicit component from the tapped target. Before launching, it grants
            // that package read and write access to the content URI so the receiver can open the
            // photo. The single intent is reused across taps: the stream extra and component are
            // overwritten, and setFlags replaces all earlier flags. Any exception is swallowed, so
            // a failed launch gives no feedback.
            try{
                ResolveInfo info = (ResolveInfo) resolveInfos.get(position);
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    activity.grantUriPermission(activityInfo.applicationInfo.packageName,fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    shareIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


                shareIntent.setComponent(name);
                activity.startActivity(shareIntent);
            }
            catch (Exception e){

            }
        }

        @Override
        public int getItemCount() {
            // One item for each ordered target, priority apps first.
            return resolveInfos.size();
        }

        @Override
        public void onBindViewHolder(final ShareTargetHolder holder, int position) {
            bindShareTarget(holder, position);
        }

        /**
         * Bind share target.
         *
         * @param holder the holder
         * @param position the position
         */
public void bindShareTarget(final ShareTargetHolder holder, final int position) {

            // The label and icon are loaded from the PackageManager on every bind.
            holder.labelView.setText(((ResolveInfo)resolveInfos.get(position)).loadLabel(packageManager));
            holder.iconView.setImageDrawable(((ResolveInfo)resolveInfos.get(position)).loadIcon(packageManager));
            // Only the icon is clickable. The position is captured when the item is bound.
            holder.iconView.setOnClickListener( v -> shareToApp(position,v));


        }

        @Override
        public ShareTargetHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // Inflated without a parent, so the layout params from the item's XML root are not
            // applied here.
            View shareItem = inflater.inflate(R.layout.share_item_layout,null);
            ShareTargetHolder holder = new ShareTargetHolder(shareItem);

            return holder;
        }


    }

    /**
     * The type Ads adapter.
     */
public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.AdHolder> {
        /**
         * The Is promo.
         */
boolean isPromo;
        /**
         * The Metrics.
         */
DisplayMetrics metrics;


        /**
         * Instantiates a new Ads adapter.
         *
         * @param promo the promo
         */
public AdsAdapter(boolean promo){
            isPromo = promo;
            // Uses the activity's resources, which the inner class can reach through its outer
            // instance.
            metrics = getResources().getDisplayMetrics();
        }

        /**
         * The type Ad holder.
         */
public class AdHolder extends RecyclerView.ViewHolder{

            /**
             * The Icon view.
             */
public ImageView iconView;

            /**
             * The Title view.
             */
public TextView titleView;

            /**
             * Instantiates a new Ad holder.
             *
             * @param itemView the item view
             */
public AdHolder(final View itemView){
                super(itemView);
                iconView = itemView.findViewById(R.id.promo_icon);
                titleView = itemView.findViewById(R.id.promo_banner_text_view);

                // Makes the icon a square a sixth of the screen width, using integer division. For
                // example, 1080 / 6 gives 180 px, and 1000 / 6 gives 166 px.
                iconView.getLayoutParams().width = metrics.widthPixels / 6;
                iconView.getLayoutParams().height = metrics.widthPixels / 6;
            }
        }



        @Override
        public int getItemCount() {
                // Reads the outer activity's shownAds on every call, so the count reflects
                // whichever list loadSharedAds built last.
                return shownAds.size();
        }

        @Override
        public void onBindViewHolder(final AdHolder holder, int position) {
            bindAd(holder, position);
        }
        /**
         * Bind ad.
         *
         * @param holder the holder
         * @param position the position
         */
public void bindAd(final AdHolder holder, final int position) {
            AppAd appAd;
                 // Glide loads the icon from its link, and the title shows the app name.
                 appAd = (AppAd)shownAds.get(position);
            Glide.with(getApplicationContext()).load(appAd.getAppIconLink()).into(holder.iconView);
            holder.titleView.setText(appAd.getAppName());

            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // First tries a view intent limited to one store package, used only if it
                        // resolves. If it does not resolve, or it throws
                        // ActivityNotFoundException, an unrestricted view intent for the same link
                        // is used. Any other failure retries once with a plain VIEW intent and
                        // ignores errors.
                        Uri uri = Uri.parse(appAd.getAppPlayStoreLink());
                        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                        playStoreIntent.setPackage("com.android.vending");
                        if (playStoreIntent.resolveActivity(getPackageManager()) != null) {
                            try {
                                startActivity(playStoreIntent);
                            } catch (ActivityNotFoundException e) {
                                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(websiteIntent);
                            }
                        } else {
                            Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(websiteIntent);
                        }
                    } catch (Exception e1) {
                        try{
                            Uri uri = Uri.parse(appAd.getAppPlayStoreLink());
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            viewIntent.setData(uri);
                            startActivity(viewIntent);
                        }
                        catch (Exception e2){
                        }
                    }
                }

            });
        }

        @Override
        public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, so the item's XML layout params are
            // kept.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ads_icon_item_layout,parent,false);
            return new AdHolder(view);
        }
    }
    }
