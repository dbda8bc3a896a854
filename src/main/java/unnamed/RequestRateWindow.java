/*
 * Sliding window over at most three recorded times. It tells whether enough calls fell within 20
 * seconds for the target mode.
 */
package unnamed;

public final class RequestRateWindow {
    public int count;
    public final InputModeSwitcher.Mode mode;
    public final long[] timestamps;

    public RequestRateWindow(InputModeSwitcher.Mode target) {
        this.mode = target;
        this.timestamps = new long[3];
    }

    /**
     * After pruning, a full window drops its oldest entry so now always fits. The result is true
     * once the window holds 3 entries for ToTv, or 2 for any other mode. For example, in a
     * non-ToTv window, calls at 0 and then at 5000 return false and then true.
     */
    public final boolean tryRecord(long now) {
        int size = this.count;
        long[] times = this.timestamps;
        int kept = 0;
        // keep only the entries from the last 20 seconds
        for (int i = 0; i < size; i++) {
            long time = times[i];
            if (now - time <= 20000) {
                times[kept] = time;
                kept++;
            }
        }
        this.count = kept;
        if (kept == times.length) {
            System.arraycopy(times, 1, times, 0, kept - 1);
            this.count--;
        }
        int next = this.count;
        this.count = next + 1;
        times[next] = now;
        return this.count >= (this.mode == InputModeSwitcher.Mode.ToTv ? 3 : 2);
    }
}
