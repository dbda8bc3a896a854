/*
 * Turns an encoded account configuration into a new active account and reports the outcome on the
 * main thread. invoke decodes the string, decrypts it with Codec.configKey and parses the JSON
 * into accounts, taking the first one. It then resolves that account's provider type. Any account
 * whose name equals targetId is removed, and when forceRefresh is set every visible account is
 * deactivated. Each outcome is posted as a notice to the main Handler: invalid config, unsupported
 * provider or account added.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;
import android.util.Base64;

public final class ConfigLaunchTask implements Function0 {
    public final String encodedConfig;
    public final boolean forceRefresh;
    public final Activity activity;
    public final String targetId;
    public final Function0 callback;

    public ConfigLaunchTask(String encodedConfig, boolean forceRefresh, Activity activity, String targetId, Function0 callback) {
        this.encodedConfig = encodedConfig;
        this.forceRefresh = forceRefresh;
        this.activity = activity;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        String encodedConfig = this.encodedConfig;
        boolean forceRefresh = this.forceRefresh;
        Activity activity = this.activity;
        String targetId = this.targetId;
        Function0 callback = this.callback;
        Account2 account = null;
        try {
            // Flag value 11 combines the Android Base64 URL_SAFE, NO_WRAP and NO_PADDING options,
            // so the input is read with the URL-safe alphabet.
            byte[] bytes = Base64.decode(encodedConfig, 11);
            byte[] decrypted = Closeables.decrypt(Codec.configKey, bytes);
            // A null result from decrypt leaves account null, which leads to the invalid-config
            // notice below.
            if (decrypted != null) {
                String json = new String(decrypted, CharsetHolder.UTF_8);
                AccountManager manager = AccountManager.INSTANCE;
                // Only the first parsed account is used, and an empty parse result gives null.
                account = (Account2) CollectionUtils.firstOrNull(AccountManager.parseAccounts(json));
            }
        } catch (Exception ex) {
            // Decode, decrypt or parse failures are logged and not rethrown, so account stays null
            // and the same invalid-config path runs.
            Logger5 logger = Clock.mainHandler;
            Clock.logError(ex, null);
        }
        if (account == null) {
            Logger5 logger = Clock.mainHandler;
            // With a delay of -1 the delay <= 0 test always holds, so the notice is posted to run
            // as soon as the main thread is free.
            long delay = Long.valueOf(-1).longValue();
            InvalidConfigNotice notice = new InvalidConfigNotice(activity);
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(notice);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(notice, delay);
            }
            return Unit.INSTANCE;
        }
        AccountManager manager = AccountManager.INSTANCE;
        // A null provider type means the account's type is not recognised, and the task stops
        // before touching any stored accounts.
        ProviderType provider = AccountManager.findProviderType(account.type);
        if (provider == null) {
            Logger5 logger = Clock.mainHandler;
            long delay = Long.valueOf(-1).longValue();
            UnsupportedProviderNotice notice = new UnsupportedProviderNotice(activity);
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(notice);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(notice, delay);
            }
            return Unit.INSTANCE;
        }
        Logger5 logger = Clock.mainHandler;
        // the id is derived from the current time in seconds
        account.id = Math.abs((int) ((System.currentTimeMillis() + Clock.offset) / 1000) - 1562871850);
        account.active = true;
        account.typeDescriptor = provider;

        Account2 existing = null;
        // Only the first stored account whose name equals targetId is replaced, and a null
        // targetId matches a null name.
        for (Object item : AccountManager.accounts) {
            if (ObjectUtils.areEqual(((Account2) item).name, targetId)) {
                existing = (Account2) item;
                break;
            }
        }
        if (existing != null) {
            AccountManager manager2 = AccountManager.INSTANCE;
            Settings2.Companion.getClass();
            manager2.removeAccount(existing, Settings2.AnalyticsLogger.getDefault());
        }
        // Every visible account is deactivated and saved one by one before the new account is
        // announced.
        if (forceRefresh) {
            AccountManager manager3 = AccountManager.INSTANCE;
            for (Object item : AccountManager.visibleAccounts) {
                ((Account2) item).active = false;
                AccountManager manager4 = AccountManager.INSTANCE;
                Settings2.Companion.getClass();
                manager4.updateAccount((Account2) item, Settings2.AnalyticsLogger.getDefault());
            }
        }
        Logger5 logger2 = Clock.mainHandler;
        long delay = Long.valueOf(-1).longValue();
        // The added account, its provider and the caller's callback are handed to the notice,
        // which runs on the main thread.
        AccountAddedNotice notice = new AccountAddedNotice(account, provider, callback, activity);
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(notice);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(notice, delay);
        }
        return Unit.INSTANCE;
    }
}
