/*
 * Runnable that pushes a category list into page 1 and a channel list into page 2, selecting the
 * given category and channel in each. It has no view or load-token guard, so it applies whenever
 * it runs. A page without a controller is skipped, and exceptions are logged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListHeadingsTask implements Runnable {
    public final RowsPresenter owner;

    public final ArrayList categories;

    public final ChannelGroup category;

    public final List channels;

    public final Channel2 channel;

    public ListHeadingsTask(RowsPresenter owner, ArrayList categories, ChannelGroup category, List channels, Channel2 channel) {
        this.owner = owner;
        this.categories = categories;
        this.category = category;
        this.channels = channels;
        this.channel = channel;
    }

    @Override
    public final void run() {
        RowsPresenter owner = this.owner;
        try {
            DpadListController<Object> wrapper = owner.pageAdapters.get(1);
            if (wrapper != null) {
                // setItems must come first so that findAndSelect searches the freshly set list.
                wrapper.setItems(this.categories, false);
                wrapper.findAndSelect(this.category, null);
            }
            DpadListController<Object> channelList = owner.pageAdapters.get(2);
            if (channelList != null) {
                channelList.setItems(this.channels, false);
                channelList.findAndSelect(this.channel, null);
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
