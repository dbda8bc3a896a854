/*
 * A Runnable that ends a loading state and may then show a dialog for picking a category. The
 * dialog appears when more than one category was loaded and the VOD screen is not attached to a
 * host. The first item, "unsorted", is marked when the screen's searchQuery is null. Each category
 * item is marked when StringAffixes.matches pairs it with the query. Picking an item runs
 * SwitchRunnable2 or DeferredAction14 against the screen. Any exception is logged through
 * Clock.logError and does not propagate.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class CategoryMenuRunnable implements Runnable {
    public final FileScanner loadingState;
    public final List categories;
    public final VodScreen settings;
    public final FragmentActivity activity;

    public CategoryMenuRunnable(FileScanner dialogHelper$LoadingState0, List list0, VodScreen presetVodSettings0, FragmentActivity fragmentActivity0) {
        this.loadingState = dialogHelper$LoadingState0;
        this.categories = list0;
        this.settings = presetVodSettings0;
        this.activity = fragmentActivity0;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        try {
            // finish runs first, so the loading state ends even when no dialog follows.
            this.loadingState.finish();
            // With zero or one category there is nothing to choose, so no menu is shown.
            if(this.categories.size() > 1) {
                // A screen that is attached to a host gets no dialog, even when there are several
                // categories.
                if(!this.settings.isAttachedToHost()) {
                    DialogBuilder dialogBuilder0 = new DialogBuilder(6, null, App.context.getString(R.string.category_by_categories), true);
                    // the last argument is the bitmask of defaulted parameters
                    DialogBuilder.addItem(dialogBuilder0, App.context.getString(R.string.category_by_unsorted), null, null, false, false, null, null, null, null, null, this.settings.searchQuery == null, false, null, null, false, null, null, null, new SwitchRunnable2(4, this.settings), 523262);
                    for(Object object0: this.categories) {
                        DialogBuilder.addItem(dialogBuilder0, ((String)object0), null, null, false, false, null, null, null, null, null, StringAffixes.matches(((String)object0), this.settings.searchQuery), false, null, null, false, null, null, null, new DeferredAction14(this.settings, ((String)object0), 1), 523262);
                    }
                    dialogBuilder0.show(this.activity);
                }
            }
        }
        catch(Exception exception0) {
            Logger5 lazy0 = Clock.mainHandler;
            Clock.logError(exception0, null);
        }
    }
}
