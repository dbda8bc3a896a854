package unnamed;

import android.view.View;

/** Kind 0: sets the view's visibility once the current layout pass is over. */
public final class ViewVisibilityTask implements Runnable {
    public final int visibility;
    public final int kind;
    public final View view;

    public ViewVisibilityTask(int visibility, int kind, View view) {
        this.visibility = visibility;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(visibility);
    }
}
