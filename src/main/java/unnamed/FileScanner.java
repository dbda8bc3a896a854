/*
 * Shows a ProgressBar centred over an activity's content view once the work has run past
 * delayMillis, and removes it when any of the end calls runs. The constructor schedules run on a
 * shared main-thread Handler, and only for an Activity context. cancel sets ended, unschedules run
 * and removes the spinner on the main thread, reposting itself there when it is called from
 * another thread. The ended flag keeps a run that fires late from showing the spinner after the
 * work is over.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading state of a screen: a progress spinner shown over the activity once the work takes longer
 * than the delay, and taken away when the work ends (whichever of the end calls the caller uses).
 */
public final class FileScanner implements Runnable {
    public static final long DEFAULT_DELAY = 300L;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public final Context context;
    public final long delayMillis;
    public View spinner;
    public boolean ended;

    public FileScanner(Context context) {
        this(context, DEFAULT_DELAY);
    }

    public FileScanner(Context context, long delayMillis) {
        this.context = context;
        this.delayMillis = delayMillis;
        // A context that is not an Activity never schedules run, so no spinner ever shows for it.
        if (context instanceof Activity) {
            HANDLER.postDelayed(this, delayMillis);
        }
    }

    @Override
    public final void run() {
        // Skips the work once cancel has run or a spinner is already in place, so at most one
        // spinner is added.
        if (this.ended || this.spinner != null) {
            return;
        }
        Activity activity = (Activity) this.context;
        if (activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return;
        }
        ProgressBar bar = new ProgressBar(activity);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((ViewGroup) content).addView(bar);
        this.spinner = bar;
    }

    public final boolean isShowing() {
        return this.spinner != null;
    }

    /** Ends the loading state: the spinner goes (or never comes). */
    public final void cancel() {
        this.ended = true;
        HANDLER.removeCallbacks(this);
        // Views may only be changed on the main thread, so an off-thread call reposts cancel
        // there; ended is already set and run already unscheduled before the hop.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    cancel();
                }
            });
            return;
        }
        View view = this.spinner;
        // Clearing the field before the removal means a second cancel finds null and returns at
        // once.
        this.spinner = null;
        if (view == null) {
            return;
        }
        removeView(view);
    }

    private static void removeView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Each of these names only calls cancel, so any of them ends the loading state the same way.
     */
    public final void dismiss() { cancel(); }
    public final void finish() { cancel(); }
    public final void stop() { cancel(); }
    public final void done() { cancel(); }
    public final void complete() { cancel(); }
    public final void release() { cancel(); }
    public final void reset() { cancel(); }
    public final void scan() { cancel(); }
}
