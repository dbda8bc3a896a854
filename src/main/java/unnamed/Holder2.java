package unnamed;

import android.app.Activity;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The live channel list: the categories, the channels of a category and the shows of a channel,
 * one level at a time, in the list columns of a ListWDesc (laid out by RowsPresenter) with the
 * description view beside them. The live screen and the channel browse dialog show it.
 */
public final class Holder2 implements View.OnKeyListener {
    public static final Companion Companion = new Companion();

    /** Current show of a channel by channel id, with the offset-clock time it was stored. */
    public static final LruCache<String, Pair3<Long, MediaTrack2>> cache = new LruCache<>(500);

    /** Show of a channel by channel name, with the time it was stored; dropped when its guide pages change. */
    public static final LruCache<String, Pair3<Long, MediaTrack2>> trackCache = new LruCache<>(500);

    public final Activity activity;

    public final ListWDesc list;

    /** True when the list is shown in the browse dialog rather than on the live screen. */
    public final boolean dialogMode;

    /** Called with (category, channel) when a channel is chosen. */
    public final Function22 onSelect;

    /** Plays (category, channel, show, start position). */
    public final QuadFunction player;

    /** Called when the list is left from its top level; null on the live screen. */
    public final Function0 onClose;

    public final boolean showHeader;

    public final ShowDescriptionView descriptionView;

    public final RowsPresenter rows;

    /** Category and channel of the level shown: (null, null) for the categories. */
    public Pair3<ChannelGroup, Channel2> pair;

    /** Channel to select once its category's list is shown. */
    public Channel2 pendingChannel;

    /** Offset-clock time of the last level change; long presses right after it are ignored. */
    public long lastInteractionTime;

    public Holder2(Activity activity, ListWDesc list, boolean dialogMode, ChannelGroup group, Channel2 channel, Object target,
                   Function22 onSelect, QuadFunction player, Function0 onClose, boolean showHeader) {
        this.activity = activity;
        this.list = list;
        this.dialogMode = dialogMode;
        this.onSelect = onSelect;
        this.player = player;
        this.onClose = onClose;
        this.showHeader = showHeader;
        this.pair = new Pair3<>(null, null);
        // The description shows on the side that the list layout left visible.
        ShowDescriptionView desc = null;
        if (list != null) {
            if (list.descRight.getVisibility() == View.VISIBLE) {
                desc = list.descRight;
            } else if (list.descLeft.getVisibility() == View.VISIBLE) {
                desc = list.descLeft;
            }
        }
        this.descriptionView = desc;
        this.rows = new RowsPresenter(activity, this, list);
        this.rows.createPages();
        // A channel without its category opens in the category the channel belongs to.
        if (group == null && channel != null) {
            group = channel.group;
        }
        update(this, group, channel, target, null, 0);
    }

    public static final class Companion {
    }

    /** Told of the current show a channel's track lookup found (RequestCallback kind 2). */
    public interface TrackCallback {
    }

    /** Listens for the track a channel's lookup delivers (RequestCallback kind 2). */
    public interface TrackListener {
    }

    /** Told when a cached show lookup fails (CacheStoreAction). */
    public interface ErrorCallback {
    }

    /** Told when a cached show lookup succeeds (CacheStoreAction). */
    public interface SuccessCallback {
    }

    /**
     * Shows the level of the given category and channel and selects target in it, then calls
     * onDone with the target. Bits of mask mark the arguments left at their default (null).
     */
    public static void update(Holder2 holder, ChannelGroup group, Channel2 channel, Object target, Function1 onDone, int mask) {
        if ((mask & 1) != 0) {
            group = null;
        }
        if ((mask & 2) != 0) {
            channel = null;
        }
        if ((mask & 4) != 0) {
            target = null;
        }
        if ((mask & 8) != 0) {
            onDone = null;
        }
        // With nothing given, the level shown is refreshed.
        if ((mask & 31) == 31) {
            group = holder.pair.first;
            channel = holder.pair.second;
            target = holder.rows.currentValue();
        }
        holder.pair = new Pair3<>(group, channel);
        holder.lastInteractionTime = System.currentTimeMillis() + Clock.offset;
        List<Object> items;
        if (group == null) {
            items = holder.getItems();
        } else if (channel == null) {
            items = holder.itemsOfGroup(group);
            if (target == null && holder.pendingChannel != null) {
                target = holder.pendingChannel;
            }
            holder.pendingChannel = null;
        } else {
            items = holder.itemsFor(channel);
        }
        if (target == null) {
            target = channel != null ? holder.rows.findPlayingItem(channel, items) : null;
        }
        holder.rows.bindItems(group, channel, target, items);
        if (onDone != null) {
            onDone.invoke(target);
        }
    }

    /**
     * Opens a clicked item: a category shows its channels, a channel is handed to onSelect, a show
     * is played from its start (an archive show through its archive channel).
     */
    public static void openItem(Holder2 holder, Object item, Object unused1, Object unused2, Object unused3, int mask) {
        if (item instanceof ChannelGroup) {
            update(holder, (ChannelGroup) item, null, null, null, 0);
        } else if (item instanceof Channel2) {
            Channel2 channel = (Channel2) item;
            holder.onSelect.invoke(holder.pair.first, channel);
        } else if (item instanceof MediaTrack2) {
            MediaTrack2 track = (MediaTrack2) item;
            Channel2 channel = holder.pair.second;
            if (channel == null) {
                return;
            }
            if (track.info.endTime < System.currentTimeMillis() + Clock.offset) {
                Pair3 archive = ChannelGroups.openArchiveChannel(holder.activity, channel, track.info);
                if (archive != null) {
                    holder.player.combine(holder.pair.first, archive.second, new MediaTrack2((EpgProgram) archive.first, false), 0L);
                }
            } else {
                holder.onSelect.invoke(holder.pair.first, channel);
            }
        }
    }

    /**
     * Goes one level up: from the shows to the channels, from the channels to the categories. Returns
     * false at the top level. With checkOnly it only tells whether there is a level to go up to.
     */
    public final boolean goBack(boolean checkOnly) {
        ChannelGroup group = this.pair.first;
        Channel2 channel = this.pair.second;
        if (group == null) {
            return false;
        }
        if (!checkOnly) {
            if (channel != null) {
                update(this, group, null, channel, null, 0);
            } else {
                update(this, null, null, group, null, 0);
            }
        }
        return true;
    }

    /** The categories, in the list's order. */
    public final ArrayList<Object> getItems() {
        return new ArrayList<>(ChannelRepository.getAllGroups(AppState2.categories, 3));
    }

    /** The channels of a category, in the list's order. */
    public final List<Object> itemsOfGroup(ChannelGroup group) {
        return new ArrayList<>(ChannelRepository.collectChannels(AppState2.allChannels, group, false, false, false, false, 54));
    }

    /**
     * The shows of a channel from the guide, from a day back to a week ahead, each day's shows led
     * by a day entry (start of its first show, long date).
     */
    public final List<Object> itemsFor(Channel2 channel) {
        ArrayList<Object> items = new ArrayList<>();
        if (channel == null) {
            return items;
        }
        long now = System.currentTimeMillis() + Clock.offset;
        ArrayList<MediaTrack2> shows = new ArrayList<>();
        AppState2.guide.loadPrograms(shows, channel, now - 86400000L, now + 7 * 86400000L, false);
        String day = null;
        for (MediaTrack2 show : shows) {
            String label = TimeFormatUtils.formatLongDate(show.info.startTime);
            if (!label.equals(day)) {
                day = label;
                items.add(new Pair3<>(show.info.startTime, label));
            }
            items.add(show);
        }
        return items;
    }

    /**
     * The show on now on a channel, kept in cache until it ends; null when the guide has none.
     */
    public static MediaTrack2 currentShow(Channel2 channel) {
        long now = System.currentTimeMillis() + Clock.offset;
        Pair3<Long, MediaTrack2> cached = cache.get(channel.id);
        if (cached != null && cached.second != null && cached.second.info.startTime <= now && now < cached.second.info.endTime) {
            return cached.second;
        }
        MediaTrack2 show = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 6);
        if (show != null) {
            cache.put(channel.id, new Pair3<>(now, show));
        }
        return show;
    }

    /** Long press on a category: its options; the list is refreshed after them. */
    public final boolean openGroup(ChannelGroup group) {
        ChannelMenus2.showCategoryOptions(group, this.activity, new DelegatingAction(this, 0), null);
        return true;
    }

    /** Long press on a show: its details with the show's actions. */
    public final boolean handleLongClick(MediaTrack2 track) {
        new EpgInfoWidget(track, track.info, true).show2(this.activity);
        return true;
    }

    /** Back goes one level up outside the side-by-side columns; from the top the dialog closes. */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (goBack(false)) {
            return true;
        }
        if (this.onClose != null) {
            this.onClose.invoke();
            return true;
        }
        return false;
    }

    /** A cell of the list: a title and a second line. */
    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final Holder2 presenter;
        public final TextView title;
        public final TextView subtitle;

        public CellHolder(Holder2 presenter, View view) {
            super(view);
            this.presenter = presenter;
            this.title = (TextView) view.findViewById(R.id.cell_title);
            this.subtitle = (TextView) view.findViewById(R.id.cell_subtitle);
        }

        /** Shows the texts; a null second line is hidden. */
        public final void setTexts(CharSequence title, CharSequence subtitle) {
            this.title.setText(title);
            this.subtitle.setText(subtitle);
            this.subtitle.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        }
    }

    /** Selects an item in the shown list once the list view is still attached. */
    public static final class Updater implements Runnable {
        public final WeakReference viewRef;
        public final Holder2 holder;
        public final Object item;

        public Updater(WeakReference viewRef, Holder2 holder, Object item) {
            this.viewRef = viewRef;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void run() {
            try {
                if (this.viewRef != null) {
                    View view = (View) this.viewRef.get();
                    if (view == null || !view.isAttachedToWindow()) {
                        return;
                    }
                }
                RowsPresenter rows = this.holder.rows;
                DpadListController<Object> controller = rows.pageAdapters.get(rows.currentPage);
                if (controller != null) {
                    controller.findAndSelect(this.item, null);
                }
            } catch (Exception e) {
                Clock.logError(e, null);
            }
        }
    }
}
