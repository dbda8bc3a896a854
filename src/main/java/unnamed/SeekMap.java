/*
 * Extends ExoPlayer's SeekMap and declares duration, seek-point lookup and seekability using this
 * package's SeekPoints type.
 */
package unnamed;

public interface SeekMap extends com.google.android.exoplayer2.extractor.SeekMap {
    long getDurationUs();
    SeekPoints getSeekPoints(long j);
    boolean isSeekable();
}
