package unnamed;

import java.io.File;

import studio.daldefen.ottnavigator.App;

/**
 * Makes a cache directory on first use. Kind 17: the TMDB metadata cache of {@link TmdbLookup}.
 */
public final class CacheDirFactory implements Function0 {
    public final int kind;

    public CacheDirFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        File dir = new File(App.appContext.getCacheDir(), "tmdb");
        dir.mkdirs();
        return dir;
    }
}
