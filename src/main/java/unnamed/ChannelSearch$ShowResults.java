package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Shows the sorted channels a channel search found (TaskRunner4 mode 0 posts it). How the list
 * and the callback took them is lost in this copy: running it throws.
 */
public final class ChannelSearch$ShowResults implements Runnable {
    public final ChannelListView channelList;
    public final List channels;
    public final Activity activity;
    public final ChannelSearch callback;
    public final String file;

    public ChannelSearch$ShowResults(ChannelListView channelList, List channels, Activity activity, ChannelSearch callback, String file) {
        this.channelList = channelList;
        this.channels = channels;
        this.activity = activity;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("channel search results display is lost in this copy");
    }
}
