package unnamed;

import kotlin.Unit;

/**
 * Registered with IconCache while the VOD library's view exists: a change of the index (whose
 * readiness decides the archive tab) schedules a refresh of the library.
 */
public final class UpdateListener implements kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    public final VodLibraryFragment fragment;

    public UpdateListener(int kind, VodLibraryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        VodLibraryFragment.scheduleRefresh(fragment);
        return Unit.INSTANCE;
    }
}
