/*
 * Runs as a no-argument callback for a VodLibraryFragment and picks its work by kind. Kind 0
 * clears a settings value, resets the channel groups, requests a category rebuild, clears the icon
 * cache and reloads the current tab. Every other kind only reloads, and only while the fragment is
 * added and has a view.
 */
package unnamed;

import kotlin.Unit;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InitTask implements Function0 {
    public final int kind;
    public final VodLibraryFragment owner;

    public InitTask(VodLibraryFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VodLibraryFragment fragment = this.owner;
        switch (kind) {
            case 0:
                SettingsDefaults2.zDefaults.setValue(null);
                ChannelGroups.INSTANCE.getClass();
                ChannelGroups.reset();
                CopyOnWriteArrayList listeners = CategoryManager.listeners;
                CategoryManager.requestRebuildWithFlags(2, true);
                File file = IconCache.cacheDir;
                IconCache.clear(false);
                fragment.reloadCurrentTab();
                return Unit.INSTANCE;
            default:
                if (fragment.isAdded() && fragment.getView() != null) {
                    fragment.reloadCurrentTab();
                }
                return Unit.INSTANCE;
        }
    }
}
