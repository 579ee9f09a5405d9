/*
 * Shows a ListPreference whose dialog pairs each entry with an image. The constructor turns a
 * string array of file paths, read through the styled attributes, into drawable resource ids. Each
 * time the dialog opens, those ids go to an ImagePickerAdapter together with the entries and the
 * index of the stored value, and this preference receives the clicks.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import adapter.ImagePickerAdapter;

import app.ads.StyleableIds;
import app.ads.IntegerIds;

public class ImageListPreference extends ListPreference {

    private int[] imageIds;
    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.imageListPreference);
        String[] uris = context.getResources().getStringArray(typedArray.getResourceId(typedArray.getIndexCount()-1, -1));
        imageIds = new int[uris.length];

        for(int i=0; i<uris.length; ++i) {
            String uri = uris[i];
            // Keep only the resource name between the folder and the file extension
            uri = uri.substring(uri.indexOf('/')+1, uris[i].lastIndexOf('.'));
            imageIds[i] = context.getResources().getIdentifier(uri, null, context.getPackageName());
        }

        typedArray.recycle();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

        SharedPreferences sharedPreferences = getSharedPreferences();
        String key = getKey();
        String defaultValue = "1";
        String value = sharedPreferences.getString(key, defaultValue);
        // findIndexOfValue gives -1 when the stored value, or the "1" fallback, matches no entry
        // value.
        int index = findIndexOfValue(value);
        ImagePickerAdapter adapter = new ImagePickerAdapter(getContext(), IntegerIds.imageListItem, getEntries(), imageIds, index);
        builder.setAdapter(adapter, this);
        super.onPrepareDialogBuilder(builder);
    }
}
