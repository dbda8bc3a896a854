/*
 * Wraps a DataSource.Factory. Without a name, each source it creates comes straight from the
 * delegate; with a name, the delegate's source is wrapped in a SampleAesDataSource carrying that
 * name.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public final class TaggedProvider implements DataSource.Factory {
    public final DataSource.Factory delegate;
    public final String name;

    public TaggedProvider(DataSource.Factory base64Codec, String str) {
        this.delegate = base64Codec;
        this.name = str;
    }

    @Override
    public final DataSource createDataSource() {
        String name = this.name;
        DataSource.Factory delegate = this.delegate;
        // A null name skips the wrapper entirely.
        if (name == null) {
            return delegate.createDataSource();
        }
        return new SampleAesDataSource(delegate.createDataSource(), name);
    }
}
