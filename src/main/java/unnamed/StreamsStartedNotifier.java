/*
 * Replaces the source's section with the just-started title, the given items, and the first item,
 * or null when the list is empty. Any exception is reported through Clock.reportError rather than
 * thrown from run.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class StreamsStartedNotifier implements Runnable {
    public final List items;
    public final ChannelListAdapterSource source;

    public StreamsStartedNotifier(ChannelListAdapterSource channelListAdapterSource, List list) {
        this.source = channelListAdapterSource;
        this.items = list;
    }

    @Override 
    public final void run() {
        try {
            SectionState sectionController2 = this.source.section;

            Context context2 = App.appContext;
            if (context2 == null) {
                context2 = null;
            }
            sectionController2.apply(context2.getString(R.string.streams_just_started), this.items, CollectionUtils.firstOrNull(this.items));

        } catch (Exception e) {
            Logger5 handler = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
