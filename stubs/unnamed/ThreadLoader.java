// Stand-in for ExoPlayer r1's upstream.Loader, which no registry serves: runs one load at a time on
// its own thread and reports the outcome on the looper of the caller.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs loads on one background thread and reports the outcome on a looper, but it does not check
 * for a load already pending, unlike ExoPlayer r1's Loader, which fails its state assertion; it
 * also has no cancelLoading, and release only shuts the executor down.
 */
public final class ThreadLoader {
    public interface Loadable {
        void cancelLoad();

        boolean isCanceled();

        void load() throws IOException, InterruptedException;
    }

    public interface Callback {
        void onLoadCompleted(Loadable loadable);

        void onLoadCanceled(Loadable loadable);

        void onLoadError(Loadable loadable, IOException e);
    }

    public final ExecutorService executor;
    public volatile boolean loading;

    public ThreadLoader(String threadName) {
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, threadName));
    }

    public void load(Loadable loadable, Callback callback) {
        load(Looper.myLooper(), loadable, callback);
    }

    public void load(Looper looper, Loadable loadable, Callback callback) {
        Handler handler = new Handler(looper);
        loading = true;
        executor.execute(() -> {
            IOException error = null;
            try {
                loadable.load();
            } catch (IOException e) {
                error = e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                loadable.cancelLoad();
            } catch (RuntimeException e) {
                error = new IOException(e);
            }
            IOException failure = error;
            handler.post(() -> {
                loading = false;
                if (loadable.isCanceled()) {
                    callback.onLoadCanceled(loadable);
                } else if (failure != null) {
                    callback.onLoadError(loadable, failure);
                } else {
                    callback.onLoadCompleted(loadable);
                }
            });
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void release() {
        executor.shutdownNow();
    }
}
