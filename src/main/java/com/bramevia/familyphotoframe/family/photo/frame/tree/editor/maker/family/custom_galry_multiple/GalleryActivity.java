/*
 * Shows a picker that collects the photos a chosen frame needs. onCreate reads the frame index and
 * the position from the intent, and maps the position to how many photos the frame takes
 * (maxCount). It then sets up the toolbar, the counters and an optional banner ad, and builds a
 * FramePhotoPicker over the list and container views. On Android 14 and later, tapping the pick
 * card requests media permissions, and any grant rebuilds the picker. onResume also rebuilds the
 * picker, and hides both permission cards once READ_MEDIA_IMAGES is granted. The static loadStatus
 * is reset to 0 before each clearFrameViews call and read right after; a value of -1 finishes the
 * activity.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.custom_galry_multiple;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.hlistview.widget.HListView;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import frame.photo.picker.FramePhotoPicker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.Map;

import app.ads.ColorIds;
import app.ads.DrawableIds;
import app.ads.LayoutIds;
import app.ads.StringIds;
import app.ads.ViewIds;

public class GalleryActivity extends AppCompatActivity
{
    /**
     * Static, so it is shared by every instance. Each rebuild of the picker sets it to 0, and it
     * is then compared with -1 right after clearFrameViews.
     */
    public static int loadStatus = 0;
    public static int imageIndex;
    /**
     * Both are set by initToast on every onCreate, so the latest activity's toast replaces any
     * earlier one.
     */
    public static Toast customToast;
    public static TextView toastText;

    /**
     * Read only by onKeyDown; while it is null, the back key goes straight to the default
     * handling.
     */
    RelativeLayout overlayLayout;

     FrameLayout overlayFrame;
    private ActivityResultLauncher permissionLauncher;
    private TextView selectedText;
    public int mainTab;
    public int position;
    private FramePhotoPicker photoGridLoader;
    /**
     * Captured when the activity object is built, and used only for the canShowAds check.
     */
    MyApplication app = MyApplication.getInstance();
    /**
     * Comes from the "max" intent extra in onCreate, with 12 as the default, and is passed
     * unchanged to every picker built here.
     */
    int maxSelect;
    HListView photoList;
    LinearLayout photoContainer;
    LinearLayout extraLayout;

    CardView permissionCard;
    CardView pickCard;

    /**
     * Inflates the custom toast layout and keeps both the Toast and its text view in static
     * fields.
     */
    private void initToast()
    {
        View toastView = getLayoutInflater().inflate(LayoutIds.toast_layout, (ViewGroup) findViewById(ViewIds.toast_layout_root));
        toastText = (TextView) toastView.findViewById(ViewIds.toast_text);
        Toast toast = new Toast(this);
        customToast = toast;
        toast.setView(toastView);
        customToast.getXOffset();
    }
    int frameIndex;
    public String albumName;
    public int maxCount;
    private TextView titleText;
    private TextView counterText;
    /**
     * containsValue(TRUE) treats a partial grant as success. For example,
     * {READ_MEDIA_IMAGES=false, READ_MEDIA_VISUAL_USER_SELECTED=true} still rebuilds the picker,
     * while an all-false map leaves the screen unchanged.
     */
    private void onPermissionsResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.TRUE))
        {
            {System.out.println("trfbfbb2556");

                // Replaces the earlier picker, reusing the same views and the maxCount already
                // worked out in onCreate.
                photoGridLoader = new FramePhotoPicker(this, this.photoContainer,this.photoList, this.extraLayout,maxSelect,albumName,frameIndex,mainTab,position,maxCount);
                loadStatus = 0;
                this.photoGridLoader.clearFrameViews();


                // Only a change made during clearFrameViews can move loadStatus off the 0 set just
                // above.
                if (loadStatus == -1) {
                    finish();
                }

            }
        }

    }
    /**
     * The request is launched only on API 34 (UPSIDE_DOWN_CAKE) and above; on lower versions the
     * tap does nothing.
     */
    private void requestMediaPermissions(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionLauncher.launch(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            });
        }
    }


    /**
     * Installs the toolbar as the action bar with an empty title and a back arrow. It must run
     * before the findViewById calls in onCreate that read toolbar views.
     */
    private void setupToolbar() {
        setContentView(LayoutIds.frame_photo_picker);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbarsingle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.backarrow);
    }

    public boolean isNetworkAvailable() {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A network that is still
        // connecting also counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The adaptive banner width is given in dp. For example, 1080 px at density 2.75 gives 392.7,
     * which is cut to 392. The size is set before loadAd, after the view is added to the
     * container.
     */
    public void loadAdBanner() {
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.adContainer);
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(StringIds.admob_banner));
        frameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        adView.loadAd(adRequest);
    }
    /**
     * Counts of 0 and 1 use the singular wording. For example, count 3 with maxCount 4 shows "3
     * Photos are selected." and "3/4".
     */
    public void updateSelectionCount(int count) {
        if (count <= 1) {
            selectedText.setText(count + " Photo" + " is selected.");
        } else {
            selectedText.setText(count+ " Photos are selected.");
        }
        counterText.setText(count+"/"+maxCount);
    }

    /**
     * Builds a dialog with no title and a transparent background. Its open-settings button leaves
     * for the system app settings, and its cancel button just closes it.
     */
    public void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        // Window.FEATURE_NO_TITLE has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_permission);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // The dialog spans the full screen width behind its transparent
            // background.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        Button buttonOk = (Button) dialog.findViewById(ViewIds.btn_open_settings);
        Button cancelButton = (Button) dialog.findViewById(ViewIds.btn_cancel);

        dialog.show();
        // The listeners are attached after show(), which works because the buttons already exist
        // once setContentView has run.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // This action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The
                // "package:<name>" data opens this app's own page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.frame_photo_picker);
        setupToolbar();
        TextView title = (TextView) findViewById(ViewIds.toolbar_title);
        title.setText(getResources().getString(StringIds.picktitle) );
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf");
        title.setTypeface(typeface);
        getIntent().getExtras();

        Intent intent= getIntent();
        // The intent must carry extras, since getExtras() returns null otherwise and this line
        // throws; a missing "int" key reads as 0.
        frameIndex = intent.getExtras().getInt("int");

        // albumName and mainTab are fixed here and are only passed through to the picker.
        albumName= "Family Frames";
        // Placeholder until the position mapping below sets the real count.
        maxCount= 1;
        position = intent.getExtras().getInt("position");
        mainTab=1;
        initToast();
        ((Toolbar) findViewById(ViewIds.toolbarsingle)).setTitleTextColor(getResources().getColor(ColorIds.white));
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(ViewIds.undoredolayout);
        // The banner is loaded and its container shown only when a network is up and the
        // application allows ads; otherwise the container is removed from the layout.
        if (isNetworkAvailable()  && app.canShowAds()) {
            loadAdBanner();
            relativeLayout.setVisibility(View.VISIBLE);

        } else {
            relativeLayout.setVisibility(View.GONE);
        }




        photoList = (HListView) findViewById(ViewIds.photolist);
        photoContainer = (LinearLayout)  findViewById(ViewIds.image_holder);
        extraLayout = (LinearLayout)  findViewById(ViewIds.cancel_linear);
        selectedText = (TextView) findViewById(ViewIds.txtvw_title);
        counterText =  (TextView) findViewById(ViewIds.count_txt);
        selectedText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        selectedText =  (TextView) findViewById(ViewIds.txtvw_title);
        counterText =  (TextView) findViewById(ViewIds.count_txt);
        String counter = "0/"+maxCount;
        counterText.setText(counter);

        // Read again with getIntExtra, which, unlike getExtras().getInt, does not throw when there
        // are no extras.
        maxSelect = getIntent().getIntExtra("max", 12);
        titleText = title;
        // The multi-picture title is the default; the single-photo branch below replaces it.
        titleText.setText(getResources().getString(StringIds.multipictitle ));

        // Number of photos the selected frame takes
        if (position == 14 || position == 15 || position == 16 || position == 17 || position == 18 || position == 19 || position == 20 || position == 21 || position == 22 || position == 23 || position == 24 || position == 25 || position == 26 || position == 27)
        {
            // The chain maps position 0–4 to 2, 5–13 to 3, 14–27 to 4, 28–34 to 5, 35–41 to 6,
            // 42–44 to 7, 45 to 8, 46–47 to 9 and 48 to 12. For example, position 20 gets 4.
            maxCount= 4;
        }
        else if (position == 35 || position == 36 || position == 37 || position == 38 || position == 39 || position == 40 || position == 41)
        {
            maxCount= 6;
        }
        else if (position == 42 || position == 43 || position == 44)
        {
            maxCount= 7;
        }
        else if (position ==45)
        {
            maxCount= 8;
        }
        else if (position == 5 || position == 6 || position == 7 || position == 8 || position == 9 || position == 10 || position == 11 || position ==12|| position ==13)
        {
            maxCount = 3;
        }
        else if (position == 0 || position == 1 || position == 2 || position == 3 || position ==4)
        {
            maxCount = 2;
        }
        else if (position == 28 || position == 29 || position == 30 || position == 31 || position == 32 || position == 33 || position ==34)
        {
            maxCount = 5;
        }
        else if (position == 46 || position == 47 ) {
            maxCount = 9;
        }
        else if (position == 48 )
        {
            maxCount = 12;
        }
        else
        {
            // Any other position, including negative ones or those above 48, is treated as a
            // single-photo frame: the extra layout is hidden and the single-picture title is
            // shown.
            extraLayout.setVisibility(View.GONE);
            titleText.setText(getResources().getString(StringIds.singlepictitle));

            maxCount = 1;
        }
        // Refreshes the counter now that maxCount is final; for example, position 45 shows "0/8".
        counter = "0/"+maxCount;
        counterText.setText(counter);
        // Built before any permission check; onResume and onPermissionsResult replace it later.
        photoGridLoader = new FramePhotoPicker(this, this.photoContainer,this.photoList, this.extraLayout,maxSelect,albumName,frameIndex,mainTab,position,maxCount);

        loadStatus=0;



        permissionCard = (CardView) findViewById(ViewIds.showPermissionContainer);
        pickCard = (CardView) findViewById(ViewIds.pick_card);
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why the launcher is registered here in onCreate.
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> onPermissionsResult(result));
        pickCard.setOnClickListener(view -> requestMediaPermissions(view));

        permissionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPermissionDialog();
            }
        });

    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the first, non-repeated press of the back key is handled here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Other keys and auto-repeats return false without reaching
        // super.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return false;
        }
        RelativeLayout relativeLayout = this.overlayLayout;
        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
            // An open overlay is emptied and hidden, and the press stops there instead of closing
            // the activity.
            this.overlayFrame.removeAllViews();
            this.overlayLayout.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
            // android.R.id.home is the toolbar's back arrow.
            if (menuItem.getItemId() == android.R.id.home) {
                // After onBackPressed, the item is still passed to super, whose result is
                // returned.
                onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // TIRAMISU is API 33, so this branch covers API 34 and above. On API 33 and lower, both
        // cards are hidden without any check, and the picker from onCreate stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // With only READ_MEDIA_VISUAL_USER_SELECTED
            // granted this check fails and the cards stay visible.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                // Runs on every resume while the permission is held, including the return from the
                // settings page, so the picker is rebuilt each time.
                photoGridLoader = new FramePhotoPicker(this, this.photoContainer,this.photoList, this.extraLayout,maxSelect,albumName,frameIndex,mainTab,position,maxCount);
                loadStatus = 0;
                this.photoGridLoader.clearFrameViews();


                if (loadStatus == -1) {
                    finish();
                }
                permissionCard.setVisibility(View.GONE);
                pickCard.setVisibility(View.GONE);

            }
        } else {
            permissionCard.setVisibility(View.GONE);
            pickCard.setVisibility(View.GONE);

        }

    }
}
