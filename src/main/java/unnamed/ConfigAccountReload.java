package unnamed;

/**
 * Posted by the config launch of the add-provider flow (DispatchingLambda kind 1) with the account
 * the config describes: it is loaded as the new active account, as a provider kind that needs no
 * editor is (ProvidersDialog's provider callback), and the providers list refreshes after it.
 */
public final class ConfigAccountReload implements Runnable {
    public final Account2 account;
    public final ProviderType type;
    public final ActionHandler3 handler;

    public ConfigAccountReload(Account2 account, ProviderType type, ActionHandler3 handler) {
        this.account = account;
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void run() {
        new ProviderReloader(this.account, this.type, new ReloadCallback(2, this.handler.dialog), null, null, 50).reload(this.handler.activity);
    }
}
