/*
 * Delivers one bandwidth sample at a later time: run passes mode, startValue and endValue to
 * onBandwidthSample on owner's valueHolder.
 */
package unnamed;

public final class TimedUpdateTask implements Runnable {
    
    public final ValueOwner owner;
    public final int mode;
    public final long startValue;
    public final long endValue;
    
    public TimedUpdateTask(ValueOwner owner, int mode, long startValue, long endValue) {
        this.owner = owner;
        this.mode = mode;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        // The holder is read when run executes, not when the task is built, so it reflects owner's
        // current value.
        com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener holder = owner.valueHolder;
        long start = startValue;
        long end = endValue;
        holder.onBandwidthSample(mode, start, end);
    }
}
