/*
 * Tracks whether any network offers internet and stores that flag on the image loader's callbacks.
 * The constructor registers networkCallback for internet-capable networks at once, so the observer
 * is live as soon as it is built. onNetworkChanged recomputes the flag on each callback, shutdown
 * unregisters it, and isShutdown answers the same question by a fresh scan.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Watches the device's networks for an image loader: it is online while some network has
 * internet capability, and each change is handed to the loader's callbacks.
 */
public final class ConnectivityNetworkObserver implements Shutdownable {
    public final ConnectivityManager connectivityManager;
    public final ImageLoaderComponentCallbacks listener;
    /**
     * Field initializers run before the constructor body, so this callback already exists when it
     * is registered below.
     */
    public final NetworkCallbackListener networkCallback = new NetworkCallbackListener(this);

    public ConnectivityNetworkObserver(ConnectivityManager connectivityManager, ImageLoaderComponentCallbacks listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback);
    }

    public static void onNetworkChanged(ConnectivityNetworkObserver observer, Network network, boolean available) {
        boolean online = false;
        for (Network each : observer.connectivityManager.getAllNetworks()) {
            // The changed network counts by the availability the callback reported; every other
            // network counts by a capability query. Example: the one network just lost plus a
            // second with internet gives online true.
            if (each.equals(network) ? available : observer.hasInternet(each)) {
                online = true;
                break;
            }
        }
        observer.listener.networkObserving = online;
    }

    public final boolean hasInternet(Network network) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // Null capabilities count as no internet.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Whether the device is online now. */
    @Override
    public boolean isShutdown() {
        // Returns true at the first network with internet; with no networks at all the result is
        // false.
        for (Network network : connectivityManager.getAllNetworks()) {
            if (hasInternet(network)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
