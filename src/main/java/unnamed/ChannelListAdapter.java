/*
 * Lists archive programmes (MediaTrack2 items) in one section whose title is chosen by isRecent.
 * start() shows the title with an empty list at once and calls reload(), which posts the load work
 * through Clock.post. LoadRunnable is what stores a LoadResult in loadResult and refills the
 * section. Each row is bound from loadResult: positions gives the item's index in the filtered
 * archive index, which drives the subtitle, time, channel icon and frame picture, and marked
 * drives the watched icon. A click opens the archive at that index through ArchiveHelper, with
 * AliveCheck as the liveness guard. stop() sets destroyed so later callbacks leave the adapter
 * alone.
 */
package unnamed;

import kotlin.collections.EmptyList;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelListAdapter extends BaseAdapter<RecyclerView.ViewHolder, Object> {
    /**
     * Host activity: it is passed to the scanner and ArchiveHelper, and its isFinishing() is half
     * of the liveness test used by AliveCheck and LoadRunnable.
     */
    public final Activity activity;
    /**
     * Set by stop(); once true, AliveCheck returns false and a LoadRunnable that runs afterwards
     * changes nothing.
     */
    public boolean destroyed;
    /**
     * Chooses the section title and whether the setup dialog offers a delete item; the same value
     * is also handed to the base adapter.
     */
    public final boolean isRecent;
    /**
     * Null until LoadRunnable stores a result. Rows and clicks look items up in it by identity, so
     * while it is null rows show only title and time and clicks do nothing.
     */
    public LoadResult loadResult;
    /** Set once a programme was chosen from the archive picker of a row channel (MultiTask2 kind 1). */
    public boolean programChosen;
    /** Told the programme chosen from the archive picker; no listener is set in this copy, so it does nothing. */
    public kotlin.jvm.functions.Function1<ProgramSelection, Unit> onSelected = selection -> Unit.INSTANCE;

    // Default-argument mask: bit 2 unset keeps isRecent, bit 4 set supplies the default callback
    public ChannelListAdapter(Activity activity, Function0<Unit> callback4, int i) {
        // Worked example: with i = 6 both bits are set, so isRecent is false and callback4 is
        // replaced by a no-op; with i = 0, isRecent is true and callback4 is kept.
        this(activity, (i & 2) == 0, (i & 4) != 0 ? (Function0<Unit>) () -> Unit.INSTANCE : callback4);
    }

    /**
     * The flag goes both to the base adapter and into isRecent; the callback is held only by the
     * base adapter.
     */
    public ChannelListAdapter(Activity activity, boolean z, Function0<Unit> callback5) {
        super(callback5, z);
        this.activity = activity;
        this.isRecent = z;
    }

    /**
     * Shows the title immediately with an empty list and no selection, so the section is visible
     * before the slower load finishes and fills it.
     */
    @Override
    public final void start() {
        SectionState sectionState = this.section;
        String string;
        // The title is chosen from isRecent. LoadRunnable repeats the same choice, and the two must
        // agree.
        if (this.isRecent) {
            Context context = App.appContext;
            string = (context == null ? null : context).getString(R.string.category_recent_channels);
        } else {
            Context context2 = App.appContext;
            string = (context2 == null ? null : context2).getString(R.string.cat_vr_continue);
        }
        sectionState.apply(string, EmptyList.INSTANCE, null);
        reload();
    }

    /**
     * destroyed is set before the inherited stop and release actions run, so any load result or
     * archive callback arriving later sees the adapter as gone.
     */
    @Override
    public final void stop() {
        this.destroyed = true;
        this.stopAction.invoke();
        this.releaseAction.invoke();
    }

    @Override
    public final void showSetupDialog(final DialogBuilder dialogBuilder) {
        // The delete button is offered only when isRecent is set.
        if (this.isRecent) {
            Context context = App.appContext;
            // Adds a single item with the delete label; its action is TaskLambda(2, this), which
            // keeps a reference to this adapter.
            DialogBuilder.addItem(dialogBuilder, (context == null ? null : context).getString(R.string.btn_provider_delete), null, null, false, false, new IntResult(85), null, null, null, null, null, false, null, null, false, null, null, null, new TaskLambda(2, this), 524254);
        }
    }

    /**
     * Items absent from loadResult.positions, or clicks made before any load, are ignored;
     * otherwise the archive is opened at the item's index within the filtered archive index.
     */
    public final void onItemClick(Object obj) {
        LoadResult loadResult = this.loadResult;
        if (loadResult != null) {
            Integer num = loadResult.positions.get(obj);
            if (num != null) {
                int intValue = num.intValue();
                FilteredIndex filteredIndex = loadResult.filter;
                // A bound reference to this adapter; its invoke() casts the receiver back and
                // checks destroyed and isFinishing(), so ArchiveHelper can ask whether the list is
                // still alive.
                AliveCheck aliveCheck = new AliveCheck(0, this, ChannelListAdapter.class, "alive", "alive()Z", 0);
                ArchiveHelper.openArchive(this.activity, filteredIndex, intValue, aliveCheck, new LambdaDispatcher(4, this), new MultiTask2(0, this.activity));
            }
        }
    }

    @Override
    public final ViewHolderFactory<?, Object> createViewHolderFactory() {
        // Every inflated row view of the layout below gets a ChannelViewHolder, which looks its
        // child views up once.
        kotlin.jvm.functions.Function1<View, ChannelViewHolder> options = ChannelViewHolder::new;
        return new AbstractViewBinder<ChannelViewHolder, Object>(R.layout.d_list_item_show, options) {
            public final void bind(RecyclerView.ViewHolder holder, Object obj) {
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
                MediaTrack2 mediaTrack2 = (MediaTrack2) obj;
                // Read once into a local, so all lookups in this bind use the same result even if
                // a new load replaces the field meanwhile.
                LoadResult loadResult = ChannelListAdapter.this.loadResult;
                String framePath = null;
                Integer num;
                // num is the item's index in loadResult.filter, found by reference; it stays null
                // when the item does not belong to the current result.
                if (loadResult != null) {
                    num = loadResult.positions.get(obj);
                } else {
                    num = null;
                }
                channelViewHolder.title.setText(mediaTrack2.info.prefix);
                String seriesNumber;
                // The subtitle is shown (visibility 0, VISIBLE) only when a series number exists;
                // otherwise it is GONE (8).
                if (loadResult != null && num != null) {
                    seriesNumber = ArchiveHelper.seriesNumberOf(loadResult.filter.index, num);
                } else {
                    seriesNumber = null;
                }
                channelViewHolder.subtitle.setText(seriesNumber);
                View subtitle = channelViewHolder.subtitle;
                int gone = 8;
                subtitle.setVisibility(seriesNumber != null ? 0 : 8);
                TextView textView = channelViewHolder.timer;
                // Seconds are cast to int, then multiplied by 1000L so the product is a long; e.g.
                // 1,700,000,000 s becomes 1,700,000,000,000 ms, which would overflow an int
                // multiplication.
                long millis = (int) mediaTrack2.getStartSeconds() * 1000L;
                // The timer shows the relative day, a space, then hour and minute, in 12-hour form
                // when TimeFormatUtils.use12HourClock is set.
                textView.setText(TimeFormatUtils.formatRelativeDay(millis) + " " + TimeFormatUtils.formatHourMinute(millis, TimeFormatUtils.use12HourClock));
                Channel2 channel2;
                // The channel is looked up by the same index; without one, the icon and channel
                // name are both hidden.
                if (loadResult != null && num != null) {
                    File cacheDir = IconCache.cacheDir;
                    channel2 = IconCache.channelAt(loadResult.filter.index, num);
                } else {
                    channel2 = null;
                }
                channelViewHolder.icon.setVisibility(channel2 != null ? 0 : 8);
                channelViewHolder.channelName.setVisibility(channel2 != null ? 0 : 8);
                if (channel2 != null) {
                    // An archived frame picture for the programme is preferred; the channel's own
                    // picture is loaded only when FrameArchiver gives no path.
                    if (loadResult != null && num != null) {
                        FrameArchiver frameArchiver = FrameArchiver.INSTANCE;
                        Playlist archiveIndex = loadResult.filter.index;
                        framePath = frameArchiver.resolveFramePath(archiveIndex, archiveIndex.programIndex(num));
                    }
                    ChannelIconView channelIconView = channelViewHolder.icon;
                    if (framePath != null) {
                        channelIconView.loadUrl(framePath);
                    } else {
                        channelIconView.loadChannelPicture(channel2);
                    }
                    channelViewHolder.channelName.setText(channel2.displayName());
                }
                // The watched icon is visible only when the exact item object is a key in
                // loadResult.marked.
                channelViewHolder.watchedIcon.setVisibility(loadResult != null && loadResult.marked.containsKey(obj) ? 0 : gone);
                // Listeners are set again on every bind because holders are recycled, so a row
                // must not keep the listener of the item it showed before.
                channelViewHolder.itemView.setOnClickListener(new ClickDispatcher2(ChannelListAdapter.this, obj, 0));
                channelViewHolder.itemView.setOnLongClickListener(new ViewLongClickListener(ChannelListAdapter.this, obj, 0));
            }
        };
    }

    /**
     * Each call creates a new FileScanner for the activity and posts the work, so reload() returns
     * at once and the list changes only when the result is delivered.
     */
    public final void reload() {
        FileScanner fileScanner = new FileScanner(this.activity);
        Logger5 logger5 = Clock.logger;
        Clock.post(new TaskDispatcher4(this, fileScanner, 1));
    }
}
