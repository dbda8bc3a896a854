/*
 * Stores an index and a start/end pair at construction and, when run, passes them to onSample on
 * the owner's listener, so the report can be deferred or posted elsewhere.
 */
package unnamed;

public final class RangeRunnable
implements Runnable {
    public final BandwidthMeter owner;
    public final int index;
    public final long start;
    public final long end;

    public RangeRunnable(BandwidthMeter owner, int index, long start, long end) {
        this.owner = owner;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        this.owner.listener.onSample(this.index, this.start, this.end);
    }
}
