package unnamed;

import android.app.Activity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A checklist dialog over a list of items (channels, categories, apps): each item shows by
 * textOf, and with groupKeyOf the items are grouped under the labels groupLabelOf gives. The items
 * passed to show start checked. When the dialog closes, the callback given to show gets the
 * checked items (in the order they were checked) and the unchecked ones (in list order), then
 * onClose runs.
 */
public final class ChannelPicker {
    public final Activity activity;
    public final List items;
    public final String title;
    public final Function0 onClose;
    public final Function1 groupKeyOf;
    public final Function1 groupLabelOf;
    public final Function1 textOf;
    public final LinkedHashSet selected = new LinkedHashSet();

    public ChannelPicker(Activity activity, List items, String title, Function0 onClose, Function1 textOf) {
        this(activity, items, title, onClose, null, null, textOf);
    }

    public ChannelPicker(Activity activity, List items, String title, Function0 onClose, Function1 groupKeyOf, Function1 groupLabelOf, Function1 textOf) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.onClose = onClose;
        this.groupKeyOf = groupKeyOf;
        this.groupLabelOf = groupLabelOf;
        this.textOf = textOf;
    }

    public final void show(Collection checked, Function2 callback) {
        this.selected.clear();
        this.selected.addAll(checked);
        final LinkedHashSet selection = this.selected;
        SelectionDialogBuilder builder = new SelectionDialogBuilder(this.activity, this.title, this.items, this.textOf, new Function1() {
            @Override
            public Object invoke(Object item) {
                return Boolean.valueOf(selection.contains(item));
            }
        }, new DispatchFunction(5, this));
        if (this.groupKeyOf != null) {
            builder.groupKeyOf = this.groupKeyOf;
            builder.labelOf = this.groupLabelOf;
        }
        final ArgTask deliver = new ArgTask(callback, this, 9);
        final Function0 onClose = this.onClose;
        builder.onApply = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                deliver.invoke();
                if (onClose != null) {
                    onClose.invoke();
                }
                return Unit.INSTANCE;
            }
        };
        SelectionDialogBuilder.rebuildOptional(builder, null, 1);
    }

    // ---- the archive's watch state, read from the watch history (MediaIndexCache, newest first)

    /**
     * The archive airing a history entry of a live or archive programme (types 1 and 2) stands
     * for: the channel's airing starting at the programme's start; -1 for other entries.
     */
    private static int airingOf(Playlist playlist, WatchRecord.Entry entry) {
        if ((entry.type != 1 && entry.type != 2) || entry.program == null) {
            return -1;
        }
        return IconCache.findAiring(playlist, entry.program.separator, entry.program.startTime);
    }

    /** The history entry of the airing, or null when it was not watched. */
    private static WatchRecord.Entry entryOf(FilteredIndex index, int airing) {
        for (WatchRecord.Entry entry : MediaIndexCache.INSTANCE.getSnapshot().entries) {
            if (airingOf(index.index, entry) == airing) {
                return entry;
            }
        }
        return null;
    }

    /**
     * How much of the airing was watched, 0 to 1: the position reached (seconds) over the airing's
     * length; 0 when it was not watched.
     */
    public static float watchRatio(FilteredIndex index, int airing) {
        WatchRecord.Entry entry = entryOf(index, airing);
        int length = index.index.durationMinutes(airing) * 60;
        if (entry == null || entry.position <= 0 || length <= 0) {
            return 0.0f;
        }
        return Math.min(1.0f, entry.position / (float) length);
    }

    /** The visible airings in the watch history, newest first, each once. */
    public static int[] recentIndices(FilteredIndex index) {
        LinkedHashSet<Integer> airings = new LinkedHashSet<>();
        for (WatchRecord.Entry entry : MediaIndexCache.INSTANCE.getSnapshot().entries) {
            int airing = airingOf(index.index, entry);
            if (airing >= 0 && index.isVisible(airing)) {
                airings.add(airing);
            }
        }
        return CollectionUtils.toIntArray(airings);
    }

    /** The airings to go on watching: the recent ones begun but not watched to their end, newest first. */
    public static int[] topChannelIds(FilteredIndex index) {
        LinkedHashSet<Integer> airings = new LinkedHashSet<>();
        for (int airing : recentIndices(index)) {
            float ratio = watchRatio(index, airing);
            if (ratio > 0.0f && ratio < 1.0f) {
                airings.add(airing);
            }
        }
        return CollectionUtils.toIntArray(airings);
    }

    /**
     * The airings marked for watching later. This copy keeps no such marks (the card's later
     * button, LaterToggleAction, is lost), so there are none.
     */
    public static int[] scheduleChannelIndices(FilteredIndex index) {
        return new int[0];
    }
}
