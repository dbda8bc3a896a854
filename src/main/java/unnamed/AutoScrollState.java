/*
 * Timing of an auto-scroll. computeProgress maps a time to a factor from 0 to 1 that ramps up to
 * 0.5 until deactivateTime, then blends toward 1.
 */
package unnamed;

public final class AutoScrollState {
    public long deactivateTime;
    public float deactivateWeight;
    public int activeDuration;
    public int rampDuration;
    public int maxDelay;
    public long startTime;
    public float velocityX;
    public float velocityY;
    public long lastTickTime;

    public AutoScrollState() {
        this.startTime = Long.MIN_VALUE;
        this.deactivateTime = -1L;
        this.lastTickTime = 0L;
    }

    /**
     * For example, with rampDuration 400, 200 ms after start gives 0.5 * 0.5 = 0.25. After
     * deactivation with weight 0.25, it runs from 0.75 to 1 over activeDuration, and a
     * deactivateTime of -1 keeps it in the ramp.
     */
    public final float computeProgress(long nowMs) {
        float t;
        if (nowMs < this.startTime) {
            return 0.0f;
        }
        if (this.deactivateTime < 0L || nowMs < this.deactivateTime) {
            t = ListViewAutoScroller.clamp(
                    (float) (nowMs - this.startTime) / (float) this.rampDuration, 0.0f, 1.0f);
            return t * 0.5f;
        }
        t = ListViewAutoScroller.clamp(
                (float) (nowMs - this.deactivateTime) / (float) this.activeDuration, 0.0f, 1.0f);
        return t * this.deactivateWeight + (1.0f - this.deactivateWeight);
    }
}
