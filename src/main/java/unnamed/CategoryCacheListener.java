package unnamed;

import kotlin.Unit;

/**
 * Registered with CategoryManager while the VOD library's view exists: a change of the cached
 * categories (whose count decides the favourites tab) schedules a refresh of the library.
 */
public final class CategoryCacheListener implements Function0<Unit> {
    public final VodLibraryFragment fragment;

    public CategoryCacheListener(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        VodLibraryFragment.scheduleRefresh(fragment);
        return Unit.INSTANCE;
    }
}
