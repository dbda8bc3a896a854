/*
 * Relays ConnectivityManager network callbacks to a ConnectivityNetworkObserver. onAvailable and
 * onLost both call the observer's static onNetworkChanged with the network plus true or false, so
 * a single handler sees both transitions.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
    public final ConnectivityNetworkObserver mNetworkObserver;

    public NetworkCallbackListener(ConnectivityNetworkObserver networkObserver) {
        this.mNetworkObserver = networkObserver;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectivityNetworkObserver.onNetworkChanged(this.mNetworkObserver, network, true);
    }

    @Override
    public final void onLost(Network network) {
        ConnectivityNetworkObserver.onNetworkChanged(this.mNetworkObserver, network, false);
    }
}
