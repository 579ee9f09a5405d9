package gesture;

/**
 * Keeps the last angle of a two-finger gesture, so each new angle gives the turn since then.
 */
public class AngleTracker {
    private float last;

    /**
     * Call when a gesture starts, so the first delta counts from the fingers' starting angle.
     */
    public void set(float angle) {
        last = angle;
    }

    /**
     * The turn from the last angle to this one, the short way round (-180..180], so crossing the
     * ±180 seam from 170 to -170 gives 20. The angle is kept for the next call.
     */
    public static float delta(AngleTracker tracker, float angle) {
        float delta = angle - tracker.last;
        tracker.last = angle;
        // Angles in -180..180 give raw deltas within -360..360, so one wrap of 360 is enough.
        if (delta > 180)
            delta -= 360;
        else if (delta <= -180)
            delta += 360;
        return delta;
    }
}
