package unnamed;

import android.view.View;

/**
 * Long-click listeners told apart by kind. Kind 1 is the long press on the player panel's "more"
 * button; what it opened is lost, so it throws.
 */
public final class IndexedLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public IndexedLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        throw new IllegalStateException("kind " + kind);
    }
}
