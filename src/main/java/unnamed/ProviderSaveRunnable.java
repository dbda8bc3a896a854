/*
 * Decides how a save request from BrowseFragment ends. When checkAccounts is set, it first looks
 * for a visible account whose provider has account data. If none has any, including when there are
 * no visible accounts, showSaveResult is called with true and nothing else happens. Otherwise a
 * disabled toggle leads to showSaveResult with false, while an enabled toggle stops the held
 * FileScanner, if any, and starts the save.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class ProviderSaveRunnable implements Runnable {
    public final boolean checkAccounts;
    public final BrowseFragment browseFragment;
    public final BaseFragment fragment;
    public final LabeledToggle toggle;
    public final ChannelInfo info;

    public ProviderSaveRunnable(boolean checkAccounts, BrowseFragment browseFragment, BaseFragment fragment, LabeledToggle toggle, ChannelInfo info) {
        this.checkAccounts = checkAccounts;
        this.browseFragment = browseFragment;
        this.fragment = fragment;
        this.toggle = toggle;
        this.info = info;
    }

    @Override
    public final void run() {
        if (this.checkAccounts) {
            AccountManager manager = AccountManager.INSTANCE;
            Iterable<Account2> accounts = (Iterable) AccountManager.visibleAccounts;
            if (accounts instanceof Collection && ((Collection) accounts).isEmpty()) {
                this.browseFragment.showSaveResult(this.fragment, true, this.toggle, (FileScanner) this.info.value);
                return;
            }

            // stop as soon as one account has data of its own
            Iterator<Account2> iterator = accounts.iterator();
            StreamProvider provider;
            // Given account A without data and account B with data, the loop passes A, exits at B,
            // and the code goes on to the toggle check.
            do {
                if (!iterator.hasNext()) {
                    this.browseFragment.showSaveResult(this.fragment, true, this.toggle, (FileScanner) this.info.value);
                    return;
                }
                provider = iterator.next().provider;
                if (provider == null) {
                    provider = null;
                }
            } while (!provider.hasAccountData());
        }

        // With checkAccounts false, this toggle check is reached directly.
        if (!this.toggle.isEnabled()) {
            this.browseFragment.showSaveResult(this.fragment, false, this.toggle, (FileScanner) this.info.value);
        } else {
            FileScanner scanner = (FileScanner) this.info.value;
            if (scanner != null) {
                scanner.stop();
            }

            this.browseFragment.startSave(this.fragment);
        }

    }
}
