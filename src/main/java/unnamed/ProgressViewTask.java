/*
 * Posted runnable that hides the start-up progress view only while its fragment is still added;
 * the view is held weakly, so the task never keeps it alive.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Hides the main screen's start-up progress view once the fragment is shown.
 */
public final class ProgressViewTask implements Runnable {
    public final WeakReference<View> progressRef;
    public final Fragment fragment;

    public ProgressViewTask(WeakReference<View> progressRef, Fragment fragment) {
        this.progressRef = progressRef;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View progress = progressRef != null ? progressRef.get() : null;
        // A collected view or a detached fragment leaves nothing to do.
        if (progress != null && fragment.isAdded()) {
            progress.setVisibility(View.GONE);
        }
    }
}
