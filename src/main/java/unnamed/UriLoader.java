package unnamed;

import android.net.Uri;

/**
 * Loads a URI once a posted load runs (DispatchRunnable5 kind 1 clears pending, then loads). What
 * a load does is lost in this copy.
 */
public final class UriLoader {
    public boolean pending;

    public void loadUri(Uri uri) {
        throw new IllegalStateException("UriLoader.loadUri is lost in this copy");
    }
}
