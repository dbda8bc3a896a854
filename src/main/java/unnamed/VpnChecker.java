package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import studio.daldefen.ottnavigator.App;

/** Whether the device's traffic goes through a VPN now. */
public final class VpnChecker {
    private VpnChecker() {
    }

    /** The active network carries a VPN transport; false when it cannot be read. */
    public static boolean isActive() {
        try {
            ConnectivityManager manager = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager == null ? null : manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            Clock.logError(e, null);
            return false;
        }
    }
}
