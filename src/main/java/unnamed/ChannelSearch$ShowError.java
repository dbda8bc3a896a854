package unnamed;

import android.app.Activity;

/**
 * Tells of a failed channel search (TaskRunner4 mode 0 posts it before rethrowing). How the list
 * and the callback were told is lost in this copy: running it throws.
 */
public final class ChannelSearch$ShowError implements Runnable {
    public final ChannelListView channelList;
    public final Activity activity;
    public final ChannelSearch callback;
    public final String file;

    public ChannelSearch$ShowError(ChannelListView channelList, Activity activity, ChannelSearch callback, String file) {
        this.channelList = channelList;
        this.activity = activity;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("channel search error display is lost in this copy");
    }
}
