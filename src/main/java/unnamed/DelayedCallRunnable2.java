/*
 * Runnable that captures a name and a start/end pair and, when run, hands them to the listener
 * held by a RangeListener.Dispatcher.
 */
package unnamed;

public final class DelayedCallRunnable2 implements Runnable {
    public final RangeListener.Dispatcher owner;
    public final String name;
    public final long start;
    public final long end;

    public DelayedCallRunnable2(RangeListener.Dispatcher owner, String name, long start, long end) {
        this.owner = owner;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        // The listener is read from the dispatcher when the task runs, not when it is built, so a
        // listener set in between is the one called.
        RangeListener listener = this.owner.listener;
        int level = Defaults.level;
        listener.onRange(this.start, this.end, this.name);
    }
}
