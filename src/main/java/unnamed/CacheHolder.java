/*
 * Holds one ParsableByteArray with a ten-byte buffer, made when the holder is created.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CacheHolder {
    public final ParsableByteArray cache = new ParsableByteArray(10);
}
