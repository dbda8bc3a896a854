/*
 * Forwards stored transfer-end arguments to the owner's listener when run, converting the interval
 * and flex values from milliseconds to seconds.
 */
package unnamed;

/**
 * Holds the arguments of one onTransferEnd call. The owner's listener and sourceId are read when run
 * executes, not when this object is built.
 */
public final class TimedDispatch implements Runnable {

    public final TaskHolder owner;
    public final long startTime;
    public final int requestCode;
    public final int flags;
    public final ChunkFormat spec;
    public final long intervalMillis;
    public final long flexMillis;
    public final long initialDelay;
    public final long maxDelay;

    /**
     * Only stores the values; no conversion or validation happens until run.
     */
    public TimedDispatch(TaskHolder owner, long startTime, int requestCode, int flags, ChunkFormat spec,
                  long intervalMillis, long flexMillis, long initialDelay, long maxDelay) {
        this.owner = owner;
        this.startTime = startTime;
        this.requestCode = requestCode;
        this.flags = flags;
        this.spec = spec;
        this.intervalMillis = intervalMillis;
        this.flexMillis = flexMillis;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public final void run() {
        TaskHolder owner = this.owner;
        // Read at run time, so a listener set on the owner after construction is the one called.
        TransferListener2 transferListener = owner.listener;
        int sourceId = owner.sourceId;
        // Integer division truncates: 2500 ms becomes 2 seconds, and any value under 1000 becomes
        // 0.
        long intervalSeconds = intervalMillis / 1000L;
        long flexSeconds = flexMillis / 1000L;
        // initialDelay and maxDelay pass through unconverted, unlike the interval and flex.
        long initialDelay = this.initialDelay;
        long maxDelay = this.maxDelay;
        transferListener.onTransferEnd(sourceId, startTime, requestCode, flags, spec,
                intervalSeconds, flexSeconds, initialDelay, maxDelay);
    }
}
