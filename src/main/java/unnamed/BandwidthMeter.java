/*
 * Estimates network bitrate from byte counts reported between paired onTransferStart and
 * onTransferEnd calls, which may overlap. Each end call closes the current timing window, feeds
 * one weighted sample into the sampler, stores the sampler's median as the estimate (-1 when it is
 * NaN or nothing was sampled yet) and, when both handler and listener are set, posts elapsed time,
 * bytes and estimate to the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public final class BandwidthMeter {
    public long bytesTransferred;
    public long startTimeMs;
    public int openCount;
    public final Handler handler;
    public final BandwidthListener listener;
    public final WeightedMedian sampler;
    public long bitrateEstimate;

    public BandwidthMeter(Handler handler, BandwidthListener listener) {
        this.handler = handler;
        this.listener = listener;
        this.sampler = new WeightedMedian(2000);
        this.bitrateEstimate = -1L;
    }

    public final synchronized long getBitrateEstimate() {
        return this.bitrateEstimate;
    }

    public final synchronized void onBytesTransferred(int i) {
        this.bytesTransferred += i;
    }

    public final synchronized void onTransferEnd() {
        Assertions.checkState(this.openCount > 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i = (int) (elapsedRealtime - this.startTimeMs);
        if (i > 0) {
            long j = this.bytesTransferred;
            // Example: 250000 bytes over 500 ms gives 8000*250000/500 = 4000000 bits per second,
            // weighted by sqrt(250000) = 500. A window of 0 ms adds no sample, yet its bytes are
            // still discarded below.
            float f = 8000L * j / i;
            this.sampler.add((int) Math.sqrt(j), f);
            float b = this.sampler.median();
            long estimate = this.bitrateEstimate = Float.isNaN(b) ? -1L : (long) b;
            long j2 = this.bytesTransferred;
            Handler handler = this.handler;
            if (handler != null && this.listener != null) {
                handler.post(new RangeRunnable(this, i, j2, estimate));
            }
        }
        // While other transfers remain open the window restarts now, so their later bytes are
        // timed from this point.
        int i2 = this.openCount - 1;
        this.openCount = i2;
        if (i2 > 0) {
            this.startTimeMs = elapsedRealtime;
        }
        this.bytesTransferred = 0L;
    }

    public final synchronized void onTransferStart() {
        if (this.openCount == 0) {
            this.startTimeMs = SystemClock.elapsedRealtime();
        }
        this.openCount++;
    }
}
