package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.ui.views.LayoutMode;

/**
 * Sits on the activity's decor view while a LetterSearchDialog is shown: when the screen turns
 * between the vertical and the wide layout, the dialog is closed and shown again in the layout
 * that fits (the query typed so far is kept).
 */
public final class LetterSearchLayoutListener implements View.OnLayoutChangeListener {
    public final FragmentActivity activity;
    public final LetterSearchDialog owner;
    public final Dialog dialog;
    public final View decorView;

    public LetterSearchLayoutListener(FragmentActivity activity, LetterSearchDialog owner, Dialog dialog, View decorView) {
        this.activity = activity;
        this.owner = owner;
        this.dialog = dialog;
        this.decorView = decorView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        if (LayoutMode.isVertical(this.activity) == this.owner.gridLayoutMode || !this.dialog.isShowing()) {
            return;
        }
        CharSequence query = this.owner.searchValueView.getText();
        this.dialog.dismiss();
        this.owner.show(this.activity);
        this.owner.searchValueView.setText(query);
        this.owner.updateResults(false);
    }
}
