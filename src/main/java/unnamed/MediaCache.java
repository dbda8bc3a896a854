/*
 * Declares a URI-keyed cache with these operations: read its index, start a read or write that
 * returns a playlist, add and release entries, test whether a URI is cached (alone or with a long
 * value), report its size, and add or remove listeners.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import android.net.Uri;

import java.io.IOException;

public interface MediaCache {
    public MultivariantPlaylist getIndex();

    public boolean isReadOnly();

    public HlsMediaPlaylist startReadWrite(boolean flag, Uri uri);

    public void add(Uri uri) throws IOException;

    public void release(Uri uri);

    public boolean isCached(Uri uri);

    public boolean isCachedRange(Uri uri, long value);

    public long getCacheSize();

    public void addListener(TrackPeriod listener);

    public void removeListener(TrackPeriod listener);
}
