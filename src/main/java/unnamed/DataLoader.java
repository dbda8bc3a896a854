/*
 * Loads one resource for a background loader: load opens the data source on a request built from
 * the URL, hands the stream to an ExoPlayer parser and stores the parsed result in loadedValue.
 * Cancellation only sets a flag that the loader polls through isCanceled; load itself does not
 * check it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;

public final class DataLoader<T> implements ThreadLoader.Loadable {
    public final ParsingLoadable.Parser<T> parser;
    public final DataSource dataSource;
    public final Request2 dataSpec;
    /**
     * Both fields are volatile so that writes from the loading thread are visible to threads
     * reading the flag or the result.
     */
    public volatile boolean canceled;
    public volatile T loadedValue;

    @Override // unnamed.CompositeCallback
    public final void load() throws IOException, InterruptedException {
        SourceInputStream sourceInputStream = new SourceInputStream(this.dataSource, this.dataSpec);
        try {
            sourceInputStream.source.open(sourceInputStream.dataSpec);
            sourceInputStream.opened = true;
            this.loadedValue = this.parser.parse(this.dataSpec.uri, sourceInputStream);
        } finally {
            try {
                sourceInputStream.close();
            } catch (IOException e) {
            }
        }
    }

    @Override // unnamed.CompositeCallback
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override // unnamed.CompositeCallback
    public final boolean isCanceled() {
        return this.canceled;
    }

    public DataLoader(String url, DataSource dataSource, ParsingLoadable.Parser<T> parser) {
        this.dataSource = dataSource;
        this.parser = parser;
        this.dataSpec = new Request2(Uri.parse(url), 0L, 0L, -1L, null, 1);
    }
}
