package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network checks of the scheduled background work. */
public final class NetworkChecks {
    private NetworkChecks() {
    }

    /** Whether work that needs the network is skipped now: no network is connected. */
    public static boolean shouldSkip(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info == null || !info.isConnected();
    }
}
