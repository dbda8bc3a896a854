/*
 * Reloads the items of the open provider-edit screen, held through a weak reference, unless
 * AppFlags.refreshSuppressed is set. Errors are logged. ProviderReloader.showStatus posts this
 * task on the main handler.
 */
package unnamed;

import java.lang.ref.Reference;

import unnamed.AppFlags;
import studio.daldefen.ottnavigator.EditProviderActivity;

public final class EditActivityRefresher implements Runnable {
    @Override
    public final void run() {
        try {
            if (AppFlags.refreshSuppressed) return;
            Reference reference = EditProviderActivity.instanceRef;
            if (reference != null) {
                ProvidersDialog act = (ProvidersDialog) reference.get();
                // The screen may already have been collected, in which case nothing is reloaded.
                if (act == null) return;

                act.reloadItems();
            }
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }

    }
}
