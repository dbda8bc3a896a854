package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Touch-mode listeners, by kind. Kind 1 (VodHomeFragment): when the screen leaves touch mode
 * (a key was pressed) and nothing inside it holds the focus, the last focused row (or the
 * first) takes the focus again, as rows are only picked outside touch mode.
 */
public final class TouchListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final View view;
    public final Object target;
    public final int kind;

    public TouchListener(View view, Object target, int kind) {
        this.view = view;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        switch (this.kind) {
            case 1: {
                VodHomeFragment fragment = (VodHomeFragment) this.target;
                if (isInTouchMode || this.view.hasFocus()) {
                    return;
                }
                int index = 0;
                for (int i = 0; i < fragment.rows.size(); i++) {
                    if (ObjectUtils.equal(fragment.rows.get(i).row.key, fragment.focusKey)) {
                        index = i;
                        break;
                    }
                }
                fragment.focusRow(index, true);
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
