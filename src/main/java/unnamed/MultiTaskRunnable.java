package unnamed;

import android.view.View;

/**
 * Posted tasks on two views, told apart by kind. Kind 4: once the player panel is laid out, its
 * content moves down by half of the recent-channels strip (PlayerPanelMenu.animateSlide), at once.
 */
public final class MultiTaskRunnable implements Runnable {
    public final View first;
    public final View second;
    public final int kind;

    public MultiTaskRunnable(View first, View second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            PlayerPanelMenu.animateSlide(first, second, false);
            return;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
