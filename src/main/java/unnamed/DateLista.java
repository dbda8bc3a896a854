package unnamed;

import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Shows the result of checking a typed date on a DateListScreen (TaskLambda2 kind 1), on the main
 * thread while the list is still there. What it shows is lost in this copy: running it refuses.
 */
public final class DateLista implements Runnable {
    public final WeakReference<LinearLayout> listRef;
    public final boolean valid;
    public final String title;
    public final DateListScreen screen;
    public final DateTarget target;
    public final Function1 callback;
    public final String dateText;

    public DateLista(WeakReference<LinearLayout> listRef, boolean valid, String title, DateListScreen screen, DateTarget target,
            Function1 callback, String dateText) {
        this.listRef = listRef;
        this.valid = valid;
        this.title = title;
        this.screen = screen;
        this.target = target;
        this.callback = callback;
        this.dateText = dateText;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("DateLista is lost in this copy");
    }
}
