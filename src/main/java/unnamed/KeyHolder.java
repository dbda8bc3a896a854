/*
 * Plain mutable holder for a media chunk, a refresh flag and a key URI.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;

import android.net.Uri;

public final class KeyHolder {
    public BaseMediaChunk keyInfo;
    public boolean needsRefresh;
    public Uri keyUri;
}
