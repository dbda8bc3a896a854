/*
 * Runnable that hands a stored ItemEvent to the fragment's notifier when run, so the dispatch
 * happens on whichever thread or queue runs it.
 */
package unnamed;

public final class NotifyRunnable implements Runnable {

    public final Fragment2 fragment;

    public final ItemEvent event;

    public NotifyRunnable(Fragment2 fragment2, ItemEvent iMEvent) {
        this.fragment = fragment2;
        this.event = iMEvent;
    }

    @Override
    public final void run() {
        Fragment2 fragment2 = this.fragment;
        ItemEvent event = this.event;
        fragment2.notifier.dispatch(event);
    }
}
