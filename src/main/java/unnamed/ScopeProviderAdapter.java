/*
 * Adapts a plain DataSource.Factory to ExoPlayer's HLS factory interface: every data type
 * requested through createDataSource gets a source from the same wrapped factory.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ScopeProviderAdapter implements HlsDataSourceFactory {
    public final DataSource.Factory codec;

    public ScopeProviderAdapter(DataSource.Factory codec) {
        this.codec = codec;
    }

    @Override
    public final DataSource createDataSource(int i) {
        return this.codec.createDataSource();
    }
}
