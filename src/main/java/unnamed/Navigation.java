package unnamed;

import android.app.Activity;

/** Opens the app's screens and dialogs from places that hold only an activity. */
public final class Navigation {
    private Navigation() {
    }

    /**
     * The provider editor once a kind is chosen, or for an account of that kind: without an
     * account a new one of the kind is made, named and saved to the account list; the account's
     * attribute dialog (ProviderSettingsMenu) then opens, and the providers list, when one is
     * shown, picks the account up.
     */
    public static void openProviderEditor(Activity activity, ProviderType type, Account2 account, ProvidersDialog host) {
        if (account == null) {
            account = new Account2(type.providerName, type.getTitle(), type);
            account.name = AccountNames.build(account, null, null, 14);
            account.active = true;
            AccountManager.INSTANCE.updateAccount(account, null);
        }
        new ProviderSettingsMenu(activity, account);
        if (host != null) {
            ProvidersDialog.refreshDelayed(host);
        }
    }

    /**
     * What ActivityActionInvoker kind 1 (which nothing in this copy builds) opened for the
     * activity before running callback; it is not in this copy.
     */
    public static void launch(kotlin.jvm.functions.Function0 callback, Activity activity) {
        throw new IllegalStateException("Navigation.launch is lost in this copy");
    }

    /** A place to open: a folder or share given by its url and protocol (SmbConnectInvoker). */
    public static final class Target {
        public final String id;
        public final String title;
        public final String url;
        public final String username;
        public final String password;
        public final String protocol;

        public Target(String id, String title, String url, String username, String password, String protocol) {
            this.id = id;
            this.title = title;
            this.url = url;
            this.username = username;
            this.password = password;
            this.protocol = protocol;
        }
    }

    /** Opens the target's folder browser for the activity, then runs onDone; it is not in this copy. */
    public static void open(Activity activity, Target target, String path, Object extra, kotlin.jvm.functions.Function0 onDone) {
        throw new IllegalStateException("Navigation.open is lost in this copy");
    }
}
