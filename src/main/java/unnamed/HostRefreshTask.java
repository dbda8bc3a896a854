package unnamed;

import android.view.View;

/**
 * Redraws a host dialog after its layout changed: clears the gate, then refreshes title, items,
 * buttons and selection if the dialog still shows the same root view.
 */
public final class HostRefreshTask implements Runnable {
    public final BooleanHolder gate;
    public final HostFragment host;
    public final View view;

    public HostRefreshTask(BooleanHolder gate, HostFragment host, View view) {
        this.gate = gate;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void run() {
        gate.value = false;
        if (host.dialog.isShowing() && host.rootView == view) {
            host.refreshTitle();
            host.refreshItems();
            host.refreshButtons();
            host.refreshSelection();
        }
    }
}
