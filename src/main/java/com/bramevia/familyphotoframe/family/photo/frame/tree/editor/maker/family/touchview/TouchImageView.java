package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.touchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import app.photoframe.layout.PreviewBitmaps;

/**
 * A photo slot of the collage. The photo first covers the slot, centred; one finger moves it and
 * two fingers zoom it, never leaving a gap in the slot. A long press still reaches the long-click
 * listener while the finger stays put.
 */
public class TouchImageView extends ImageView {
    /**
     * The single matrix every gesture edits in place; fit() resets it, and each change reaches the
     * view through setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    /**
     * minScale stays 0 until fit() has run with both a size and a photo.
     */
    private float downX, downY, lastX, lastY, minScale;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type the view ignores setImageMatrix, and nothing here could
        // move the photo.
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    /** Shows the picked photo PreviewBitmaps.photoN, n from 1 to 12. */
    public void setPosition(int n) {
        // An n outside 1..12 throws ArrayIndexOutOfBoundsException.
        setImageBitmap(new Bitmap[]{PreviewBitmaps.photo1, PreviewBitmaps.photo2, PreviewBitmaps.photo3,
                PreviewBitmaps.photo4, PreviewBitmaps.photo5, PreviewBitmaps.photo6, PreviewBitmaps.photo7,
                PreviewBitmaps.photo8, PreviewBitmaps.photo9, PreviewBitmaps.photo10, PreviewBitmaps.photo11,
                PreviewBitmaps.photo12}[n - 1]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageBitmap also passes through here, so every new photo is fitted afresh and any
        // earlier pan and zoom are dropped.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    // Scales the photo to cover the slot and centres it.
    private void fit() {
        Drawable d = getDrawable();
        // Width is 0 before layout, including during the super constructor, before matrix exists;
        // onSizeChanged fits once a size arrives.
        if (getWidth() == 0 || d == null)
            return;
        // The larger ratio covers both axes. A 600x300 photo in a 300x200 slot: max(0.5, 0.667)
        // gives 400x200.
        minScale = Math.max((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(minScale, minScale);
        // Continuing that example, (300 - 400) / 2 shifts it -50 on x and 0 on y, so equal parts
        // hang over each side.
        matrix.postTranslate((getWidth() - minScale * d.getIntrinsicWidth()) / 2, (getHeight() - minScale * d.getIntrinsicHeight()) / 2);
        setImageMatrix(matrix);
    }

    // Undoes zooming out below the covering scale and moves the photo back over any gap.
    private void keepCovered() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only MSCALE_X is read because every scale here is uniform.
        if (values[Matrix.MSCALE_X] < minScale)
            matrix.postScale(minScale / values[Matrix.MSCALE_X], minScale / values[Matrix.MSCALE_X], getWidth() / 2f, getHeight() / 2f);
        RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(r);
        // Per axis the shift is max(min(0, -left), size - right). Left 20, right 420, width 300:
        // max(-20, -120) moves it 20 left and closes the gap. The scale check above keeps the
        // photo at least as large as the slot, so both edges can't gap at once.
        matrix.postTranslate(Math.max(Math.min(0, -r.left), getWidth() - r.right), Math.max(Math.min(0, -r.top), getHeight() - r.bottom));
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector, and the long-press handling in super, see every event before the
        // drawable check.
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        if (getDrawable() == null)
            return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A second finger, or a move past the touch slop from the down point, cancels the
                // long press.
                if (event.getPointerCount() > 1 || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
                    cancelLongPress();
                // Panning stops during a pinch, but the last point still updates, so the pan
                // resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the photo carries on the move from where it is.
                int other = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(other);
                lastY = event.getY(other);
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
