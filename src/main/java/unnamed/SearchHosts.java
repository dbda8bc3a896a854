package unnamed;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

/**
 * The search hosts of catalog screens: a host that shows its search panel beside a screen
 * registers for it, and the screen (or a fragment inside it) finds it with find.
 */
public final class SearchHosts {
    private static final WeakHashMap<Fragment, SearchHost> hosts = new WeakHashMap<>();

    private SearchHosts() {
    }

    public static void register(Fragment screen, SearchHost host) {
        synchronized (hosts) {
            hosts.put(screen, host);
        }
    }

    public static void unregister(Fragment screen) {
        synchronized (hosts) {
            hosts.remove(screen);
        }
    }

    /** The host of the screen or of the nearest parent fragment that has one; null when none. */
    public static SearchHost find(Fragment screen) {
        synchronized (hosts) {
            for (Fragment fragment = screen; fragment != null; fragment = fragment.getParentFragment()) {
                SearchHost host = hosts.get(fragment);
                if (host != null) {
                    return host;
                }
            }
        }
        return null;
    }
}
