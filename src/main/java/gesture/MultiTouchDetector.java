package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * A two-finger gesture on a view: its angle and focus, reported to the listener while two or more
 * fingers are down. A finger added or lifted ends the gesture; the next event with two fingers
 * begins a new one.
 */
public class MultiTouchDetector {
    private final Listener listener;
    private boolean inProgress;
    private float angle;
    private float focusX;
    private float focusY;

    public MultiTouchDetector(Listener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        boolean ending = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL;
        // An added finger ends the gesture, and the same event then begins a new one, since two or
        // more fingers are still down.
        if (inProgress && (ending || action == MotionEvent.ACTION_POINTER_DOWN)) {
            inProgress = false;
            listener.onScaleEnd(view, this);
        }
        // A lifting finger is never measured, so the listener gets no position from it; an ended
        // gesture returns false.
        if (ending || event.getPointerCount() < 2)
            return inProgress;
        // The event is in the view's own (rotated) coordinates; mapping the fingers' vector through
        // the view matrix gives their angle on the parent, which the view's rotation doesn't change.
        float[] vector = {event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)};
        view.getMatrix().mapVectors(vector);
        angle = (float) Math.toDegrees(Math.atan2(vector[1], vector[0]));
        // Unlike the angle, the focus stays in the view's own coordinates.
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        // If onScaleBegin returns false, each later two-finger event asks it again.
        if (inProgress)
            listener.onScale(view, this);
        else
            inProgress = listener.onScaleBegin(view, this);
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    // Degrees, -180..180, of the line from the first finger to the second.
    public float getAngle() {
        return angle;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public static abstract class Listener {
        public abstract boolean onScaleBegin(View view, MultiTouchDetector detector);

        public abstract boolean onScale(View view, MultiTouchDetector detector);

        // Called when the gesture ends; a listener that keeps nothing per gesture needs no override.
        public void onScaleEnd(View view, MultiTouchDetector detector) {
        }
    }
}
