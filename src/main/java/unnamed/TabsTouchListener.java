package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of VodLibraryFragment's tab strip: while a finger moves the strip nothing pulls
 * it back; three seconds after the finger lifts, the current tab is scrolled into view again
 * (the fragment's refreshRunnable, removed in onDestroyView). The touch itself is not consumed.
 */
public final class TabsTouchListener implements View.OnTouchListener {
    public final VodLibraryFragment fragment;

    public TabsTouchListener(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Runnable task = this.fragment.refreshRunnable;
        view.removeCallbacks(task);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.postDelayed(task, 3000L);
        }
        return false;
    }
}
