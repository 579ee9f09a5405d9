/*
 * Shows a seek bar in a preference dialog and saves its position as an int when the dialog is
 * confirmed.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.service;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/** The "bubblenumber" preference: a dialog with a seek bar storing an int. */
public class SeekBarDialogPreference extends DialogPreference {
    /**
     * Rebuilt by each onCreateDialogView, so onDialogClosed reads the bar of the dialog just
     * shown.
     */
    SeekBar seekBar;
    private int value;

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        seekBar = new SeekBar(getContext());
        // Limits choices to 0..50; the bar opens at the current value.
        seekBar.setMax(50);
        seekBar.setProgress(value);
        seekBar.setPadding(48, 48, 48, 48);
        return seekBar;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Saves only on OK and only if the change listener accepts the number; otherwise value and
        // storage stay as they were.
        if (positiveResult && callChangeListener(seekBar.getProgress())) {
            value = seekBar.getProgress();
            persistInt(value);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, WallpaperSettingsActivity.defaultFishCount);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        // Reads the stored int when restoring, else the XML default; either way the result is
        // written back.
        value = restore ? getPersistedInt(WallpaperSettingsActivity.defaultFishCount) : (Integer) defaultValue;
        persistInt(value);
    }
}
