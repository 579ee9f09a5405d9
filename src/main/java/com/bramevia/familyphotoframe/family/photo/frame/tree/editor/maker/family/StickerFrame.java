/*
 * Base FrameLayout for stickers. It stacks a white border inset by half a handle, then square
 * coloured handles at the corners, and subclasses insert their content at index 0 beneath both.
 * Dragging the body goes through a MultiTouchTransformListener, while the rotate and size handles
 * do their own maths around the box centre. Every gesture, plus the delete and edit actions, is
 * reported to listener, which the subclass sets and which must be set before any of these fire.
 * Selection shows or hides the border and, while controls are enabled, the handles.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.DisplayUtils;

/**
 * What the text and image stickers share: a box with a selection border, corner handles (delete,
 * edit, rotate, scale) shown while selected, and dragging through MultiTouchTransformListener.
 */
abstract class StickerFrame extends FrameLayout {
    public boolean touchEnabled = true;
    TouchEventListener listener;
    /**
     * Upper bounds for scaling, unlimited unless a subclass sets them, as StickerView does.
     */
    float maxWidth = Float.MAX_VALUE, maxHeight = Float.MAX_VALUE;
    /**
     * Side of a handle in pixels (28 dp). Half of it is the inset of the border and content, so
     * the handles sit across the box's edges.
     */
    private final int handle;
    private final View border;
    private final View[] handles;
    private final MultiTouchTransformListener transformListener;
    private boolean borderVisible, controlsEnabled = true;
    /**
     * Captured on a handle's ACTION_DOWN; each move is computed from these values rather than
     * added up step by step.
     */
    private float startAngle, startRotation, startDistance;
    private int startWidth, startHeight;

    StickerFrame(Context context, boolean editable) {
        super(context);
        handle = DisplayUtils.dpToPx(context, 28);
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(DisplayUtils.dpToPx(context, 2), Color.WHITE);
        border.setBackground(frame);
        // Added first, so the handles added after it are drawn on top of the border.
        addView(border, inset(new LayoutParams(-1, -1)));
        View delete = addHandle("Del", 0xFFD32F2F, Gravity.TOP | Gravity.LEFT);
        delete.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            listener.onDelete();
        });
        View rotate = addHandle("Turn", 0xFF388E3C, Gravity.BOTTOM | Gravity.LEFT);
        rotate.setOnTouchListener((v, e) -> rotate(e));
        View scale = addHandle("Size", 0xFFE65100, Gravity.BOTTOM | Gravity.RIGHT);
        scale.setOnTouchListener((v, e) -> scale(e));
        // Only editable stickers get the edit handle, so handles holds either three or four views.
        if (editable) {
            View edit = addHandle("Edit", 0xFF1565C0, Gravity.TOP | Gravity.RIGHT);
            // The edit dialog works on the topmost sticker and on the style cached at touch down.
            edit.setOnClickListener(v -> {
                bringToFront();
                listener.onTouchDown(this);
                setBorderVisibility(true);
                listener.onEdit();
                listener.onOpen(this);
            });
            handles = new View[]{delete, rotate, scale, edit};
        } else {
            handles = new View[]{delete, rotate, scale};
        }
        // The body drag also rotates, and its callbacks are forwarded unchanged to this sticker's
        // listener.
        transformListener = new MultiTouchTransformListener().setRotationWhileMoving(true)
                .setTransformListener(new MultiTouchTransformListener.TransformListener() {
                    @Override
                    public void onTouchDown(View v) {
                        listener.onTouchDown(v);
                    }

                    @Override
                    public void onTouchUp(View v) {
                        listener.onTouchUp(v);
                    }

                    @Override
                    public void onTouchMove(View v) {
                        listener.onTouchMove(v);
                    }
                });
        // The sticker starts draggable and unselected, with the border hidden and the handles
        // gone.
        setTouchEnabled(true);
        setBorderVisibility(false);
    }

    LayoutParams inset(LayoutParams params) {
        // Sets a margin of half a handle on every side.
        params.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        return params;
    }

    private View addHandle(String word, int color, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        addView(view, new LayoutParams(handle, handle, gravity));
        return view;
    }

    /** Sets the box size, keeping its centre when it already had a size. */
    void setBox(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // On first sizing there is no centre to keep yet, so plain layout params are set.
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return;
        }
        // Moves the box by half the change in size so its centre stays put: growing from 200 to
        // 300 pixels wide moves x 50 pixels to the left.
        setX(getX() + (params.width - width) / 2f);
        setY(getY() + (params.height - height) / 2f);
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public int getLayoutWidth() {
        return getLayoutParams().width;
    }

    public int getLayoutHeight() {
        return getLayoutParams().height;
    }

    public void setTouchEnabled(boolean enabled) {
        // Removing the listener stops body dragging, but the handles keep their own listeners.
        setOnTouchListener(enabled ? transformListener : null);
    }

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        // Reapplies the current selection, so the handles appear or vanish while the border stays
        // as it is.
        setBorderVisibility(borderVisible);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        border.setVisibility(visible ? VISIBLE : INVISIBLE);
        for (View view : handles)
            view.setVisibility(visible && controlsEnabled ? VISIBLE : GONE);
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    // The pointer relative to the box centre, in the parent's screen frame.
    private float[] fromCentre(MotionEvent e) {
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        // Raw screen coordinates minus the parent's screen origin give the pointer within the
        // parent. Subtracting the box's x and y and half its layout size makes that point relative
        // to the unrotated centre.
        return new float[]{e.getRawX() - parent[0] - getX() - getLayoutWidth() / 2f, e.getRawY() - parent[1] - getY() - getLayoutHeight() / 2f};
    }

    private boolean rotate(MotionEvent e) {
        float[] p = fromCentre(e);
        // The pointer's angle around the centre, in degrees. The new rotation is the rotation at
        // down plus the change in this angle: starting at 30° and moving the pointer from 0° to
        // 45° gives 75°.
        float angle = (float) Math.toDegrees(Math.atan2(p[1], p[0]));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAngle = angle;
                startRotation = getRotation();
                listener.onRotateDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
                setRotation(startRotation + angle - startAngle);
                listener.onRotateMove(this);
                break;
            case MotionEvent.ACTION_UP:
                listener.onRotateUp(this);
                break;
        }
        return true;
    }

    // Scales the box by the pointer's distance from the centre, between two handles wide and maxWidth/maxHeight.
    private boolean scale(MotionEvent e) {
        float[] p = fromCentre(e);
        // Distance from the centre; the box scales by this distance divided by the one at down.
        float distance = (float) Math.hypot(p[0], p[1]);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDistance = distance;
                startWidth = getLayoutWidth();
                startHeight = getLayoutHeight();
                listener.onScaleDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // Lower bound keeping the shorter side at least two handles long: starting at
                // 100x50 with 28-pixel handles gives a minimum factor of 56/50 = 1.12.
                float factor = Math.max(distance / startDistance, 2f * handle / Math.min(startWidth, startHeight));
                // Upper bound keeping each side within maxWidth and maxHeight, with the tighter
                // ratio winning.
                factor = Math.min(factor, Math.min(maxWidth / startWidth, maxHeight / startHeight));
                // Both sides share one factor, so the aspect ratio holds up to integer rounding,
                // and setBox keeps the centre.
                setBox((int) (startWidth * factor), (int) (startHeight * factor));
                listener.onScaleMove(this);
                break;
            case MotionEvent.ACTION_UP:
                listener.onScaleUp(this);
                break;
        }
        return true;
    }

    /** The twelve callbacks of both stickers. */
    interface TouchEventListener {
        void onDelete();

        void onEdit();

        void onOpen(View view);

        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);
    }
}
