/*
 * Lets the user drag a view with one finger and turn it with two; the view's parent must be a
 * RelativeLayout. onTouch first feeds each event to MultiTouchDetector, whose
 * ScaleRotateGestureListener turns a two-finger gesture into a TransformInfo. rotateView applies
 * that record only while rotationWhileMoving is set, and it uses only rotationDelta.
 * Single-pointer moves translate the view unless a multi-touch gesture is in progress, and lifting
 * the last finger snaps the rotation. lastX, lastY and activePointerId carry the drag anchor
 * between events.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import gesture.AngleTracker;
import gesture.MultiTouchDetector;

public class MultiTouchTransformListener implements View.OnTouchListener {
    public boolean rotateEnabled = true;
    public boolean rotationWhileMoving = false;
    public boolean moveEnabled = true;
    public float maxScale = 8.f;
    public float minScale = 0.5f;
    boolean isLocked = false;
    GestureDetector gestureDetector = null;
    private TransformListener transformListener = null;
    /**
     * -1 means no pointer is being tracked; findPointerIndex then returns -1, and moves are
     * ignored.
     */
    private int activePointerId = -1;
    private float lastX;
    private float lastY;
    private final MultiTouchDetector multiTouchDetector;
    public MultiTouchTransformListener() {
        multiTouchDetector = new MultiTouchDetector(new ScaleRotateGestureListener());
    }

    /**
     * This static bridge lets the inner gesture listener reach the private rotateView.
     */
    static void applyTransform(MultiTouchTransformListener multiTouchTransformListener, View view, TransformInfo transformInfo) {
        multiTouchTransformListener.rotateView(view, transformInfo);
    }

    /**
     * Adds or subtracts one full turn, so 190 becomes -170 and -200 becomes 160; values more than
     * a turn outside -180..180 stay out of range.
     */
    private static float normalizeAngle(float angle) {
        if (angle > 180)
            return angle - 360;
        else if (angle < -180)
            return angle + 360;
        return angle;
    }

    private static void translateView(View view, float deltaX, float deltaY) {
        float[] vectors = new float[]{deltaX, deltaY};
        // Touch coordinates are view-local, so the delta goes through the view's matrix to become
        // parent-space movement, and mapVectors ignores translation. With the view rotated 90
        // degrees, a local delta of (10, 0) becomes (0, 10).
        view.getMatrix().mapVectors(vectors);
        view.setTranslationX(view.getTranslationX() + vectors[0]);
        view.setTranslationY(view.getTranslationY() + vectors[1]);
    }

    public MultiTouchTransformListener setRotationWhileMoving(boolean rotationWhileMoving) {
        this.rotationWhileMoving = rotationWhileMoving;
        return this;
    }

    public MultiTouchTransformListener setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector is fed before the switch, so isInProgress reflects this event when
        // ACTION_MOVE checks it.
        multiTouchDetector.onTouchEvent(view, event);
        RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);

        if (moveEnabled) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // This stops the parent and its ancestors from intercepting the rest of the
                    // gesture.
                    if (relativeLayout != null)
                        relativeLayout.requestDisallowInterceptTouchEvent(true);

                    if (transformListener != null)
                        transformListener.onTouchDown(view);

                    view.bringToFront();
                    if (view instanceof StickerTextView) {
                        ((StickerTextView) view).setBorderVisibility(true);
                    }
                    if (view instanceof StickerView) {
                        ((StickerView) view).setBorderVisibility(true);
                    }

                    // This is the grab point in view-local coordinates. It is not updated on move,
                    // because once the view follows the finger, the finger sits at the same local
                    // point.
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (relativeLayout != null)
                        relativeLayout.requestDisallowInterceptTouchEvent(true);

                    if (transformListener != null)
                        transformListener.onTouchMove(view);

                    // If the tracked pointer has left the event, or after ACTION_CANCEL, the index
                    // is -1 and nothing moves.
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float currentX = event.getX(pointerIndex);
                        float currentY = event.getY(pointerIndex);
                        if (!multiTouchDetector.isInProgress())
                            translateView(view, currentX - lastX, currentY - lastY);

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    activePointerId = -1;

                    if (transformListener != null)
                        transformListener.onTouchUp(view);

                    // Snap rotations close to 0, 90 or 180 degrees onto those angles
                    float rotation = view.getRotation();
                        // The checks run in order with a 5-degree tolerance: 87 becomes 90, -93
                        // becomes -90, 3 becomes 0, 176 becomes 180 and -182 becomes -180, while
                        // angles such as 45 stay as they are.
                        if (Math.abs(90 - Math.abs(rotation)) <= 5) {
                            if (rotation > 0) {
                                rotation = 90;
                            } else {
                                rotation = -90;
                            }
                        }

                        if (Math.abs(0 - Math.abs(rotation)) <= 5) {
                            if (rotation > 0) {
                                rotation = 0;
                            } else {
                                rotation = -0f;
                            }
                        }

                        if (Math.abs(180 - Math.abs(rotation)) <= 5) {
                            if (rotation > 0) {
                                rotation = 180;
                            } else {
                                rotation = -180;
                            }
                        }
                        view.setRotation(rotation);

                    break;
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    int upPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(upPointerIndex);
                    if (pointerId == activePointerId) {
                        // When the tracked finger lifts, the other of the first two pointers takes
                        // over, and the anchor moves to its position so the view does not jump.
                        // For example, if index 0 lifts, index 1 becomes active.
                        int newPointerIndex = upPointerIndex == 0 ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
            }
        }


        // Every event is consumed, even when moveEnabled is false, so the view keeps receiving the
        // whole gesture.
        return true;
    }

    private void rotateView(View view, TransformInfo info) {
        // Two-finger rotation is applied only when rotationWhileMoving is true, which it is not by
        // default; normalizeAngle keeps the result in range.
        if (this.rotationWhileMoving) {
            view.setRotation(normalizeAngle(view.getRotation() + info.rotationDelta));
        }
    }

    public MultiTouchTransformListener setTransformListener(TransformListener listener) {
        this.transformListener = listener;
        return this;
    }

    public interface TransformListener {
        void onTouchDown(View v);

        void onTouchUp(View v);

        void onTouchMove(View v);
    }

    private static class TransformInfo {
        public float rotationDelta;
        public float deltaX;
        public float deltaY;
        public float focusX;
        public float focusY;
        public float minScale;
        public float maxScale;
    }

    private class ScaleRotateGestureListener extends MultiTouchDetector.Listener {
        private final AngleTracker angleTracker = new AngleTracker();
        private float focusX;
        private float focusY;

        @Override
        public boolean onScale(View view, MultiTouchDetector multiTouchDetector) {
            TransformInfo info = new TransformInfo();
            // Rotation is computed only when rotateEnabled is true; otherwise the delta is 0.
            info.rotationDelta = rotateEnabled ? AngleTracker.delta(this.angleTracker, multiTouchDetector.getAngle()) : 0;
            // focusX and focusY are fixed at gesture start, so these deltas measure movement since
            // the gesture began, not since the previous call.
            info.deltaX = moveEnabled ? multiTouchDetector.getFocusX() - this.focusX : 0;
            info.deltaY = moveEnabled ? multiTouchDetector.getFocusY() - this.focusY : 0;
            info.focusX = this.focusX;
            info.focusY = this.focusY;
            info.minScale = minScale;
            info.maxScale = maxScale;

            MultiTouchTransformListener.applyTransform(MultiTouchTransformListener.this, view, info);
            return false;
        }

        @Override
        public boolean onScaleBegin(View view, MultiTouchDetector multiTouchDetector) {
            // Stores the starting focus and seeds the AngleTracker with the starting angle, so
            // onScale measures change from it.
            this.focusX = multiTouchDetector.getFocusX();
            this.focusY = multiTouchDetector.getFocusY();
            this.angleTracker.set(multiTouchDetector.getAngle());
            return true;
        }
    }
}
