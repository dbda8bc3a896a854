package unnamed;

/**
 * Work on one sheet item of a dialog, posted to the sheet's grid once it has laid out
 * (LayoutReadyListener posts kind 1; its body is not in this copy, so running it throws), or
 * kind 3: a task of a serial queue (SerialExecutor), which runs the command and then lets the
 * queue start its next task. Kind 0 is what PagerSmoothScroller.start posts to the anchor view's
 * next animation frame with the scroller and that view; its body is not in this copy, so running it
 * throws.
 */
public final class ScheduledTask2 implements Runnable {
    public final DialogBuilder dialogBuilder;
    public final SheetItem item;
    public final int kind;
    public final SerialQueue queue;
    public final Runnable command;
    public final androidx.recyclerview.widget.RecyclerView.SmoothScroller scroller;
    public final android.view.View view;

    public ScheduledTask2(DialogBuilder dialogBuilder, SheetItem item, int kind) {
        this.dialogBuilder = dialogBuilder;
        this.item = item;
        this.kind = kind;
        this.queue = null;
        this.command = null;
        this.scroller = null;
        this.view = null;
    }

    public ScheduledTask2(SerialQueue queue, Runnable command, int kind) {
        this.dialogBuilder = null;
        this.item = null;
        this.kind = kind;
        this.queue = queue;
        this.command = command;
        this.scroller = null;
        this.view = null;
    }

    public ScheduledTask2(androidx.recyclerview.widget.RecyclerView.SmoothScroller scroller, android.view.View view, int kind) {
        this.dialogBuilder = null;
        this.item = null;
        this.kind = kind;
        this.queue = null;
        this.command = null;
        this.scroller = scroller;
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            try {
                this.command.run();
            } finally {
                this.queue.scheduleNext();
            }
            return;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
