/*
 * HLS data source factory that picks a provider by source type, sending type 4 to primary and
 * every other type to fallback, and asks the chosen provider for a new DataSource.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProviderSelector implements HlsDataSourceFactory {
    public final TaggedProvider fallback;
    public final TaggedProvider primary;

    public ProviderSelector(TaggedProvider primary, TaggedProvider fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final DataSource createDataSource(int sourceType) {
        TaggedProvider taggedProvider = sourceType == 4 ? this.primary : this.fallback;
        DataSource data2 = taggedProvider.createDataSource();
        return data2;
    }
}
