/*
 * Tracks the spacing of timestamps passed to addSample. The first gap is the reference, and later
 * gaps within 1,000,000 of it count as smooth. Outlier flags form a 15-slot ring indexed by count
 * mod 15, so isStable needs more than 15 samples and no flagged gap among the recent ones. reset
 * clears the counters and flags but not the timestamps, which the next samples overwrite.
 */
package unnamed;

import java.util.Arrays;

public final class StatsWindow {
    public long firstTime;
    public long lastTime;
    public long firstDelta;
    public long count;
    public long smoothCount;
    public long sum;
    public int outlierCount;
    public final boolean[] outlierFlags = new boolean[15];

    public boolean isStable() {
        return count > 15 && outlierCount == 0;
    }

    public void addSample(long p) {
        if (this.count == 0) {
            this.firstTime = p;
        } else if (this.count == 1) {
            this.firstDelta = p - this.firstTime;
            this.sum = this.firstDelta;
            this.smoothCount = 1;
        } else {
            long delta = p - this.lastTime;
            int index = (int) (this.count % 15);
            // Example: with a reference gap of 33,000,000, a gap of 34,500,000 differs by
            // 1,500,000 and flags its slot. A later smooth gap landing in the same slot clears the
            // flag.
            if (Math.abs(delta - this.firstDelta) <= 1000000) {
                this.smoothCount++;
                this.sum += delta;
                if (this.outlierFlags[index]) {
                    this.outlierFlags[index] = false;
                    this.outlierCount--;
                }
            } else if (!this.outlierFlags[index]) {
                this.outlierFlags[index] = true;
                this.outlierCount++;
            }
        }
        this.count++;
        this.lastTime = p;
    }
    public void reset() {
        this.count = 0;
        this.smoothCount = 0;
        this.sum = 0;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }

}
