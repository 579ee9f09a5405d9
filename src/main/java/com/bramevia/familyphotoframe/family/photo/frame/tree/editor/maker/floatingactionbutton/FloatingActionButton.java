package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The editor's back, close and cancel buttons: a round accent-coloured button with a word. */
public class FloatingActionButton extends AppCompatButton {
    /**
     * Only the inflation constructor exists, so the button is built from layout XML. The oval
     * replaces the default button background, so the layout sets the size.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xFFFF4081);
        setBackground(round);
        setTextColor(Color.WHITE);
    }
}
