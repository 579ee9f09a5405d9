/*
 * A preference row that draws a caller-chosen image and title, and never stores a value because
 * isPersistent returns false.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.service;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ViewIds;

public class MyImagePreference extends Preference {
    private ImageView imageView;
    private TextView titleView;
    /**
     * Both public fields are read only in onBindView, so they must be set before the row is bound,
     * or rebound, to take effect.
     */
    public int imageResId;
    public String title;
    public MyImagePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagePreference(Context context) {
        super(context);
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The views are looked up on each bind, since the view passed in may differ between calls.
        // Both ids must exist in the row layout, or the setters below throw NullPointerException.
        imageView = (ImageView)view.findViewById( ViewIds.preferenceImage );
        titleView = (TextView)view.findViewById(ViewIds.preferenceTitle);

        imageView.setImageResource(imageResId);
        titleView.setText(title);
    }
}
