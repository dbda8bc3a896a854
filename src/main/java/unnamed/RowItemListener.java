package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of one VodHomeFragment row's tile list: up and down move the focus to the row
 * above or below (rows lie in a scroll view, so the lists can't pass the focus on themselves).
 */
public final class RowItemListener implements View.OnKeyListener {
    public final VodHomeFragment fragment;
    public final VodHomeFragment.RowHolder holder;

    public RowItemListener(VodHomeFragment fragment, VodHomeFragment.RowHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int index = this.fragment.rows.indexOf(this.holder);
        if (index < 0) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return index > 0 && this.fragment.focusRow(index - 1, true);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return this.fragment.focusRow(index + 1, true);
        }
        return false;
    }
}
