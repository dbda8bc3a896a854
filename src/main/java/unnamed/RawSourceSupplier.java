package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import kotlin.jvm.functions.Function0;

/** Lazy data source factory of the UDP streams (kind 25): each source reads UDP datagrams. */
public final class RawSourceSupplier implements Function0 {
    public final int kind;

    public RawSourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (DataSource.Factory) UdpDataSource::new;
    }
}
