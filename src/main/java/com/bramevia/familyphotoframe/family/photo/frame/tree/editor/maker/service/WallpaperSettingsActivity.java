/*
 * Runs the live wallpaper's settings screen. It inflates the preference hierarchy, places it under
 * a toolbar whose back arrow finishes the activity, and listens to the default shared preferences
 * for as long as the activity exists. The "symbolheart" checkbox decides whether the heart
 * direction and bubble number items sit in the "love_key" category, both when the screen opens and
 * whenever that value changes. Tapping the default background item opens the system live wallpaper
 * chooser with CollageWallpaperService preselected.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.service;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.CollageWallpaperService;

import app.ads.StringIds;
import app.ads.StyleIds;
import app.ads.ColorIds;
import app.ads.DrawableIds;
import app.ads.ViewIds;
import app.ads.IntegerIds;

public class WallpaperSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, Html.ImageGetter {
    public static int defaultFishCount = 10;

    SharedPreferences prefs;
    private Preference defaultBgItem;
    private MyImagePreference defaultBgPreference;
    PreferenceCategory loveCategory;
    CheckBoxPreference heartCheckBox;
    private ImageListPreference heartDirectionPreference;
    SeekBarDialogPreference bubbleNumberPreference;

    private void closeSettings(View v) {
        finish();
    }

    private void setFishNumber(String value) {
    }

    private void setFishSpeed(String value) {
    }

    /**
     * Both fields are looked up with the key "defbg" in onCreate, so the chooser opens only while
     * they refer to the same Preference object. The intent asks the system chooser to preview
     * CollageWallpaperService, and its result comes back to onActivityResult with request code 0.
     */
    private void openLiveWallpaperChooser() {
        if (defaultBgPreference == defaultBgItem) {
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            String packageName = CollageWallpaperService.class.getPackage().getName();
            String className = CollageWallpaperService.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run before the findPreference calls below, which return null for keys not yet
        // inflated.
        addPreferencesFromResource(StyleIds.wallpaperSettings);

        setContentView(IntegerIds.settingsLayout);
        // Looked up only after setContentView, since the toolbar lives in that layout.
        Toolbar settingsToolbar = (Toolbar) findViewById(ViewIds.settingsToolbar);
        settingsToolbar.setTitle("Settings");
        settingsToolbar.setTitleTextColor(getResources().getColor(ColorIds.toolbarTitle));
        settingsToolbar.setNavigationIcon(getResources().getDrawable(DrawableIds.backArrow));
        settingsToolbar.setNavigationOnClickListener( v -> closeSettings(v));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered here and removed in onDestroy, so preference changes reach
        // onSharedPreferenceChanged for the activity's whole life.
        prefs.registerOnSharedPreferenceChangeListener(this);

        int fishNumber = prefs.getInt("fishnumber", 30);
        setFishNumber(Integer.toString(fishNumber));

        int fishSpeed = prefs.getInt("fishspeed", 20);
        setFishSpeed(Integer.toString(fishSpeed));

        defaultBgPreference = ((MyImagePreference) findPreference("defbg"));
        heartCheckBox = (CheckBoxPreference) findPreference("symbolheart");
        heartDirectionPreference = (ImageListPreference) findPreference("Heart_direction");
        bubbleNumberPreference = (SeekBarDialogPreference) findPreference("bubblenumber");
        loveCategory = (PreferenceCategory) findPreference("love_key");

        defaultBgItem = findPreference("defbg");
        defaultBgItem.setOnPreferenceClickListener(this);
        defaultBgPreference.setOnPreferenceClickListener(this);
        // Set before the list binds the row, because MyImagePreference reads these fields only in
        // onBindView.
        defaultBgPreference.title = getResources().getString(StringIds.defaultBackgroundTitle);
        defaultBgPreference.imageResId = DrawableIds.defaultBackground;

        // Uses the same default of true as onSharedPreferenceChanged, so a checkbox that was never
        // set shows both dependent items. Removing the items keeps the field references, so a
        // later change can add the same objects back.
        boolean symbolheart = prefs.getBoolean("symbolheart", true);
        if (symbolheart) {
            loveCategory.addPreference(heartDirectionPreference);
            loveCategory.addPreference(bubbleNumberPreference);
        } else {
            loveCategory.removePreference(heartDirectionPreference);
            loveCategory.removePreference(bubbleNumberPreference);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters on the same default SharedPreferences instance it registered with in
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning true marks every click as handled, including clicks on preferences other than
        // the default background.
        if (preference == defaultBgPreference) {
            openLiveWallpaperChooser();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the heart checkbox changes the layout. For a change of "symbolheart", the two items
        // are added or removed to match the new value. Any exception is printed and leaves the
        // category as it stood at that point.
        if (key.equals("symbolheart")) {
            try {
                boolean heartShow = sharedPreferences.getBoolean("symbolheart", true);
                if (heartShow) {
                    loveCategory.addPreference(heartDirectionPreference);
                    loveCategory.addPreference(bubbleNumberPreference);
                } else {
                    loveCategory.removePreference(heartDirectionPreference);
                    loveCategory.removePreference(bubbleNumberPreference);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public Drawable getDrawable(String source) {
        return null;
    }
}
