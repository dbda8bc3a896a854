/*
 * Estimates the video frame rate from the presentation timestamps of rendered output buffers and
 * publishes it in MediaSourceBuilder.cachedFrameRate; it also raises the codec maximum size for
 * one named Amlogic decoder. renderOutputBufferV21 feeds each timestamp gap into the WindowState
 * ring and recomputes a median-filtered rate every 12 accepted gaps. It then always hands the
 * buffer to the superclass for rendering. A change in MediaSourceBuilder.cachedFlags between calls
 * restarts the estimate.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;

public final class AmlogicVideoRenderer extends MediaCodecVideoRenderer {
    /**
     * Ring of up to 48 frame intervals in microseconds. size is the next write slot, index the
     * number of filled slots and count the accepted intervals since the last estimate. ratio is
     * the last rate in frames per second, and lastTimestamp the previous timestamp, with
     * Long.MIN_VALUE meaning none.
     */
    public final WindowState frameRateEstimator;
    /**
     * When true, buffers go straight to the superclass and the estimator is neither updated nor
     * reset.
     */
    public boolean bypassFrameRate;
    /**
     * Last seen value of MediaSourceBuilder.cachedFlags. It starts at 0, so a first value of 0
     * does not trigger a reset.
     */
    public int lastCounterValue;

    public AmlogicVideoRenderer(Context context, boolean enableWakeLock, Handler handler, VideoRendererEventListener listener) {
        // 5000 and 50 fill ExoPlayer's allowed joining time in milliseconds and the dropped-frame
        // count that triggers a listener report.
        super(context, MediaCodecSelector.DEFAULT, 5000, enableWakeLock, handler, listener, 50);
        this.frameRateEstimator = new WindowState();
    }

    @Override
    public final CodecMaxValues getCodecMaxValues(MediaCodecInfo codecInfo, Format format, Format[] formats) {
        CodecMaxValues maxValues = super.getCodecMaxValues(codecInfo, format, formats);
        int maxHeight = maxValues.height;

        // Applies only when Settings2.amlogicFix.get(true) returns true and the decoder name
        // matches exactly; every other codec keeps the superclass values.
        if (Settings2.amlogicFix.get(true) && "OMX.amlogic.avc.decoder.awesome".equals(codecInfo.name)) {
            int maxWidth = maxValues.width;

            // Each side is raised to at least 1920 by 1089 and inputSize is kept: 1280x720 becomes
            // 1920x1089, and 3840x720 becomes 3840x1089. Values already at or above both limits
            // are returned unchanged.
            if (maxWidth < 1920 || maxHeight < 1089) {
                return new CodecMaxValues(Math.max(maxWidth, 1920), Math.max(maxHeight, 1089), maxValues.inputSize);
            }
        }

        return maxValues;
    }

    @Override
    public final void renderOutputBufferV21(MediaCodecAdapter codec, int index, long presentationTimeUs, long scheduledTimeNs) {
        if (this.bypassFrameRate) {
            super.renderOutputBufferV21(codec, index, presentationTimeUs, scheduledTimeNs);
            return;
        }

        Logger5 logger = MediaSourceBuilder.lazyLogger;
        int counterValue = MediaSourceBuilder.cachedFlags;
        boolean frameRateChanged = false;

        // A new cachedFlags value wipes all samples and the current rate, so the next interval is
        // measured from this frame.
        if (counterValue != this.lastCounterValue) {
            this.lastCounterValue = counterValue;
            WindowState estimator = this.frameRateEstimator;
            estimator.index = 0;
            estimator.size = 0;
            estimator.count = 0;
            estimator.lastTimestamp = Long.MIN_VALUE;
            estimator.ratio = 0.0;
        }

        WindowState frameRateEstimator = this.frameRateEstimator;
        long[] sorted = frameRateEstimator.buffer;
        long previousTimestamp = frameRateEstimator.lastTimestamp;
        // The timestamp is stored before any check, so even a skipped or reset-triggering frame
        // becomes the base for the next interval.
        frameRateEstimator.lastTimestamp = presentationTimeUs;

        if (previousTimestamp != Long.MIN_VALUE) {
            long delta = presentationTimeUs - previousTimestamp;
            // Gaps that are not positive or are longer than one second fall to the reset below.
            // Gaps inside that range but outside 1001..100000 us are skipped without being
            // recorded.
            if (delta > 0L && delta <= 1000000L) {
                if (delta >= 1001L && delta <= 100000L) {
                    long[] history = frameRateEstimator.history;
                    int writePosition = frameRateEstimator.size;
                    history[writePosition] = delta;
                    // The write slot wraps after slot 47 and overwrites the oldest interval, while
                    // index stops growing at 48.
                    frameRateEstimator.size = (writePosition + 1) % 48;
                    int filled = frameRateEstimator.index;
                    if (filled < 48) {
                        frameRateEstimator.index = filled + 1;
                    }

                    // An estimate runs once every 12 accepted intervals, and count is cleared only
                    // when it runs.
                    if (++frameRateEstimator.count >= 12) {
                        int sampleCount = frameRateEstimator.index;
                        if (sampleCount >= 12) {
                            frameRateEstimator.count = 0;
                            System.arraycopy(history, 0, sorted, 0, sampleCount);
                            // Sorting a copy in buffer leaves the history ring in arrival order
                            // for the write slot.
                            Arrays.sort(sorted, 0, frameRateEstimator.index);
                            int total = frameRateEstimator.index;
                            long median = sorted[total / 2];
                            // The band is the median plus or minus 20%. With a median of 40000 us
                            // it spans 32000..48000, so a dropped-frame gap of 80000 us is left
                            // out.
                            long tolerance = median / 5L;
                            long lower = median - tolerance;
                            long upper = median + tolerance;
                            long sum = 0L;
                            int kept = 0;
                            // average only the intervals close to the median
                            for (int i = 0; i < total; ++i) {
                                long interval = sorted[i];
                                if (lower <= interval && interval <= upper) {
                                    sum += interval;
                                    ++kept;
                                }
                            }
                            double previousRatio = frameRateEstimator.ratio;
                            // The rate is kept intervals per second of summed time: 12 gaps of
                            // 40000 us give 12 * 1E06 / 480000 = 25.0. The median always lies
                            // inside its own band, so kept is at least 1 and sum is positive.
                            frameRateEstimator.ratio = kept * 1E06 / sum;
                            frameRateChanged = frameRateEstimator.ratio != previousRatio;
                        }
                    }
                }
            } else {
                // A gap outside the range discards every sample and the rate. It counts as a
                // change only if a nonzero rate was held.
                frameRateChanged = frameRateEstimator.ratio != 0.0;
                frameRateEstimator.index = 0;
                frameRateEstimator.size = 0;
                frameRateEstimator.count = 0;
                frameRateEstimator.ratio = 0.0;
                frameRateEstimator.lastTimestamp = presentationTimeUs;
            }
        }

        if (frameRateChanged) {
            Logger5 currentLogger = MediaSourceBuilder.lazyLogger;
            // Only a changed rate is written, including 0.0 after a reset.
            MediaSourceBuilder.cachedFrameRate = this.frameRateEstimator.ratio;
        }

        super.renderOutputBufferV21(codec, index, presentationTimeUs, scheduledTimeNs);
    }
}
