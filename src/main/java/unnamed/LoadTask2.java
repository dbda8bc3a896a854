/*
 * Hands loaded lists to a BrowseFragment when the task runs. While the fragment is alive and has a
 * host, it swaps in items, itemMap and extraMap, then rebuilds, reapplies the current selection,
 * refreshes state and renders, in that order. Otherwise the result is dropped; exceptions are
 * logged through Clock.
 */
package unnamed;

import studio.daldefen.ottnavigator.BrowseFragment;

import java.util.HashMap;
import java.util.List;

public final class LoadTask2 implements Runnable {
    public final BrowseFragment fragment;
    public final List items;
    public final HashMap itemMap;
    public final HashMap extraMap;

    public LoadTask2(BrowseFragment browseFragment, List list, HashMap hashMap, HashMap hashMap2) {
        this.fragment = browseFragment;
        this.items = list;
        this.itemMap = hashMap;
        this.extraMap = hashMap2;
    }

    public final void run() {
        BrowseFragment browseFragment = this.fragment;
        try {
            // Checked when the task runs, so a result that arrives after the fragment lost its
            // host is ignored.
            if (browseFragment.isAlive() && browseFragment.host != null) {
                browseFragment.items = this.items;
                browseFragment.itemMap = this.itemMap;
                browseFragment.extraMap = this.extraMap;
                // All three fields are assigned before rebuild(), so it sees one matching set of
                // lists.
                browseFragment.rebuild();
                browseFragment.applySelection(browseFragment.selection);
                BrowseFragment.refreshState(browseFragment);
                browseFragment.render();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
