/*
 * Shows one image with share, delete and set-as-wallpaper buttons, plus an adaptive banner ad when
 * the device is online and consent allows ads. The launch intent's "from" extra picks the source.
 * With "gallery", "position" indexes Creations.imagePaths; with any other value, a path is read
 * from "filepath" and the delete button is hidden. The share, delete and wallpaper actions read
 * the filePath, source and position set in onCreate. Setting the wallpaper runs WallpaperSetTask,
 * which saves the path in preferences and launches the system live wallpaper change screen for
 * CollageWallpaperService.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.CollageWallpaperService;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import app.ads.ColorIds;
import app.ads.DrawableIds;
import app.ads.IntegerIds;
import app.ads.StringIds;
import app.ads.ViewIds;

public class ImageViewer extends AppCompatActivity {

    int screenWidth;
    DisplayMetrics metrics;
    ImageView imageView;
    int screenHeight;
    Point screenSize;
    int position;
    /**
     * Holds the "category" extra in gallery mode and otherwise the same path as filePath. It is
     * passed back to Creations after a delete.
     */
    String category;
    private String filePath;
    /**
     * The "from" extra; "gallery" switches on list-based loading and file deletion.
     */
    private String source;
    SharedPreferences prefs;
    MyApplication app = MyApplication.getInstance();

    /**
     * Deletes the MediaStore Files row whose _data column matches the file, first by canonical
     * path. If nothing was removed and the absolute path differs, it tries again with the absolute
     * path. When the canonical path cannot be resolved, the two paths are equal and only one
     * delete runs.
     */
    public static void removeFromMediaStore(ContentResolver contentResolver, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    private void shareImage(View view) {
        shareFile("image/*");
    }

    /**
     * In gallery mode the file is deleted only if it exists. Its entry at position is then removed
     * from Creations.imagePaths so the shared list matches the disk, and Creations is relaunched
     * with CLEAR_TOP. If the file is already gone, only the dialog closes and the viewer stays. In
     * any other mode only the MediaStore row is removed, and the viewer closes without an
     * animation.
     */
    private void deleteImage(final Dialog dialog, View view) {
        dialog.dismiss();
        if (source.equals("gallery")) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                Creations.imagePaths.remove(position);
                Intent intent = new Intent(ImageViewer.this, Creations.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("category", category);
                startActivity(intent);
                finish();
            }
        } else {
            removeFromMediaStore(getContentResolver(), new File(filePath));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    private static void dismissDialog(final Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showDeleteDialog(View view) {
        final Dialog dialog = new Dialog(this);
        // requestFeature must be called before setContentView, or the window rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.setContentView(IntegerIds.popup_layout);
        // This dialog is cancelable: yes deletes and no just dismisses.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.findViewById(ViewIds.yes).setOnClickListener(v -> deleteImage(dialog, v));
        dialog.findViewById( ViewIds.no ).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    private void setWallpaper(View view) {
        // Passes an empty argument array, because the task reads filePath and source from the
        // activity.
        new WallpaperSetTask().execute(new String[0]);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.editorToolbar);
        setSupportActionBar( toolbar );
        getSupportActionBar().setTitle( "Image Viewer" );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_back);
        toolbar.setTitleTextColor(getResources().getColor(ColorIds.toolbar_title));
    }

    @Override
    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    /**
     * True when an active network is connected or connecting; having no active network counts as
     * offline.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(IntegerIds.activity_image_viewer);
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            setupToolbar();
            imageView = (ImageView) findViewById(ViewIds.imageView);
            LinearLayout shareButton = (LinearLayout) findViewById(ViewIds.btn_share);
            LinearLayout deleteButton = (LinearLayout) findViewById(ViewIds.btn_delete);
            LinearLayout wallpaperButton = (LinearLayout) findViewById(ViewIds.btn_wallpaper);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(ViewIds.btm_layout);
            // The ad strip is shown only when an ad is requested; otherwise it is removed from the
            // layout.
            if (isOnline() && app.canShowAds()) {
                loadAd();
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            metrics = getApplicationContext().getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            screenSize = new Point();
            // Five sixths of the screen on each side, for example 900 by 1600 for a 1080 by 1920
            // px screen.
            screenSize.set((int) (screenWidth / 1.2), (int) (screenHeight / 1.2));
            Intent launchIntent = getIntent();
            source = launchIntent.getExtras().getString("from");
            if (source.equals("gallery")) {
                position = launchIntent.getExtras().getInt("position");
                category = launchIntent.getExtras().getString("category");
                // position must fall within Creations.imagePaths as Creations last loaded it
                // before launching this activity.
                filePath = (String) Creations.imagePaths.get(position);
                Glide.with(ImageViewer.this).load(new File(filePath)).into(imageView);
            } else {
                // Delete is hidden for files that did not come from the Creations list.
                deleteButton.setVisibility(View.GONE);
                category = launchIntent.getExtras().getString("filepath");
                filePath = category;
                Glide.with(ImageViewer.this).load(new File(filePath)).into(imageView);
            }
            shareButton.setOnClickListener(v -> shareImage(v));
            deleteButton.setOnClickListener(v -> showDeleteDialog(v));
            wallpaperButton.setOnClickListener(v -> setWallpaper(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds the banner in code: unit id, then container, then an anchored adaptive size from the
     * screen width in dp. For example, 1080 px at density 3.0 gives 360 dp. Size and unit id are
     * set before loadAd, which needs both. Failures are printed, and the page shows without an ad.
     */
    public void loadAd() {
        try {
            FrameLayout adContainerView = findViewById(ViewIds.ad_view_container);
            BaseAdView adView = new AdView(this);
            adView.setAdUnitId(getString(StringIds.banner_ad_unit_id));
            adContainerView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the current file as a FileProvider content URI through a chooser, after granting URI
     * access to each app that can receive it.
     */
    public void shareFile(String mimeType) {
        try {
            File file = new File(filePath);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            // Read and write access on the URI is granted
            // to every matching app.
            Iterator it = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
            while (it.hasNext()) {
                grantUriPermission(((ResolveInfo) it.next()).activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra("android.intent.extra.STREAM", uri);
            // If preferences hold a value keyed by the file's name, it is added as text after
            // "Location:".
            if (prefs.contains(file.getName())) {
                intent.putExtra("android.intent.extra.TEXT", "Location:" + prefs.getString(file.getName(), ""));
            }
            startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs applyWallpaper on a background thread through doInBackground; the other overrides only
     * forward to empty or pass-through methods.
     */
    private class WallpaperSetTask extends AsyncTask {
        /**
         * Captures filePath when the task is created, that is, when the button is pressed.
         */
        private final File imageFile = new File(filePath);

        protected String applyWallpaper(String... params) {
            // Both branches save the path under "sharing_image" before the wallpaper screen opens.
            // apply updates the in-memory preferences at once and writes them to disk later.
            if (source.equals("gallery")) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ImageViewer.this).edit();
                editor.putString("sharing_image", imageFile.getPath());
                editor.apply();
            } else {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ImageViewer.this).edit();
                editor.putString("sharing_image", filePath);
                editor.apply();
            }
            try {
                Intent intent = new Intent();
                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // Names CollageWallpaperService as the live wallpaper to show. OutOfMemoryError is
                // caught along with exceptions and printed.
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(CollageWallpaperService.class.getPackage().getName(), CollageWallpaperService.class.getCanonicalName()));
                startActivityForResult(intent, 0);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
            // Always returns null, which onPostExecute passes to the empty onWallpaperSet.
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        protected void onWallpaperSet(String result) {
        }

        protected void reportProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return applyWallpaper((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onWallpaperSet((String) result);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            reportProgress((Void[]) values);
        }
    }
}
