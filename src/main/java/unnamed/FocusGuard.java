package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps keyboard focus inside the content: when nothing there holds focus outside touch mode, the
 * hidden helper view takes it and the restorer moves it back into the content.
 */
public final class FocusGuard implements Runnable {
    public final ViewGroup contentView;
    public final View focusReceiver;
    public final kotlin.jvm.functions.Function0 restorer;
    public final Activity activity;
    public final int kind;

    public FocusGuard(ViewGroup contentView, View focusReceiver, kotlin.jvm.functions.Function0 restorer, Activity activity, int kind) {
        this.contentView = contentView;
        this.focusReceiver = focusReceiver;
        this.restorer = restorer;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || contentView.isInTouchMode() || !activity.hasWindowFocus()) {
            return;
        }
        if (contentView.findFocus() != null) {
            return;
        }
        focusReceiver.setFocusable(true);
        focusReceiver.requestFocus();
        contentView.post(restorer::invoke);
    }
}
