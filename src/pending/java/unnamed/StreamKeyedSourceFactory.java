package unnamed;

import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public final class StreamKeyedSourceFactory implements RequestFactory
{
    public final RequestFactory delegate;
    public final List<StreamKey> streamKeys;
    
    public StreamKeyedSourceFactory(final RequestFactory delegate, final List<StreamKey> streamKeys) {
        this.delegate = delegate;
        this.streamKeys = streamKeys;
    }
    
    @Override
    public final Base64Codec<PlaylistBase> loadDefault() {
        return new StreamKeyedRequest(this.delegate.loadDefault(), this.streamKeys);
    }
    
    @Override
    public final Base64Codec<PlaylistBase> loadWith(final MultivariantPlaylist multivariantPlaylist, final CacheSpan cacheSpan) {
        return new StreamKeyedRequest(this.delegate.loadWith(multivariantPlaylist, cacheSpan), this.streamKeys);
    }
}
