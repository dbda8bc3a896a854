/*
 * Receives network service discovery callbacks and appends each found service to a list supplied
 * by the caller; every other event is ignored. The list is shared with its creator, so each
 * addition locks on the list itself and readers need to hold the same lock. Lost services stay in
 * the list, and a service reported twice is added twice.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayList;

public final class NsdServiceCollector implements NsdManager.DiscoveryListener {
    public final ArrayList<NsdServiceInfo> foundServices;

    public NsdServiceCollector(ArrayList<NsdServiceInfo> arrayList) {
        this.foundServices = arrayList;
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onDiscoveryStarted(String str) {
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onDiscoveryStopped(String str) {
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStartDiscoveryFailed(String str, int i) {
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceFound(NsdServiceInfo info) {
        ArrayList<NsdServiceInfo> arrayList = this.foundServices;
        synchronized (arrayList) {
            arrayList.add(info);
        }
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStopDiscoveryFailed(String str, int i) {
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceLost(NsdServiceInfo info) {
    }
}
