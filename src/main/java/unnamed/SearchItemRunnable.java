package unnamed;

/**
 * Shows a channel's current programme in a search row once it was looked up off the main thread
 * (DispatchingCallable kind 2): the row's second line gets the programme, unless the holder was
 * bound to another item meanwhile.
 */
public final class SearchItemRunnable implements Runnable {
    public final SearchItemHolder holder;
    public final Channel2 channel;
    public final String description;

    public SearchItemRunnable(SearchItemHolder holder, Channel2 channel, String description) {
        this.holder = holder;
        this.channel = channel;
        this.description = description;
    }

    @Override
    public final void run() {
        if (this.holder.item == this.channel) {
            this.holder.subtitle.setText(this.description);
        }
    }
}
