/*
 * Runs one of three actions on the owner menu, chosen by mode: 0 opens the mappings menu, 1 stores
 * an extra on the owner's provider and saves the accounts, and any other value rebuilds the menu.
 * Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionTask3 implements Function0 {
    public final int mode;
    public final ProviderSettingsMenu owner;

    public ActionTask3(ProviderSettingsMenu owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.showMappingsMenu();
                return Unit.INSTANCE;
            case 1: {
                // Sets the account's attribute first, then saves the whole account list, all before
                // returning Unit.
                this.owner.provider.extras.put(StringTable26.a(1), StringTable23.decode(0));
                Unit unit = Unit.INSTANCE;

                AccountManager accountManager = AccountManager.INSTANCE;

                    Settings2.j.getClass();
                    AccountManager.saveEncrypted(Settings2.AnalyticsLogger.getPrefs(), AccountManager.serializeAccounts(AccountManager.accounts));
                    return unit;
            }
            // Any mode other than 0 and 1 ends up here, so out-of-range values rebuild the menu
            // rather than failing.
            default:
                this.owner.buildMenu();
                return Unit.INSTANCE;
        }
    }
}
