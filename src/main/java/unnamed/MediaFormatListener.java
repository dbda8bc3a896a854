/*
 * Callback taking a render position, elapsed milliseconds, an ExoPlayer Format and the matching
 * MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import com.google.android.exoplayer2.Format;

public interface MediaFormatListener {
    void onFormatChanged(long renderPosition, long elapsedSinceStartMs, Format format, MediaFormat mediaFormat);
}
