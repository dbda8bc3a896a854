/*
 * Runnable that refreshes a ProvidersDialog's list items only while its dialog is still showing;
 * any exception is logged through Clock.logError and does not leave run().
 */
package unnamed;

import android.app.Dialog;

public final class DialogRefreshTask2 implements Runnable {
    public final ProvidersDialog host;

    public DialogRefreshTask2(ProvidersDialog channelInfo) {
        this.host = channelInfo;
    }

    @Override
    public final void run() {
        try {
            Dialog dialog = this.host.dialog;
            if (dialog.isShowing()) {
                DpadListController adapter = this.host.adapter;
                adapter.notifyItemsChanged();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
