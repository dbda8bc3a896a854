package unnamed;

import com.google.android.gms.appset.AppSetIdClient;

/**
 * The app set client that asks Google Play services first and, when that fails because the
 * service is missing or too old, asks the fallback client (WrappedCallback.then does the switch).
 * Only the fallback client is read; the rest of the class is lost in this copy.
 */
public final class AppSetIdHolder {
    public final AppSetIdClient client;

    public AppSetIdHolder(AppSetIdClient client) {
        this.client = client;
    }
}
