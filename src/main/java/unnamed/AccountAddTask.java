package unnamed;

import kotlin.Unit;

/**
 * Adds the provider account the sign-in reply named (type, url, server code, login, password,
 * token) as a new active account of that provider type, and saves the accounts.
 */
public final class AccountAddTask implements Function0 {
    public final String type;
    public final String url;
    public final ProviderType provider;
    public final String server;
    public final String login;
    public final String password;
    public final String token;

    public AccountAddTask(String type, String url, ProviderType provider, String server, String login, String password, String token) {
        this.type = type;
        this.url = url;
        this.provider = provider;
        this.server = server;
        this.login = login;
        this.password = password;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        Account2 account = new Account2(this.type, this.provider.getTitle(), this.provider);
        account.url = this.url;
        account.server = this.server;
        account.login = this.login;
        account.password = this.password;
        account.token = this.token;
        account.active = true;
        Settings2.Companion.getClass();
        AccountManager.INSTANCE.updateAccount(account, Settings2.AnalyticsLogger.getDefault());
        return Unit.INSTANCE;
    }
}
