package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Gives focus to the main screen's first focus target when nothing in the fragment holds it.
 */
public final class FocusTargetTask implements Runnable {
    public final WeakReference<View> focusRef;
    public final Fragment fragment;

    public FocusTargetTask(WeakReference<View> focusRef, Fragment fragment) {
        this.focusRef = focusRef;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View target = focusRef != null ? focusRef.get() : null;
        View root = fragment.getView();
        if (target == null || root == null || !fragment.isAdded()) {
            return;
        }
        if (root.findFocus() == null) {
            target.requestFocus();
        }
    }
}
