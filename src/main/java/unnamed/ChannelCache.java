/*
 * Keeps in-memory caches of per-channel and per-group settings, parsed from the JSON values of two
 * backing stores. It also offers static helpers that read or change channel numbers, sort order,
 * counts and favourite flags across all channels grouped with a given channel. reloadCaches
 * rebuilds both MapCache fields as new objects and clears the snapshot and dirty keys. Each setter
 * changes a channel's settings, nulls the snapshot on AppState2.channelCache and asks that cache's
 * slow throttle to schedule its reload action. Number lookups use favourites or group positions
 * when those modes are on and the app is activated; otherwise they use assigned numbers, then raw
 * numbers.
 */
package unnamed;

import android.util.JsonReader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;

import studio.daldefen.ottnavigator.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The static helpers below work on AppState2.channelCache, which is not necessarily the instance
 * they are called on.
 */
public final class ChannelCache extends BackgroundScheduler {

    /**
     * Set to null whenever settings change or caches reload, so readers must rebuild it; volatile,
     * so other threads see the cleared value.
     */
    public volatile ListPair snapshot;
    /**
     * Reset to null by reloadCaches together with the snapshot.
     */
    public volatile HashSet dirtyKeys;
    /** The group and channel selected in the list being reordered (MultiFunction2 4); nothing in this copy sets it. */
    public volatile Pair3 selection;

    /**
     * Keyed by the entry keys of the primary store; reloadCaches swaps in a new MapCache instead
     * of changing this one, so a reader holding the old reference keeps a consistent old map.
     */
    public volatile MapCache<String, Channel> channelInfo = new MapCache<>(2);
    /**
     * Filled from the secondary store on reload; lookups use keys such as "/grp/" plus a name,
     * "/sys/" plus a type, or a bare group name.
     */
    public volatile MapCache<String, GroupSettings> groupCache = new MapCache<>(2);
    /**
     * Set on each reload to the current wall time plus Clock.offset.
     */
    public long expiresAt;
    /**
     * Uses the same offset-adjusted clock as the other timestamps in this class.
     */
    public final long startTime = System.currentTimeMillis() + Clock.offset;

    public final Throttle slowThrottle;
    public final Throttle fastThrottle;

    /**
     * The slow throttle runs ReloadAction 18 at most once per 500 ms and the fast one runs
     * ReloadAction 17 at most once per 250 ms; the setters use the slow one and flushFast uses the
     * fast one.
     */
    public ChannelCache() {
        long slowDelay = Integer.valueOf(500).longValue();
        this.slowThrottle = new Throttle(slowDelay, new ReloadAction(18, this));
        long fastDelay = Integer.valueOf(250).longValue();
        this.fastThrottle = new Throttle(fastDelay, new ReloadAction(17, this));
    }

    @Override
    public final void start() {
        // If the profile or cache reload throws, the exception goes to ErrorReporter and the
        // memory monitor is not posted, since the post comes after.
        try {
            ProfileManager.reloadProfiles();
            reloadCaches();
            // 60 × 1000.0 gives a delay of 60,000 ms.
            BackgroundScheduler.postWithDelay(this, (long) (Integer.valueOf(60).doubleValue() * 1000.0),
                    MemoryMonitor.INSTANCE, 5);
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
    }

    @Override
    public final void stop() {
        BackgroundScheduler.postWithDelay(this, (long) (Integer.valueOf(60).doubleValue() * 1000.0),
                MemoryMonitor.INSTANCE, 5);
    }

    /**
     * Gives true only when flag is Boolean.TRUE; a missing entry or a null flag gives false.
     */
    public final boolean isGroupFlagged(String groupName) {
        GroupSettings gs = groupCache.get("/grp/" + groupName);
        if (gs != null) return Boolean.TRUE.equals(gs.flag);
        return false;
    }

    public final GroupSettings getOrLoadGroup(ChannelGroup group) {
        // A null group gets a fresh "?" settings object that is never stored in the cache.
        if (group == null) return new GroupSettings("?");
        // A system group of type X uses the key "/sys/X"; any other group uses its name as the
        // key.
        String key = group.type.isSystem() ? ("/sys/" + group.type) : group.name;
        // A new ProducerTask for the key is built on every call and passed to getOrPut.
        return groupCache.getOrPut(key, new ProducerTask(key, 0));
    }

    // === CACHE OPERATIONS ===

    /** Reloads all caches from the backing store */
    public final void reloadCaches() {
        // --- Channels ---
        Map emptyMap = Collections.emptyMap();
        CacheRecord primary = AppCache.primary.get();
        // A missing record or null params falls back to the empty map, so the loop adds nothing
        // and the cache ends up empty.
        Map<String, String> map = primary != null ? primary.params : null;
        if (map == null) map = emptyMap;
        List entries = new ArrayList<>();

        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String value = entry.getValue();
            Channel settings = null;
            try {
                // Starts with an empty id; SwitchTask fills its fields and puts any other
                // attributes into the map.
                Channel parsed = new Channel("");
                HashMap attributes = new HashMap<>();
                JsonReader reader = JsonParser.createReader(value);
                try {
                    // The reader goes to closeFinally with the error before rethrowing. The outer catch
                    // takes only Exception, so an Error still escapes reloadCaches.
                    JsonParser.readObject(reader, new SwitchTask(parsed, reader, attributes, 3));
                } catch (Throwable t) {
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                // Closes the reader on the success path; the catch above covers the failure path.
                reader.close();
                // An empty attributes map is replaced by the shared empty map.
                parsed.extras = attributes.isEmpty() ? emptyMap : attributes;
                // An entry whose id stays empty is dropped. A parse exception is logged and only
                // that entry is skipped, so one bad value does not stop the reload.
                if (parsed.id.length() > 0) settings = parsed;
            } catch (Exception e) {
                Clock.logException(e, null);
            }
            // Settings that parsed but report isEmpty are dropped as well.
            if (settings != null && !settings.isEmpty()) entries.add(new Pair(entry.getKey(), settings));
        }
        channelInfo = new MapCache<>(MapsKt.toMap(entries));

        // --- Groups ---
        CacheRecord secondary = AppCache.secondary.get();
        Map<String, String> map2 = secondary != null ? secondary.params : null;
        if (map2 == null) map2 = emptyMap;
        List groupEntries = new ArrayList<>();

        for (Map.Entry<String, String> entry : map2.entrySet()) {
            String value = entry.getValue();
            GroupSettings group = null;
            try {
                GroupSettings parsed = new GroupSettings("");
                JsonReader reader = JsonParser.createReader(value);
                try {
                    JsonParser.readObject(reader, new LambdaTask(parsed, reader, 1));
                } catch (Throwable t) {
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
                // Same rule as for channels: an empty id or a parse exception leaves the group
                // out.
                if (parsed.id.length() > 0) group = parsed;
            } catch (Exception e) {
                Clock.logException(e, null);
            }
            if (group != null && !group.isEmpty()) groupEntries.add(new Pair(entry.getKey(), group));
        }
        groupCache = new MapCache<>(MapsKt.toMap(groupEntries));

        // --- Reset snapshot ---
        dirtyKeys = null;
        // Dropping the snapshot makes the next reader build a new one from the fresh caches.
        snapshot = null;
        expiresAt = System.currentTimeMillis() + Clock.offset;
    }

    /** Debounced fast flush (triggers fastThrottle) */
    public final void flushFast() {
        // Nothing is scheduled if a fast run is already pending.
        fastThrottle.scheduleIfDue();
    }

    /**
     * Gives the same number to every channel grouped with the given one, or to its primary channel
     * alone when there is no group. Another channel holding that number loses it first.
     */
    public final void setChannelNumber(int userNum, Channel2 channel) {
        // Resolve the primary channel of the channel's group, if any
        Channel2 primary = ChannelGroups.resolvePrimary(channel);

        // Numbers outside 1 to 9999 become 0; for example, 12000 becomes 0. findChannelByNumber
        // returns null for 0, so no collision is cleared.
        if (userNum < 1 || userNum >= 10000) userNum = 0;
        // Flags 6 drop the group and allow the context-dependent number; if the current number
        // already matches, nothing changes.
        int existingNum = getChannelNumber(this, primary, null, 6);
        if (existingNum == userNum) return;

        Channel2 collision = findChannelByNumber(userNum, false, null);
        // A collision with the primary channel itself is left alone.
        if (collision != null && !collision.equals(primary)) {
            Channel collisionSettings = collision.getEpgProgram();
            if (collisionSettings.getNumber() != null) {
                collisionSettings.setNumber(null);
                ChannelCache cache = AppState2.channelCache;
                cache.snapshot = null;
                cache.slowThrottle.scheduleIfDue();
            }
        }

        List<Channel2> group = ChannelGroups.getGroupChannels(channel);
        Iterable<Channel2> members = group != null ? group : Collections.singletonList(primary);
        Iterator<Channel2> memberIter = members.iterator();
        // Each member nulls the snapshot and calls scheduleIfDue, and the throttle merges these
        // calls into one pending run.
        while (memberIter.hasNext()) {
            Channel2 member = memberIter.next();
            Channel settings = member.getEpgProgram();
            settings.setNumber(userNum);
            ChannelCache cache = AppState2.channelCache;
            cache.snapshot = null;
            cache.slowThrottle.scheduleIfDue();
        }
    }

    /**
     * Gives the smallest assigned number among the grouped channels, falling back to the smallest
     * raw number. For example, assigned numbers null and 7 give 7; with all assigned numbers null,
     * raw numbers 0 and 12 give 12.
     */
    public static int getChannelNumber(ChannelCache cache, Channel2 channel, ChannelGroup group, int flags) {
        // Bit 2 drops the group, bit 4 allows the context-dependent number
        if ((flags & 2) != 0) group = null;
        boolean contextual = (flags & 4) != 0;
        boolean activated = App.instance.isActivated();
        // Group-position mode is checked first and keeps the group. Filter-position mode applies
        // only with no group or a Favorite group.
        if (contextual && Comparators.trackGroupPositions && activated) {
            return channel.getNumber(group);
        }

        if (contextual && Comparators.trackFilterPositions && activated
                && (group == null || group.type == GroupType.Favorite)) {
            return channel.getNumber(group);
        }

        List<Channel2> group2 = ChannelGroups.getGroupChannels(channel);
        List<Channel2> siblings = group2 != null ? group2 : Collections.singletonList(channel);
        Integer candidate = null;
        for (Channel2 ch : siblings) {
            Integer number = ch.getEpgProgram().getNumber();
            // An unassigned number counts as Integer.MAX_VALUE, so it never wins over a real one.
            int myNum = number != null ? number : Integer.MAX_VALUE;
            if (candidate == null || ((int) candidate) > myNum) candidate = myNum;
        }
        if (candidate != null && candidate != Integer.MAX_VALUE) return candidate;

        Iterator<Channel2> siblingIter = siblings.iterator();
        if (!siblingIter.hasNext()) {
            // An empty sibling list throws NoSuchElementException.
            // call returns.
            throw new NoSuchElementException();
        }
        Channel2 minChannel = siblingIter.next();
        // A raw number of 0 counts as 10000, so if every raw number is 0, the result is 10000.
        int min = minChannel.number == 0 ? 10000 : minChannel.number;
        while (siblingIter.hasNext()) {
            int channelNumber = siblingIter.next().number;
            int myChannelNumber = channelNumber == 0 ? 10000 : channelNumber;
            if (min > myChannelNumber) min = myChannelNumber;
        }
        return min;
    }

    /**
     * Numbers outside 1 to 9999 return null at once. includeOriginal allows the fall-back to raw
     * channel numbers.
     */
    public static Channel2 findChannelByNumber(int number, boolean includeOriginal, ChannelGroup group) {
        if (number < 1 || number >= 10000) {
            return null;
        }

        // In "favorites mode", the number is a position in the favorites list.
        if (Comparators.trackFilterPositions
                && App.instance.isActivated()) {
            List<Channel2> contextList = null;
            ChannelGroup favGroup = (ChannelGroup) ChannelGroups.FAVORITES.getValue();
            List<Channel2> ch2 = ChannelRepository.collectChannels(AppState2.repository, favGroup,
                    false, false, false, false, 62);
            contextList = ch2;

            int size = contextList.size();
            // Number 3 maps to index 2 of the favourites list; an index out of range falls through
            // to the later checks.
            int idx = number - 1;
            if (idx >= 0 && idx < size) {
                return contextList.get(idx);
            }
        }

        // If user wants "group mode," use the provided group explicitly.
        if (Comparators.trackGroupPositions
                && App.instance.isActivated()
                && group != null) {
            List<Channel2> ch2 = ChannelRepository.collectChannels(AppState2.repository, group,
                    false, false, false, false, 62);
            int size = ch2.size();
            int idx = number - 1;
            // Unlike favourites mode, an out-of-range position here returns null without trying
            // assigned numbers.
            return (idx >= 0 && idx < size) ? ch2.get(idx) : null;
        }

        // Lazy, so the full channel collection is built once and reused by both the
        // assigned-number and raw-number passes.
        Lazy channels = LazyKt.lazy(() -> ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 59));

        // Try exact matches using each channel's assigned number
        Iterable<Channel2> source = (Iterable<Channel2>) channels.getValue();
        List<Channel2> exactMatches = new ArrayList<>();
        for (Channel2 ch : source) {
            Integer assigned = ch.getEpgProgram().getNumber();
            if (assigned != null && assigned == number) {
                exactMatches.add(ch);
            }
        }

        Channel2 preferred = null;
        int size = exactMatches.size();
        // With several channels holding the same number, the first one in sortChannels order wins.
        if (size <= 1) {
            // zero or exactly one – trivial
            preferred = (Channel2) CollectionsKt.firstOrNull(exactMatches);
        } else {
            // multiple candidates – sort them and take the first one
            preferred = (Channel2) CollectionsKt.first((Iterable) Comparators.sortChannels(exactMatches, null));
        }
        if (preferred != null) {
            return preferred;
        }

        // Fall back to the channels' original numbers only if asked to
        if (!includeOriginal) {
            return null;
        }

        Iterable<Channel2> rawSource = (Iterable<Channel2>) channels.getValue();
        List<Channel2> rawMatches = new ArrayList<>();
        for (Channel2 ch : rawSource) {
            // Compares the raw number, not the assigned one.
            if (ch.number == number) {
                rawMatches.add(ch);
            }
        }

        Channel2 rawPreferred = null;
        int rawSize = rawMatches.size();
        if (rawSize <= 1) {
            rawPreferred = (Channel2) CollectionsKt.firstOrNull(rawMatches);
        } else {
            rawPreferred = (Channel2) CollectionsKt.first((Iterable) Comparators.sortChannels(rawMatches, null));
        }
        if (rawPreferred != null) {
            return rawPreferred;
        }

        // Fallback—not found at all
        return null;
    }

    /**
     * Gives the smallest sort_order in the channel's group, or the channel's own sort_order when
     * it has no group; an empty group throws NoSuchElementException.
     */
    public static int minChannelNumber(Channel2 channel) {
        List<Channel2> group = ChannelGroups.getGroupChannels(channel);
        if (group != null) {
            Iterator<Channel2> it = group.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            int min = it.next().sort_order;
            while (it.hasNext()) {
                int next = it.next().sort_order;
                if (min > next) min = next;
            }
            return min;
        }
        return channel.sort_order;
    }

    /**
     * Gives the smallest stored order in the group, with nulls skipped as Integer.MAX_VALUE. For
     * example, orders null, 5 and 3 give 3; if all are null, the result is null.
     */
    public static Integer minSortOrder(Channel2 channel) {
        List<Channel2> group = ChannelGroups.getGroupChannels(channel);
        if (group != null) {
            Iterator<Channel2> it = group.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            Integer candidate = null;
            while (it.hasNext()) {
                Channel2 ch = it.next();
                Integer myOrder = ch.getEpgProgram().getOrder();
                int myNum = myOrder != null ? myOrder : Integer.MAX_VALUE;
                if (candidate == null || ((int) candidate) > myNum) {
                    candidate = myNum;
                }
            }
            if (candidate == null || candidate == Integer.MAX_VALUE) return null;
            return candidate;
        }
        return channel.getEpgProgram().getOrder();
    }

    /**
     * Gives the largest count in the group, with null counted as 0. For example, counts null and 4
     * give 4; an empty group throws NoSuchElementException.
     */
    public static int maxValue(Channel2 channel) {
        List<Channel2> group = ChannelGroups.getGroupChannels(channel);
        if (group != null) {
            Iterator<Channel2> it = group.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            Integer first = it.next().getEpgProgram().getCount();
            int current = first != null ? first : 0;
            while (it.hasNext()) {
                Integer c = it.next().getEpgProgram().getCount();
                int val = c != null ? c : 0;
                if (current < val) current = val;
            }
            return current;
        }
        Integer count = channel.getEpgProgram().getCount();
        return count != null ? count : 0;
    }

    /**
     * True if the channel, or any member of its group, is a favourite; an empty group
     * gives false.
     */
    public static boolean anyFavorite(Channel2 channel) {
        List<Channel2> group = ChannelGroups.getGroupChannels(channel);
        if (group == null) {
            return channel.getEpgProgram().isFavorite().equals(Boolean.TRUE);
        } else if (!group.isEmpty()) {
            Iterator<Channel2> it = group.iterator();
            while (it.hasNext()) {
                if (it.next().getEpgProgram().isFavorite().equals(Boolean.TRUE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clearing stores null rather than Boolean.FALSE; each changed channel invalidates the
     * snapshot and schedules the slow reload.
     */
    public static void setFavoriteFlag(Channel2 channel, boolean flag) {
        List<Channel2> group = ChannelGroups.getGroupChannels(channel);
        if (group != null) {
            for (Channel2 ch : group) {
                Channel settings = ch.getEpgProgram();
                settings.setFlag(flag ? Boolean.TRUE : null);
                ChannelCache cache = AppState2.channelCache;
                cache.snapshot = null;
                cache.slowThrottle.scheduleIfDue();
            }
        } else {
            Channel settings = channel.getEpgProgram();
            settings.setFlag(flag ? Boolean.TRUE : null);
            ChannelCache cache = AppState2.channelCache;
            cache.snapshot = null;
            cache.slowThrottle.scheduleIfDue();
        }
    }

    /** Selects the group and channel again after an item was inserted (MultiFunction2 4); lost in this copy. */
    public static void select(ChannelCache cache, ChannelGroup group, Channel2 channel, Object inserted, Object extra, int mask) {
        throw new IllegalStateException("ChannelCache.select is lost in this copy");
    }
}
