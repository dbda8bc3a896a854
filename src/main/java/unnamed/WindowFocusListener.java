/*
 * When the window regains focus, asks the host screen's item list to refresh, but only while the
 * host is added and still has a view.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final VodScreen host;

    public WindowFocusListener(final VodScreen host) {
        this.host = host;
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        if (hasFocus) {
            if (host.isAdded() && host.getView() != null) {
                host.itemList.notifyItemsChanged();
            }
        }
    }

}
