/*
 * Keeps channels grouped in the shared static groups store, as two maps: channel to group key, and
 * group key to a GroupEntry whose channel list puts the chosen channel first. resolvePrimary and
 * getGroupChannels read that order, and moveToFront rewrites it. openArchiveChannel uses both to
 * hand an archived program to a group member whose getExpiryMillis() is not after the program
 * start. reset either leaves rebuilding to a dispatched app task or empties the store. ALL,
 * FAVORITES and RECENT are built lazily by builtIn on first access.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelGroups {
    public static final ChannelGroups INSTANCE = new ChannelGroups();
    /**
     * Both maps start empty. Every lookup below checks keyToGroup for emptiness first, and treats
     * a missing key, group or list as an ungrouped channel.
     */
    public static GroupStore groups = new GroupStore();

    // The program's own groups. Their keys are made from the kind, so they never meet a
    // provider's group key (those are lower-case group names).
    public static final Lazy<ChannelGroup> ALL = LazyKt.lazy(() -> builtIn(GroupType.All, R.string.category_all_channels));
    public static final Lazy<ChannelGroup> FAVORITES = LazyKt.lazy(() -> builtIn(GroupType.Favorite, R.string.category_fav_channels));
    public static final Lazy<ChannelGroup> RECENT = LazyKt.lazy(() -> builtIn(GroupType.Recent, R.string.category_recent_channels));
    public static final Lazy<ChannelGroup> UPDATED = LazyKt.lazy(() -> (ChannelGroup) new ArrayFactory(3).invoke());
    public static final Lazy<ChannelGroup> ACCOUNT = LazyKt.lazy(() -> (ChannelGroup) new SettingsSupplier(3).invoke());

    /**
     * The key is two underscores plus the lower-cased kind name, so GroupType.Recent gives
     * "__recent". Locale.ROOT keeps the lower-casing the same under every device locale. The title
     * is read through App.instance, so the app object must exist before the first lazy access.
     */
    public static ChannelGroup builtIn(GroupType type, int titleRes) {
        Context app = App.instance;
        return new ChannelGroup(type, "__" + type.name().toLowerCase(java.util.Locale.ROOT), app.getString(titleRes));
    }

    /**
     * Returns the first channel of plc's group, which is where moveToFront puts its chosen
     * channel. plc itself comes back when the store is empty, when plc has no group key, or when
     * the group or its list is missing or empty.
     */
    public static Channel2 resolvePrimary(Channel2 plc) {
        if (!groups.keyToGroup.isEmpty()) {
            String groupKey = (String) groups.keyToGroup.get(plc);
            if (groupKey != null) {
                GroupEntry group = groups.groupsById.get(groupKey);
                if (group != null) {
                    ArrayList it = group.channels;
                    if (it != null) {
                        Channel2 plc2 = (Channel2) ListUtils.firstOrNull(it);
                        if (plc2 != null) {
                            Channel2 plc3 = plc2;
                            return plc3;
                        }
                    }
                }
            }
        }
        return plc;
    }

    /**
     * A channel qualifies when isMarked is set and getExpiryMillis() is at or before
     * source.startTime: with startTime 1000, an expiry of 900 qualifies and 1100 does not. If
     * channel qualifies itself, the program is returned unchanged. Otherwise the first other
     * qualifying group member is moved to the front and paired with a copy of the program made for
     * that member's id.
     */
    public static Pair3 openArchiveChannel(Activity activity, Channel2 channel, EpgProgram source) {
        if (channel.isMarked && channel.getExpiryMillis() <= source.startTime) {
            return new Pair3(source, channel);
        }
        // Null unless the channel shares a group with at least one other channel.
        Iterable groupChannels = getGroupChannels(channel);
        if (groupChannels != null) {
            Iterator iterator = groupChannels.iterator();
            Object found;
            Channel2 cand;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                cand = (Channel2) found;
            } while (ObjectUtils.areEqual((Object) cand, (Object) channel) || !cand.isMarked || cand.getExpiryMillis() > source.startTime);
            Channel2 plc = (Channel2) found;
            if (plc != null) {
                // Flags 6 set both bits, so no dup1 marker changes and the old head keeps its
                // place behind the chosen one: [A,B,C] with C chosen becomes [C,A,B].
                moveToFront(INSTANCE, plc, 6);
                EpgProgram row = EpgProgram.copyWithOffset(source, plc.id, null, 2);
                return new Pair3(row, plc);
            }
        }
        // Reached only when neither the channel nor any group member qualifies. The message
        // differs for an unmarked channel and for a marked one whose value is later than the
        // program start.
        if (!channel.isMarked) {
            UiHelper ui = UiHelper.instance;
            Context app = App.instance;
            UiHelper.showMessageNoDuration(ui, activity, (app == null ? null : app).getString(R.string.error_archive_not_supported_this_channel));
            return null;
        } else if (channel.getExpiryMillis() > source.startTime) {
            UiHelper ui = UiHelper.instance;
            Context app = App.instance;
            UiHelper.showMessageNoDuration(ui, activity, (app == null ? null : app).getString(R.string.err_archive_is_shorter));
        }
        return null;
    }

    /**
     * Returns the group's own list, not a copy, and only for groups of two or more, so a lone
     * channel reads as ungrouped. moveToFront assigns a new list, so a list taken here keeps the
     * old order.
     */
    public static List getGroupChannels(Channel2 plc) {
        if (groups.keyToGroup.isEmpty()) {
            return null;
        }
        String groupKey = (String) groups.keyToGroup.get(plc);
        if (groupKey == null) {
            return null;
        }
        GroupEntry group = groups.groupsById.get(groupKey);
        if (group == null) {
            return null;
        }
        List channels = group.channels;
        if (channels == null || channels.size() < 2) {
            return null;
        }
        return channels;
    }

    /**
     * With the channelGroups setting on (default true) and the app ready, rebuilding is handed to
     * AppTask(13) and this method leaves the current store untouched. Otherwise the store is
     * replaced by an empty one, and every lookup here falls back to the single channel.
     */
    public static void reset() {
        if (Settings2.channelGroups.getBoolean(true)) {
            App app = App.instance;
            if ((app == null ? null : app).isReady()) {
                AppState2.dispatch(AppState2.INSTANCE, new AppTask(13));
                return;
            }
        }
        groups = new GroupStore();
    }

    // flag 2 keeps the former head where it is, flag 4 skips the "dup1" markers
    public static void moveToFront(ChannelGroups channelGroups, Channel2 plc, int flags) {
        // With flags 0 and [A,B,C], choosing C: head A goes to the end, giving [B,C,A], and then C
        // moves to index 0, giving [C,B,A]. Choosing the head A gives back [A,B,C].
        boolean claim = (flags & 2) == 0;
        boolean after = (flags & 4) == 0;
        if (!groups.keyToGroup.isEmpty()) {
            String groupKey = (String) groups.keyToGroup.get(plc);
            if (groupKey != null) {
                GroupEntry group = groups.groupsById.get(groupKey);
                if (group != null) {
                    if (after) {
                        // The chosen channel's program gets dup1 = true, and every other member
                        // that has the attribute gets it set to null, so only the chosen one stays
                        // marked. Each change drops the channel cache snapshot and schedules its
                        // throttled refresh.
                        Channel epgProgram = plc.getEpgProgram();
                        epgProgram.put(true, "dup1");
                        Unit unit = Unit.INSTANCE;
                        ChannelCache store = AppState2.channelCache;
                        store.snapshot = null;
                        store.slowThrottle.scheduleIfDue();
                        Iterable source = group.channels;
                        Collection others = new ArrayList();
                        for (Object element : source) {
                            Channel2 it = (Channel2) element;
                            if (!ObjectUtils.areEqual((Object) it, (Object) plc)) {
                                others.add(element);
                            }
                        }
                        for (Channel2 other : (List<Channel2>) others) {
                            Channel otherProgram = other.getEpgProgram();
                            if ((Boolean) otherProgram.attributes.get("dup1") != null) {
                                otherProgram.put((Object) null, "dup1");
                                Unit unit2 = Unit.INSTANCE;
                                ChannelCache store2 = AppState2.channelCache;
                                store2.snapshot = null;
                                store2.slowThrottle.scheduleIfDue();
                            }
                        }
                    }
                    // Works on a copy and assigns it at the end, so a list handed out earlier by
                    // getGroupChannels is never changed in place.
                    ArrayList channels = new ArrayList(group.channels);
                    if (claim) {
                        Channel2 target = (Channel2) ListUtils.firstOrNull(channels);
                        channels.remove(target);
                        channels.add(target);
                    }
                    channels.remove(plc);
                    channels.add(0, plc);
                    group.channels = channels;
                }
            }
        }
    }
}
