package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * One listener of the bandwidth meter's event dispatcher, as TimedUpdateTask reads it: the
 * listener that receives a bandwidth sample (elapsed ms, bytes, bitrate estimate).
 */
public final class ValueOwner {
    public final BandwidthMeter.EventListener valueHolder;

    public ValueOwner(BandwidthMeter.EventListener valueHolder) {
        this.valueHolder = valueHolder;
    }
}
