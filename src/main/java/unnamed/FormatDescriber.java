/*
 * Turns an ExoPlayer Format into a descriptive string.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public interface FormatDescriber {
    String describeFormat(final Format format);
}
