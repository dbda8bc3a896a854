/*
 * Deferred task whose kind picks one of three actions on target, each using index. Kind 0 compacts
 * one shard of a disk cache, and kind 1 opens a menu with a dialog at that index. Any other kind
 * stores the index as a provider setting, saves the accounts and rebuilds the settings menu.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.locks.ReentrantLock;

public final class SwitchableTask implements Function0 {

    public final int kind;
    public final Object target;
    public final int index;

    public SwitchableTask(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DiskCacheStore diskCacheStore = (DiskCacheStore) this.target;
                int i = this.index;
                // The shard's stripe lock is held through the check, the eviction and the
                // compaction, and finally releases it even if one of them throws. Eviction runs
                // first, and only when pending removals are queued.
                ReentrantLock lock = diskCacheStore.stripedLocks.getLockFor(i);
                lock.lock();
                try {
                    if (diskCacheStore.shouldCompactShard(i)) {
                        if (((Object[]) diskCacheStore.pendingRemovals.get()).length != 0) {
                            diskCacheStore.evictShard(i);
                        }
                        diskCacheStore.compactShard(i);
                        Unit unit = Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
            case 1:
                ((DialogController) this.target).showMenuWithDialog(this.index);
                return Unit.INSTANCE;
            default:
                ProviderSettingsMenu providerSettingsMenu = (ProviderSettingsMenu) this.target;
                int i2 = this.index;
                // The index is stored as text under setting key 3 before the accounts are
                // serialized and saved encrypted, so the saved copy includes it. The menu is
                // rebuilt last so it shows the new value.
                providerSettingsMenu.provider.extras.put(SettingKeys.keyAt(3), String.valueOf(i2));
                Unit unit = Unit.INSTANCE;
                AccountManager accountManager = AccountManager.INSTANCE;
                AccountManager.saveEncrypted(Settings2.AnalyticsLogger.getPrefs(), AccountManager.serializeAccounts(AccountManager.accounts));
                providerSettingsMenu.buildMenu();
                return Unit.INSTANCE;
        }
    }
}
