// Stand-in for ExoPlayer r1's util.ManifestFetcher, which no registry serves: one-shot loads of a
// manifest through a DataSource and a parser.
package unnamed;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;

public final class ManifestFetcher<T> {
    public final String manifestUri;
    public final DataSource dataSource;
    public final ParsingLoadable.Parser<T> parser;
    /** SystemClock.elapsedRealtime() when the last load started. */
    public long startTimeMs;
    public T manifest;

    public ManifestFetcher(String manifestUri, DataSource dataSource, ParsingLoadable.Parser<T> parser) {
        this.manifestUri = manifestUri;
        this.dataSource = dataSource;
        this.parser = parser;
    }

    public void singleLoad(Looper callbackLooper, ManifestCallback callback) {
        loadOnce(callbackLooper, callback);
    }

    public void load(Looper callbackLooper, ManifestCallback callback) {
        loadOnce(callbackLooper, callback);
    }

    public void loadOnce(Looper callbackLooper, ManifestCallback callback) {
        ThreadLoader loader = new ThreadLoader("manifestLoader:single");
        Object[] result = new Object[1];
        boolean[] canceled = new boolean[1];
        startTimeMs = SystemClock.elapsedRealtime();
        loader.load(callbackLooper, new ThreadLoader.Loadable() {
            @Override
            public void cancelLoad() {
                canceled[0] = true;
            }

            @Override
            public boolean isCanceled() {
                return canceled[0];
            }

            @Override
            public void load() throws IOException {
                Uri uri = Uri.parse(manifestUri);
                SourceInputStream input = new SourceInputStream(dataSource, new Request2(uri, 0L, 0L, -1L, null, 0));
                try {
                    result[0] = parser.parse(uri, input);
                } finally {
                    input.close();
                }
            }
        }, new ThreadLoader.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onLoadCompleted(ThreadLoader.Loadable loadable) {
                loader.release();
                manifest = (T) result[0];
                callback.onSuccess(manifest);
            }

            @Override
            public void onLoadCanceled(ThreadLoader.Loadable loadable) {
                // A canceled load calls back nothing here, where the real fetcher reports the
                // cancellation to the callback as an error.
                loader.release();
            }

            @Override
            public void onLoadError(ThreadLoader.Loadable loadable, IOException e) {
                loader.release();
                callback.onError(e);
            }
        });
    }
}
