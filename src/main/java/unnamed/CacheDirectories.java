package unnamed;

import java.io.File;

import studio.daldefen.ottnavigator.App;

/** The app's cache folder, which a deep clean-up empties. */
public final class CacheDirectories {
    private CacheDirectories() {
    }

    public static File get() {
        return App.appContext.getCacheDir();
    }
}
