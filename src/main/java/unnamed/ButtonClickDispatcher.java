package unnamed;

import android.view.View;

/** The reposition dialog's Bottom button: the chosen place moves after the last item. */
public final class ButtonClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final RepositionDialog dialog;

    public ButtonClickDispatcher(int kind, RepositionDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RepositionDialog dialog = this.dialog;
        int last = dialog.items.size();
        if (dialog.currentIndex < last) {
            dialog.currentIndex = last;
            dialog.refreshLists();
        }
    }
}
