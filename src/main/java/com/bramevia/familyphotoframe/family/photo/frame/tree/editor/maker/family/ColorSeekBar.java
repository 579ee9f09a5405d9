/*
 * Custom view that draws a gradient bar through the seed colours and, optionally, a second bar
 * fading the current colour from transparent to opaque, each with a round thumb. A touch picks an
 * integer position from 0 to maxPosition on the bar where the gesture began. color() turns the
 * colour position into a colour interpolated between neighbouring seeds and applies the alpha
 * position to it. The listener hears every new position and colour, and the start and end of each
 * drag.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar through the seed colours and, when shown, an alpha bar below it. A thumb's position out of
 * maxPosition picks the colour (and its alpha, transparent at the left).
 */
public class ColorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] seeds = {Color.BLACK, Color.WHITE};
    /**
     * Positions run from 0 to maxPosition; the alpha position starts at the maximum, which is
     * fully opaque.
     */
    private int maxPosition = 100, colorBarPosition, alphaBarPosition = 100;
    /**
     * onAlphaBar records which bar the current gesture began on, so the whole drag stays on that
     * bar.
     */
    private boolean showAlphaBar, onAlphaBar;
    private float thumbHeight;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumbHeight(20);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        // Resets alpha to fully opaque on the new scale but leaves the colour position as it is.
        alphaBarPosition = maxPosition;
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
    }

    /** The thumb's height in dp. */
    public void setThumbHeight(float dp) {
        // Converts dp to pixels with the display density; the measured height depends on the
        // thumb, so a new layout is requested.
        thumbHeight = dp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = position;
        invalidate();
    }

    /** arrayId is an array resource of colours. */
    public void setColorSeeds(int arrayId) {
        TypedArray array = getResources().obtainTypedArray(arrayId);
        seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++)
            seeds[i] = array.getColor(i, 0);
        array.recycle();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour between the two seeds around the colour thumb, with the alpha bar's alpha. */
    private int color() {
        // Maps the position onto the range of seed indices: with 5 seeds and maxPosition 100,
        // position 60 gives at = 0.6 * 4 = 2.4, which is 40% of the way from seeds[2] to seeds[3].
        float at = (float) colorBarPosition / maxPosition * (seeds.length - 1);
        // The clamp keeps a next seed available at the last position (at = seeds.length - 1);
        // there the fraction at - i is 1, which gives exactly the last seed.
        int i = Math.min((int) at, seeds.length - 2);
        int color = (int) new ArgbEvaluator().evaluate(at - i, seeds[i], seeds[i + 1]);
        // Alpha scales from 0 at the left to 255 at maxPosition (position 50 of 100 gives 127),
        // and it is multiplied into the colour's own alpha.
        return showAlphaBar ? StickerTextView.withAlpha(color, 255 * alphaBarPosition / maxPosition) : color;
    }

    private float rowY(int row) {
        // Each row is 1.5 thumb heights tall and its centre sits 0.75 thumb heights into it, so
        // row 0's centre is at 0.75h and row 1's at 2.25h below the top padding.
        return getPaddingTop() + thumbHeight * (0.75f + 1.5f * row);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Matches rowY, with 1.5 thumb heights for each shown row plus the padding.
        int height = (int) (thumbHeight * 1.5f * (showAlphaBar ? 2 : 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is inset by the thumb radius at both ends, so thumbs at 0 and at maxPosition
        // are drawn whole.
        float r = thumbHeight / 2, left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        // The current colour with full alpha, used to fill the colour thumb and as the opaque end
        // of the alpha bar.
        int opaque = color() | 0xFF000000;
        for (int row = 0; row < (showAlphaBar ? 2 : 1); row++) {
            float y = rowY(row);
            paint.setShader(row == 0 ? new LinearGradient(left, 0, right, 0, seeds, null, Shader.TileMode.CLAMP)
                    : new LinearGradient(left, 0, right, 0, opaque & 0xFFFFFF, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(left, y - r / 3, right, y + r / 3, paint);
            paint.setShader(null);
            // The thumb's x is its position's share of the track: 25 of 100 on a 400-pixel track
            // lands 100 pixels right of left.
            float x = left + (right - left) * (row == 0 ? colorBarPosition : alphaBarPosition) / maxPosition;
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, y, r, paint);
            paint.setColor(row == 0 ? opaque : color());
            canvas.drawCircle(x, y, r * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = thumbHeight / 2, left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        // Uses the same inset track as onDraw and clamps the touch to 0..1 of it before rounding
        // to a whole position, so touches past either end give 0 or maxPosition.
        int position = Math.round(Math.max(0, Math.min(1, (event.getX() - left) / (right - left))) * maxPosition);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press below rowY(0) + 0.75 thumb heights, the boundary between the two rows,
                // lands on the alpha bar.
                onAlphaBar = showAlphaBar && event.getY() > rowY(0) + thumbHeight * 0.75f;
                // Stops parent views such as scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                listener.onStateChanged(true);
                // falls through: the touched position is picked at once
            case MotionEvent.ACTION_MOVE:
                if (onAlphaBar)
                    alphaBarPosition = position;
                else
                    colorBarPosition = position;
                invalidate();
                // Reports both positions and the resulting colour after every change, including
                // the first press.
                listener.onColorChanged(colorBarPosition, alphaBarPosition, color());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onStateChanged(false);
                break;
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChanged(int colorBarPosition, int alphaBarPosition, int color);

        void onStateChanged(boolean state);
    }
}
