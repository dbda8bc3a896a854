package unnamed;

import android.view.View;

/** The reposition dialog's Up button: the chosen place moves one up, not above the first. */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final RepositionDialog dialog;

    public ViewClickDispatcher(int kind, RepositionDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RepositionDialog dialog = this.dialog;
        if (dialog.currentIndex > 0) {
            dialog.currentIndex--;
            dialog.refreshLists();
        }
    }
}
