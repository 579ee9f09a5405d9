/*
 * Extends the sticker frame with a centred, single-line TextView that auto-sizes uniformly to fill
 * the box. The style is also kept in fields, so getTextInfo returns the text, font, colours,
 * alphas, shadow, background and rotation that setTextInfo applied, with the size and position the
 * sticker has at that moment. Colours are stored apart from their separately kept alpha and
 * combined through withAlpha only when applied to the view.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A text sticker on the editor's canvas: one line of text in its font, colour, shadow and
 * background, sized to fit its box.
 */
public class StickerTextView extends StickerFrame {
    private final TextView text;
    private String fontName;
    /**
     * Alphas range from 0 to 255; a bgDrawable of 0 means the plain bgColor is used instead of a
     * drawable resource.
     */
    private int textColor, textAlpha, shadowColor, shadowProg, bgColor, bgDrawable, bgAlpha;

    public StickerTextView(Context context) {
        super(context, true);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(text, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Index 0 puts the text under the border and handles the frame added earlier, inset the
        // same way as the border.
        addView(text, 0, inset(new LayoutParams(-1, -1)));
    }

    // The colour's own alpha times the given alpha.
    static int withAlpha(int color, int alpha) {
        // Multiplies the two alphas and keeps the RGB: colour alpha 255 with alpha 128 gives 128,
        // and 128 with 128 gives 64.
        return (color & 0xFFFFFF) | (Color.alpha(color) * alpha / 255 << 24);
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    /** Shows the info's text and style at its position, size and rotation; bordered when selected. */
    public void setTextInfo(TextInfo info, boolean selected) {
        // Size comes before position, because setBox shifts x and y to keep the centre and the
        // setX and setY calls then override that shift.
        setBox(info.getWidth(), info.getHeight());
        setX(info.getPosX());
        setY(info.getPosY());
        setRotation(info.getRotation());
        text.setText(info.getText());
        setTextFont(info.getFontName());
        // textAlpha must be set before setTextColor, which reads it.
        textAlpha = info.getTextAlpha();
        setTextColor(info.getTextColor());
        // shadowColor must likewise be set before setTextShadowProg reads it.
        shadowColor = info.getShadowColor();
        setTextShadowProg(info.getShadowProgress());
        bgColor = info.getBgColor();
        bgDrawable = info.getBgDrawable();
        bgAlpha = info.getBgAlpha();
        // A nonzero drawable takes priority and gets bgAlpha directly; otherwise bgAlpha is merged
        // into bgColor.
        if (bgDrawable != 0) {
            text.setBackgroundResource(bgDrawable);
            text.getBackground().setAlpha(bgAlpha);
        } else {
            text.setBackgroundColor(withAlpha(bgColor, bgAlpha));
        }
        setBorderVisibility(selected);
    }

    /** A new TextInfo of what the sticker shows now, its position included. */
    public TextInfo getTextInfo() {
        TextInfo info = new TextInfo();
        info.setPosX(getX());
        info.setPosY(getY());
        info.setWidth(getLayoutWidth());
        info.setHeight(getLayoutHeight());
        info.setText(getText());
        info.setFontName(fontName);
        info.setTextColor(textColor);
        info.setTextAlpha(textAlpha);
        info.setShadowColor(shadowColor);
        info.setShadowProgress(shadowProg);
        info.setBgColor(bgColor);
        info.setBgDrawable(bgDrawable);
        info.setBgAlpha(bgAlpha);
        info.setRotation(getRotation());
        return info;
    }

    /** fileName is a font file under assets/fonts. */
    public void setTextFont(String fileName) {
        fontName = fileName;
        text.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fileName));
    }

    public void setTextColor(int color) {
        textColor = color;
        // Only the view gets the colour combined with the alpha; the field keeps the colour as it
        // was given.
        text.setTextColor(withAlpha(color, textAlpha));
    }

    /** The shadow's radius and offset; 0 removes the shadow. */
    public void setTextShadowProg(int progress) {
        shadowProg = progress;
        // The radius equals progress and the offset is half of it in both directions: progress 8
        // gives radius 8, shifted 4 right and 4 down.
        text.setShadowLayer(progress, progress / 2f, progress / 2f, shadowColor);
    }

    public String getFontName() {
        return fontName;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextShadowColor() {
        return shadowColor;
    }

    public int getTextShadowProg() {
        return shadowProg;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    public int getBgAlpha() {
        return bgAlpha;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getText() {
        return text.getText().toString();
    }

    public interface TouchEventListener extends StickerFrame.TouchEventListener {
    }
}
