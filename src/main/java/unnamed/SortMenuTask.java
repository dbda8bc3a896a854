package unnamed;

import android.app.Activity;

import kotlin.Unit;

/** Kind 19: the VOD screen's sort menu opens, with the genres of the current category. */
public final class SortMenuTask implements Function0 {
    public final SortOrderMenu menu;
    public final Activity activity;
    public final int kind;

    public SortMenuTask(SortOrderMenu menu, Activity activity, int kind) {
        this.menu = menu;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                SortOrderMenu.showSortDialog(menu, activity, menu.settings.getGenres());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
