/*
 * Robolectric tests that drive the wallpaper settings screen as a user would: they tap list rows,
 * pick from dialogs and press toolbar or dialog buttons, then check the default SharedPreferences
 * and which preferences the activity's love category holds. JUnit builds a new instance for each
 * test, so every test starts with a freshly set-up activity from the field initialisers. The tap
 * helper finds a row by its preference key through the list adapter. Tests that use dialogs take
 * the newest one from ShadowAlertDialog and idle the main looper so that posted work has run
 * before the preferences are read.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.CollageWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsActivityTest {
    /**
     * Field initialisers run in the order they are declared, so the activity must be built first;
     * prefs and list both read from it.
     */
    WallpaperSettingsActivity activity = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    ListView list = activity.getListView();

    /** Taps the row of the preference with this key, as the user does. */
    void tap(String key) {
        // Each adapter position is checked, and rows whose item is not a Preference, or has
        // another key, are skipped.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                // The click goes through the ListView's item-click listener, which the legacy
                // preference screen uses to pass the click on to the Preference, so this behaves
                // like a real tap.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        // A key that matches no row fails the test at once and does not let it pass quietly.
        fail("no row " + key);
    }

    @Test
    public void toolbarAndDefaultBackgroundOpenChooser() {
        Toolbar toolbar = activity.findViewById(ViewIds.settingsToolbar);
        assertEquals("Settings", toolbar.getTitle());
        // Position 0 must be the default background row, with its title text set and an image
        // drawable present.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Default background", ((TextView) row.findViewById(ViewIds.preferenceTitle)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(ViewIds.preferenceImage)).getDrawable());
        tap("defbg");
        // The tap must start the system live wallpaper chooser with CollageWallpaperService named
        // as the component to preview.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(new ComponentName(activity, CollageWallpaperService.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // Every ImageButton child of the toolbar is clicked, and the toolbar's navigation button
        // is one of them; the test expects the activity to finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartsCheckboxAddsAndRemovesTheirSettings() {
        // With nothing stored, the hearts option is on, so both of its settings are present at the
        // start.
        assertNotNull(activity.loveCategory.findPreference("Heart_direction"));
        assertNotNull(activity.loveCategory.findPreference("bubblenumber"));
        tap("symbolheart");
        // The default given to getBoolean is the opposite of the expected value, so if the key was
        // never saved the assert fails.
        assertFalse(prefs.getBoolean("symbolheart", true));
        assertNull(activity.loveCategory.findPreference("Heart_direction"));
        assertNull(activity.loveCategory.findPreference("bubblenumber"));
        // A second tap turns the checkbox back on, and the two dependent settings must be added
        // again.
        tap("symbolheart");
        assertTrue(prefs.getBoolean("symbolheart", false));
        assertNotNull(activity.loveCategory.findPreference("Heart_direction"));
        assertNotNull(activity.loveCategory.findPreference("bubblenumber"));
    }

    @Test
    public void heartsStayHiddenWhenStoredOff() {
        // commit writes at once, so the false value is stored before the new activity reads it
        // during setup.
        prefs.edit().putBoolean("symbolheart", false).commit();
        // This replaces the field's activity; prefs still points at the same default file, because
        // that file is per package.
        activity = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        assertNull(activity.loveCategory.findPreference("Heart_direction"));
        assertFalse(((CheckBoxPreference) activity.findPreference("symbolheart")).isChecked());
    }

    @Test
    public void heartDirectionListShowsImagesAndStoresChoice() {
        tap("Heart_direction");
        // ListPreference shows its entries in an AlertDialog, and getLatestDialog returns the one
        // that was just opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals(4, choices.getAdapter().getCount());
        View row = choices.getAdapter().getView(2, null, choices);
        assertNotNull(((ImageView) row.findViewById(ViewIds.image)).getDrawable());
        // Row 0 is checked, which means the current value matches the first entry.
        assertTrue(((CheckedTextView) choices.getAdapter().getView(0, null, choices).findViewById(ViewIds.checkToggle)).isChecked());
        // Clicking position 2 picks the third entry, whose stored value the assert below expects
        // to be the string "3".
        choices.performItemClick(row, 2, 2);
        dialog.dismiss(); // ListPreference posts this dismiss; Robolectric leaves it queued
        // Running the queued main-looper work delivers the dialog close, and ListPreference saves
        // its value at that point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", prefs.getString("Heart_direction", null));
    }

    @Test
    public void bubbleNumberSeekBarStoresInt() {
        // The getInt default is -1, so a result of 10 shows that the value was already stored
        // during setup.
        assertEquals(10, prefs.getInt("bubblenumber", -1));
        tap("bubblenumber");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The preference exposes its dialog's SeekBar through the seekBar field, and the bar
        // starts at the stored value.
        SeekBar seekBar = ((SeekBarDialogPreference) activity.findPreference("bubblenumber")).seekBar;
        assertEquals(10, seekBar.getProgress());
        seekBar.setProgress(7);
        // Cancelling after moving the bar to 7 must leave the stored value at 10.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, prefs.getInt("bubblenumber", -1));
        // Reopening shows a new dialog, so both the dialog and the seek bar are fetched again and
        // the old references are not reused.
        tap("bubblenumber");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBarDialogPreference) activity.findPreference("bubblenumber")).seekBar.setProgress(7);
        // Only the positive button saves the bar's progress, and it is stored as an int.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, prefs.getInt("bubblenumber", -1));
    }
}
