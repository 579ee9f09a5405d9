/*
 * Tests the gesture package's multi-touch rules. One test covers how AngleTracker.delta wraps
 * across the ±180 seam. The others check MultiTouchDetector's begin, scale and end callbacks, its
 * focus point and its angle for two-finger MotionEvents built by hand. The listener records each
 * callback together with the angle it reads, so the order and the values can be checked as one
 * list at the end.
 */
package gesture;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchRulesTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback appends a line to calls, and the angle is printed as Java prints a float, for
     * example 45.0.
     */
    private final MultiTouchDetector detector = new MultiTouchDetector(new MultiTouchDetector.Listener() {
        @Override
        public boolean onScaleBegin(View view, MultiTouchDetector d) {
            calls.add("begin " + d.getAngle());
            return true;
        }

        @Override
        public boolean onScale(View view, MultiTouchDetector d) {
            calls.add("scale " + d.getAngle());
            return false;
        }

        @Override
        public void onScaleEnd(View view, MultiTouchDetector d) {
            calls.add("end");
        }
    });

    @Test
    public void deltaTakesTheShortWayAcrossTheSeam() {
        AngleTracker tracker = new AngleTracker();
        tracker.set(10);
        // Going from 10 to 30 turns by +20.
        assertEquals(20, AngleTracker.delta(tracker, 30), 1e-4);
        tracker.set(170);
        // From 170 to -170 the short way crosses the seam: the raw difference is -340, which wraps
        // to +20.
        assertEquals(20, AngleTracker.delta(tracker, -170), 1e-4);
        // delta also stores the new angle, so the tracker now holds -170; 175 - (-170) = 345,
        // which wraps to -15.
        assertEquals(-15, AngleTracker.delta(tracker, 175), 1e-4);
    }

    @Test
    public void twoFingersGiveAngleAndFocusUntilOneLifts() {
        View view = new View(RuntimeEnvironment.getApplication());
        // One finger alone does not start a gesture.
        detector.onTouchEvent(view, event(MotionEvent.ACTION_DOWN, 0, 0));
        assertFalse(detector.isInProgress());
        // The pointer index 1 is shifted into the action. With fingers at (0,0) and (100,100), the
        // focus is their midpoint (50,50) and the angle is atan2(100,100) = 45 degrees.
        detector.onTouchEvent(view, event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 100));
        assertTrue(detector.isInProgress());
        assertEquals(50, detector.getFocusX(), 1e-4);
        assertEquals(50, detector.getFocusY(), 1e-4);
        // The first finger moves to (100,0), so the focus x is (100+100)/2 = 100. The second
        // finger is straight below it, which gives an angle of 90.
        detector.onTouchEvent(view, event(MotionEvent.ACTION_MOVE, 100, 0, 100, 100));
        assertEquals(100, detector.getFocusX(), 1e-4);
        // Lifting the second finger ends the gesture and produces the single end call.
        detector.onTouchEvent(view, event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 0, 100, 100));
        assertFalse(detector.isInProgress());
        assertEquals(List.of("begin 45.0", "scale 90.0", "end"), calls);
    }

    @Test
    public void angleIsOnTheParentWhenTheViewIsTurned() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setRotation(90);
        // In the view's own frame the fingers lie on a horizontal line, at 0 degrees; the view's
        // 90-degree rotation turns that into 90 in the parent's frame.
        detector.onTouchEvent(view, event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        assertEquals(90, detector.getAngle(), 1e-3);
    }

    /**
     * Takes x,y pairs, one for each pointer, and gives the pointers ids 0, 1, and so on in order.
     */
    private static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device id, edge flags, source and flags are all zero, and
        // the x and y precision are both 1.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
