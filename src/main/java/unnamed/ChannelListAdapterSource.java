/*
 * Feeds a RecyclerView with channel rows, each showing the programme on air, the group name and
 * the channel name, with a live progress bar. start shows the just-started section with an empty
 * list and hands a FileScanner to a background task. StreamsStartedNotifier applies the same title
 * with a filled list. While binding, a row prefers the programme held in programmesByChannel if it
 * is still airing, and otherwise asks the EPG store. Favourites are stored in settings as one
 * string joined with '|'.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class ChannelListAdapterSource extends BaseAdapter<RecyclerView.ViewHolder, Object> {
    public final Activity activity;
    /**
     * Replaced as a whole rather than changed in place; volatile makes a newly assigned map
     * visible to any thread that reads it later, such as the binder. Starts as the shared empty
     * map.
     */
    public volatile Map<Channel2, ? extends MediaTrack2> programmesByChannel;

    public ChannelListAdapterSource(Activity activity) {
        this(new InitValueProvider(9), activity);
    }

    public ChannelListAdapterSource(Function0 sectionBuilder, Activity activity) {

        super(sectionBuilder, false);
        this.activity = activity;
        this.programmesByChannel = EmptyMaps.EMPTY;
    }

    /**
     * Only adds: a blank value, or one that is already saved, leaves the setting untouched.
     * Otherwise the value is appended to the end of the saved list.
     */
    public static void toggleFavorite(String value) {
        if (StringUtils2.nullIfBlank(value) != null) {
            List<String> g = loadFavorites();
            if (!CollectionUtils.contains(g, value)) {
                SettingsDefaults2.FAVORITES.set(CollectionUtils.joinToString(CollectionUtils.plus(g, value), "|", null, null, null, 62));
            }
        }
    }

    /**
     * Splits on '|' and drops every part for which nullIfBlank returns null. For example "a||b"
     * gives [a, b]. When the setting is null, the shared empty list is returned.
     */
    public static List<String> loadFavorites() {
        String string = SettingsDefaults2.FAVORITES.get();
        if (string != null) {
            Iterable<String> parts = (Iterable<String>) StringUtils.split(string, new String[]{"|"}, 0, 6);
            ArrayList<String> list = new ArrayList<>();
            for (String part : parts) {
                String normalized = StringUtils2.nullIfBlank(part);
                if (normalized != null) {
                    list.add(normalized);
                }
            }
            return list;
        }
        return EmptyLists.EMPTY;
    }

    @Override 
    public final void start() {
        SectionState sectionController2 = this.section;

        Context context2 = App.appContext;
        if (context2 == null) {
            context2 = null;
        }
        String value = context2.getString(R.string.streams_just_started);

        // The section is shown at once under the just-started title with no items, before the scan
        // has produced anything.
        sectionController2.apply(value, EmptyLists.EMPTY, null);

        FileScanner scanner = new FileScanner(this.activity);
        Logger5 handler = Clock.mainHandler;

        Clock.execute(new ClosureTask(this, scanner, 12));
    }

    @Override 
    public final void stop() {
        this.stopAction.invoke();

        this.releaseAction.invoke();
    }

    @Override 
    public final void onItemClick(Object object) {

        TaskInvoker task = new TaskInvoker(object, this, 5);

        // Every item must be a Channel2, or this cast throws; the task built above is passed to
        // the menu together with its defaults.
        ChannelMenus.showChannelMenuWithDefaults((Channel2) object, this.activity, null, null, task, 12);
    }

    @Override 
    public final ViewHolderFactory<?, Object> createViewHolderFactory() {

        kotlin.jvm.functions.Function1<View, LiveChannelViewHolder> supplier = LiveChannelViewHolder::new;

        return new AbstractViewBinder<LiveChannelViewHolder, Object>(R.layout.d_list_item_ch_w_show, supplier) {
            @Override
            public final void bind(RecyclerView.ViewHolder holder, Object item) {
                final LiveChannelViewHolder viewHolder = (LiveChannelViewHolder) holder;
                Channel2 channel = (Channel2) item;
                // The tag and the layout listener are attached only in touch mode.
                if (viewHolder.iconView.isInTouchMode()) {
                    viewHolder.itemView.setTag(item);
                }

                viewHolder.iconView.loadChannelPicture(channel);
                if (viewHolder.iconView.isInTouchMode()) {
                    viewHolder.iconView.addOnLayoutChangeListener(new LayoutChangeTagListener(viewHolder, item));
                }

                // Keys are the channel items themselves, so the lookup depends on Channel2
                // equality.
                MediaTrack2 show = ChannelListAdapterSource.this.programmesByChannel.get(item);
                if (show != null) {
                    long startTime = show.info.startTime;
                    long endTime = show.info.endTime;
                    Logger5 handler = Clock.mainHandler;
                    // now includes Clock.offset. A programme counts only while start <= now <
                    // end; otherwise a placeholder event replaces it.
                    long now = System.currentTimeMillis() + Clock.offset;
                    if (startTime > now || now >= endTime) {
                        show = null;
                    }
                    // A held programme that is no longer airing is swapped for the store's current
                    // programme. The store is also used when the map has no entry at all.
                    if (show == null) {
                        AppState2.instance.getClass();
                        show = ChannelRepository.getCurrentProgram(AppState2.epgStore, channel, false, 0L, 6);
                    }
                } else {
                    AppState2.instance.getClass();
                    show = ChannelRepository.getCurrentProgram(AppState2.epgStore, channel, false, 0L, 6);
                }

                viewHolder.titleView.setText(show.getDisplayName());
                TextView subtitle = viewHolder.subtitleView;
                ChannelGroup group = channel.group;
                String groupTitle;
                // A channel without a group gets an empty first line, so the subtitle then begins
                // with the newline.
                if (group != null) {
                    groupTitle = group.name;
                } else {
                    groupTitle = "";
                }

                subtitle.setText(groupTitle + '\n' + channel.displayName());
                LiveProgressView.updateProgress(viewHolder.progressView, show);

                // Holders are recycled, so both listeners are set again on every bind to point at
                // the current item.
                viewHolder.itemView.setOnClickListener(new ClickDispatcher4(ChannelListAdapterSource.this, item, 2));
                viewHolder.itemView.setOnLongClickListener(new LongClickDispatcher(ChannelListAdapterSource.this, item, 1));
            }
        };
    }
}
