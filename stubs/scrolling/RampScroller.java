// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package scrolling;

/** Stand-in for AutoScrollHelper.ClampedScroller. */
public class RampScroller {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocity;

    public float valueAt(long time) {
        // Always 0 here, while AutoScrollHelper's ClampedScroller ramps this value between 0 and 1
        // over time.
        return 0f;
    }
}
