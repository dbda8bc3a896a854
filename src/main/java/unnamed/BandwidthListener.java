package unnamed;

/**
 * Told of each bandwidth sample: the sampling window, the bytes moved in it and the new estimate.
 */
public interface BandwidthListener {
    void onSample(int elapsedMs, long bytes, long bitrateEstimate);
}
