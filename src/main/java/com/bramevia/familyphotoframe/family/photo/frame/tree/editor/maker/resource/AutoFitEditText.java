package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.resource;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the add and edit text dialogs. It shrinks its text, down to a third of the
 * size it was given, so that the text fits its width.
 */
public class AutoFitEditText extends AppCompatEditText {
    /**
     * Read by the field initialiser after the super constructor, so it holds the size from the XML
     * attributes; fit()'s own setTextSize calls never change it.
     */
    private final float maxSize = getTextSize();

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        // Compound padding counts any drawables beside the text as well as the padding.
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // maxSize is 0 while the super constructor sets the first text.
        if (maxSize == 0 || width <= 0)
            return;
        TextPaint paint = new TextPaint(getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        // Shrinks one pixel at a time and stops at a third: from 60 px it goes no lower than 20,
        // even if the text still overflows.
        while (size > maxSize / 3 && paint.measureText(getText().toString()) > width)
            paint.setTextSize(--size);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
