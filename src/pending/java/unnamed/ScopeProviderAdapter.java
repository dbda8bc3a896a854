package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ScopeProviderAdapter implements ProviderFactory2 {
    public final Base64Codec codec;

    public ScopeProviderAdapter(Base64Codec codec) {
        this.codec = codec;
    }

    @Override
    public final DataSource create(int i) {
        // The index i is ignored; every call asks the codec for a source.
        return this.codec.createSource();
    }
}
