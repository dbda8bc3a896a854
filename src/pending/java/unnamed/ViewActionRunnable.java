package unnamed;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int mode;
    public final DpadListController target;

    public ViewActionRunnable(DpadListController ch, int i) {
        this.mode = i;
        this.target = ch;
    }

    @Override
    public final void run() {
        boolean z = true;
        int i = this.mode;
        DpadListController ch = this.target;
        switch (i) {
            case 0:
                if (ch.isActive() && ch.host != null) {
                    ch.updateVisibleRows();
                    return;
                }
                return;
            default:
                if (!ch.isActive() || ch.host == null) {
                    return;
                }
                View view = ch.listView;
                if (view.hasFocus()) {
                    z = false;
                }
                if (z) {
                    ch.focusCurrentRow();
                    return;
                }
                return;
        }
    }
}
