/*
 * Decorates an HLS playlist parser factory so that each parser it creates is wrapped in a
 * FilteringManifestParser with the stored stream keys. Both createPlaylistParser variants ask the
 * delegate for its parser first and then wrap it, so parsed playlists are reduced to the streams
 * those keys select. With a null or empty key list, FilteringManifestParser returns playlists
 * unfiltered.
 */
package unnamed;

import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public final class StreamKeyedSourceFactory implements HlsPlaylistParserFactory
{
    public final HlsPlaylistParserFactory delegate;
    public final List<StreamKey> streamKeys;
    
    public StreamKeyedSourceFactory(final HlsPlaylistParserFactory delegate, final List<StreamKey> streamKeys) {
        this.delegate = delegate;
        this.streamKeys = streamKeys;
    }
    
    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new FilteringManifestParser<>(this.delegate.createPlaylistParser(), this.streamKeys);
    }
    
    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(final HlsMasterPlaylist multivariantPlaylist, final HlsMediaPlaylist cacheSpan) {
        // multivariantPlaylist and cacheSpan are passed to the delegate unchanged; only the
        // resulting parser is wrapped.
        return new FilteringManifestParser<>(this.delegate.createPlaylistParser(multivariantPlaylist, cacheSpan), this.streamKeys);
    }
}
