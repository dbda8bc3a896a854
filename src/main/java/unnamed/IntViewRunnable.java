package unnamed;

import android.widget.TextView;

/** Kind 0: sets the text view's line limit once the current layout pass is over. */
public final class IntViewRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final TextView view;

    public IntViewRunnable(int value, int kind, TextView view) {
        this.value = value;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setMaxLines(value);
    }
}
