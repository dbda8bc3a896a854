/*
 * Keeps the in-memory channel index of the loaded playlists and answers the app's channel and
 * group queries from it. updateChannels turns a freshly loaded channel list into a new
 * ChannelIndex and swaps it into the index field: groups by lowercased id and name, member sets
 * per group, channels by id, and tags. moveToGroup and removeAccount edit the current index in
 * place instead. getAllGroups and collectChannels read that index together with settings, kids
 * mode and PIN state to build the group list and each group's channel list. The recent-channel
 * order lives in categoryOrder and is saved as a comma-joined setting; getNameIndex caches against
 * the index object, and getRadioChannels caches against version, which updateChannels bumps when
 * not resuming.
 */
package unnamed;
import android.text.Html;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelRepository extends BackgroundScheduler {
    public final ResumeCache saver = new ResumeCache();
    /** Playback failures per channel (a count older than an hour starts again). */
    public final FailureStats failures = new FailureStats();
    /** The group picked for editing (SwitchedAction 1 drops it); nothing in this copy sets it. */
    public ChannelGroup selectedGroup;
    /** Ids of the channels selected for the EPG of a group that limits it (EpgLoader); nothing in this copy adds one. */
    public final java.util.Set<String> selectedIds = new java.util.concurrent.CopyOnWriteArraySet<>();

    /**
     * Recently opened channel ids, newest first, since moveToFront puts an id at the head. start
     * and setCategoryOrder replace it as a whole list rather than editing it, so a reader that
     * takes the reference once iterates one list throughout.
     */
    public volatile List<String> categoryOrder = EmptyLists.EMPTY;
    /**
     * The live index. updateChannels replaces it with a fully built new one, while moveToGroup and
     * removeAccount change the maps of the current one directly.
     */
    public ChannelIndex index = new ChannelIndex();

    /**
     * Pairs the index a NameIndex was built for with that NameIndex. getNameIndex reuses it only
     * while it is handed that same index object, and moveToGroup clears it because group
     * membership changed.
     */
    public volatile Pair3<ChannelIndex, NameIndex> mappingCache;

    /**
     * Returns the NameIndex for the given index. On a miss it is rebuilt from the names of all the
     * index's groups, from the account names (when visible accounts exist) passed as a filter, and
     * from a map of group name to the folder set in that group's settings. The cache holds a
     * single entry, so alternating between two index objects rebuilds on every switch.
     */
    public final NameIndex getNameIndex(ChannelIndex index) {
        Pair3<ChannelIndex, NameIndex> cache = mappingCache;
        if (cache != null) {
            ChannelIndex cachedIndex = (ChannelIndex) cache.first;
            NameIndex cachedNames = (NameIndex) cache.second;
            // Identity comparison: a different index object, such as a new one from
            // updateChannels, never reuses the cached names even if its groups are the same.
            if (cachedIndex == index) {
                return cachedNames;
            }
        }
        Collection<ChannelGroup> groups = index.groupsByName.values();
        Object accounts;
        // Without visible accounts the filter is given an empty list.
        if (AccountManager.hasVisibleAccounts()) {
            Iterable accountList = (Iterable) AccountManager.accounts;
            ArrayList<String> accountNames = new ArrayList<>(IterableUtils.sizeOf(accountList, 10));
            accounts = accountNames;
            for (Object item : accountList) {
                accountNames.add(((Account2) item).name);
            }
        } else {
            accounts = EmptyLists.EMPTY;
        }
        HashMap<String, String> mapping = new HashMap<>();
        for (ChannelGroup group : groups) {
            String folder = group.getSettings().folder;
            // Groups without a folder setting get no entry in the map.
            if (folder != null) {
                mapping.put(group.name, folder);
            }
        }
        ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOf(groups, 10));
        for (ChannelGroup group : groups) {
            names.add(group.name);
        }
        NameIndex nameIndex = TitleNormalizer.buildNameIndex(names, new AccountNameFilter((List<String>) accounts), mapping);
        // Written after the build without a lock, so two threads that miss at the same moment each
        // build one, and the later write stays cached.
        this.mappingCache = new Pair3<>(index, nameIndex);
        return nameIndex;
    }

    /**
     * Read by getAllGroups, which shows the updated group only while this is true. updateChannels
     * also reads it to decide whether a forced guide reload is considered.
     */
    public boolean reloadPending;
    /**
     * When updateChannels runs with reloadPending set, the guide is reloaded with force if its
     * last load happened before this time.
     */
    public long lastCacheTime;
    public boolean active;
    /**
     * Bumped by each non-resuming updateChannels. getRadioChannels reads it before building its
     * list and stores the list only if the value has not changed meanwhile.
     */
    public volatile int version;
    /**
     * Radio list cache, filled by getRadioChannels and set back to null by updateChannels when it
     * is not resuming.
     */
    public volatile List<Channel2> cachedChannels;

    /**
     * Schedules a provider sync one minute ahead, then restores the saved recent order.
     */
    @Override
    public final void start() {
        scheduleSync();
        // The saved order is restored in every recent mode (0 and 1 show Recent, 2 hides it). A blank
        // value keeps the empty list.
        if ((int) Settings2.RECENT_GROUP_MODE.getLong(true) >= 0) {
            // The stored value is the comma-joined id list that setCategoryOrder writes under the
            // same key.
            String s = AppSettings.getStringOrNull(AppState2.settings, "119");
            if (s != null && !StringUtils.isBlank(s)) {
                this.categoryOrder = StringUtils.split(s, new char[]{','}, 0, 6);
            }
        }
    }

    /**
     * Sets bit 0x10 of the shared load state and posts a StateEvent only when the bit was not set
     * yet, so a repeated stop sends no second event. It then schedules the same delayed sync as
     * start.
     */
    @Override
    public final void stop() {
        int flags = LoadState.flags | 0x10;
        if (flags != LoadState.flags) {
            LoadState.flags = flags;
            EventBus.post(new StateEvent(0));
        }
        scheduleSync();
    }

    public final List<Channel2> getRadioChannels() {
        List<Channel2> list = this.cachedChannels;
        if (list != null) {
            return list;
        }
        int v = this.version;
        // Mask 59 sets no group, keeps raw mode and clears firstOnly. With raw mode and no group,
        // collectChannels returns every value of channelsById unfiltered, and the loop below keeps
        // the radio channels whose EPG record's isFavorite is not TRUE.
        Iterable channels = (Iterable) collectChannels(this, null, false, true, false, false, 59);
        ArrayList destination = new ArrayList<>();
        for (Object obj : channels) {
            Channel2 channel = (Channel2) obj;
            if (isRadio(channel) && !channel.getEpgProgram().isFavorite().equals(Boolean.TRUE)) {
                destination.add(obj);
            }
        }
        List result = CollectionUtils.toList((Iterable) Comparators.sortChannels(destination, null));
        // If updateChannels bumped version while this list was built, the list is returned but not
        // kept, so the next call builds again from the new index.
        if (v == this.version) {
            this.cachedChannels = result;
        }
        return result;
    }

    /**
     * Drops every channel whose providerId equals the account's id from all member sets and from
     * channelsById. It then removes every group whose member set is empty afterwards from
     * groupsByName, groupsByKey and channelsByGroup, and this includes groups that were already
     * empty before the call.
     */
    public final void removeAccount(Account2 account) {
        ChannelIndex a1 = this.index;
        ConcurrentHashMap<String, Channel2> channelsById = a1.channelsById;
        ConcurrentHashMap<String, Set<Channel2>> channelsByGroup = a1.channelsByGroup;
        Collection matching = new ArrayList<>();
        for (Object obj : channelsById.values()) {
            if (((Channel2) obj).providerId == account.id) {
                matching.add(obj);
            }
        }
        List channels = CollectionUtils.toList(matching);
        List keys = null;
        // With no matching channel nothing else is touched, so groups that are already empty
        // survive this call.
        if (channels.isEmpty()) {
            channels = null;
        }
        if (channels != null) {
            HashSet set = CollectionUtils.toHashSet((Iterable) channels);
            for (Map.Entry<String, Set<Channel2>> next : channelsByGroup.entrySet()) {
                next.getValue().removeAll(set);
            }
            for (Channel2 channel : (Iterable<Channel2>) channels) {
                a1.channelsById.remove(channel.id);
            }
            Map<String, Set<Channel2>> map = new LinkedHashMap<>();
            for (Map.Entry<String, Set<Channel2>> entry : channelsByGroup.entrySet()) {
                if (entry.getValue().isEmpty()) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            Collection<String> emptyNames = new ArrayList<>(map.size());
            for (Map.Entry<String, Set<Channel2>> entry : map.entrySet()) {
                emptyNames.add(entry.getKey());
            }
            List keys2 = CollectionUtils.toList(emptyNames);
            if (!keys2.isEmpty()) {
                keys = keys2;
            }
            if (keys != null) {
                for (String name : (List<String>) keys) {
                    // The keys of channelsByGroup are lowercased group names, the same keys
                    // groupsByName uses, so this lookup finds the group. groupsByKey is keyed by
                    // the lowercased group id instead, so it is cleaned with that id.
                    ChannelGroup group = a1.groupsByName.remove(name);
                    if (group != null) {
                        String key = group.id;
                        // Lowercasing skips the empty string. This check recurs wherever keys are
                        // built in this class and yields the same key as a plain
                        // toLowerCase(Locale.ROOT).
                        if (key.length() != 0) {
                            key = key.toLowerCase(Locale.ROOT);
                        }
                        a1.groupsByKey.remove(key);
                        channelsByGroup.remove(name);
                    }
                }
            }
        }
    }

    /** Counts a playback failure of the channel; a count older than an hour starts again. */
    public final void markFailed(Channel2 channel) {
        // Times in this class are the system clock plus Clock.offset, the same corrected clock
        // used by updateChannels, checkAutoUpdate and the guide placeholders.
        long now = System.currentTimeMillis() + Clock.offset;
        FailureStats stats = this.failures;
        // Updates made by callers of this method are serialised on the stats object, so the
        // entry's count, its time and the total change together.
        synchronized (stats) {
            FailureStats.Entry entry = stats.byChannel.computeIfAbsent(channel.id, id -> new FailureStats.Entry());
            // 3600000 ms is one hour. With lastAt at 10:00, a failure at 10:40 raises the count by
            // one, while a failure at 11:05 sets it back to 1.
            entry.count = entry.lastAt + 3600000L < now ? 1 : entry.count + 1;
            entry.lastAt = now;
            stats.total++;
        }
    }

    /**
     * Rebuilds the order without any occurrence of the channel's id and saves it through
     * setCategoryOrder, even when the id was not in the list.
     */
    public final void removeFromOrder(Channel2 channel) {
        ArrayList list = new ArrayList<>();
        for (Object obj : (Iterable) categoryOrder) {
            if (!ObjectUtils.equal((String) obj, channel.id)) {
                list.add(obj);
            }
        }
        setCategoryOrder(list);
    }

    /**
     * Moves a channel, and any channels ChannelGroups links to it, to the group with the given
     * name. When no group in the current index has that lowercased name, the group is created and
     * registered. Nothing happens for a blank name, for a channel without a group, or when the
     * name already resolves to the channel's own group.
     */
    public final void moveToGroup(Channel2 channel, String group) {
        if (!StringUtils.isBlank(group)) {
            ChannelGroup prevGroup = channel.group;
            if (prevGroup != null) {
                Object current = index.groupsByName.get(group.length() == 0 ? group : group.toLowerCase(Locale.ROOT));
                if (current == null) {
                    // A new group's type comes from matching the typed name against the known
                    // categories, falling back to GENERIC's type. It is built from both the
                    // lowercased and the typed spelling of the name, and is stored under the
                    // lowercased forms of its id and name.
                    GroupType type = CategoryFinder.matchCategory(group, Category.GENERIC).type;
                    String lowerName = group.length() == 0 ? group : group.toLowerCase(Locale.ROOT);
                    ChannelGroup created = new ChannelGroup(type, lowerName, group);
                    current = created;
                    ConcurrentHashMap byKey = index.groupsByKey;
                    String key = created.id;
                    byKey.put(key.length() != 0 ? key.toLowerCase(Locale.ROOT) : key, current);
                    ConcurrentHashMap byName = index.groupsByName;
                    String name = created.name;
                    byName.put(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name, current);
                } else if (current.equals(prevGroup)) {
                    return;
                }
                ConcurrentHashMap channelsByGroup = index.channelsByGroup;
                ChannelGroup target = (ChannelGroup) current;
                String targetName = target.name;
                if (targetName.length() != 0) {
                    targetName = targetName.toLowerCase(Locale.ROOT);
                }
                Object set = channelsByGroup.get(targetName);
                if (set == null) {
                    set = new CopyOnWriteSet();
                    // putIfAbsent covers another thread creating the set between the get and here;
                    // the set that got in first is used.
                    Object old = channelsByGroup.putIfAbsent(targetName, set);
                    if (old != null) {
                        set = old;
                    }
                }
                ((Set) set).add(channel);
                String prevName = prevGroup.name;
                // The previous group's set is found by its lowercased name, the same form of key
                // the target set is stored under.
                Set<Channel2> previousSet = index.channelsByGroup.get(prevName.length() != 0 ? prevName.toLowerCase(Locale.ROOT) : prevName);
                if (previousSet != null) {
                    previousSet.remove(channel);
                }
                // Group membership changed, so the next getNameIndex call rebuilds.
                mappingCache = null;
                List linked = ChannelGroups.getGroupChannels(channel);
                if (linked == null) {
                    linked = EmptyLists.EMPTY;
                }
                // The channel comes first, followed by its linked channels. The set drops any
                // linked entry equal to one already in it.
                LinkedHashSet<Channel2> members = new LinkedHashSet<>(Collections.singletonList(channel));
                ListSorter.addAll(members, linked);
                for (Channel2 member : members) {
                    member.group = target;
                    Channel epgProgram = member.getEpgProgram();
                    // For each member, stores the typed name under the category key of its EPG
                    // record. updateChannels reads that attribute on the next load and regroups
                    // the channel by it. The favourites snapshot is then dropped and the cache's
                    // slow throttle is asked to run if due.
                    epgProgram.put(group, "category");
                    ChannelCache cache = AppState2.channelCache;
                    cache.snapshot = null;
                    cache.slowThrottle.scheduleIfDue();
                }
            }
        }
    }

    /**
     * Puts the channel's id at the head of the recent order and saves the result. Nothing is
     * written when the id is already first.
     */
    public final void moveToFront(Channel2 channel) {
        if (ObjectUtils.equal(CollectionUtils.first(categoryOrder), channel.id)) {
            return;
        }
        Collection head = Collections.singletonList(channel.id);
        ArrayList list = new ArrayList<>();
        int count = 0;
        for (Object obj : (Iterable) categoryOrder) {
            String id = (String) obj;
            // Locked ids are kept without being counted, because the || stops before ++count,
            // while unlocked ids past the twentieth are dropped. Example: 30 unlocked ids and 5
            // locked ones keep the 5 locked and the first 20 unlocked, giving 26 ids with the new
            // head. The take of 40 limits the list when there are many locked ids.
            if (!ObjectUtils.equal(id, channel.id) && (isLocked(id) || ++count <= 20)) {
                list.add(obj);
            }
        }
        setCategoryOrder(CollectionUtils.plus(head, (Iterable) CollectionUtils.take(list, 40)));
    }

    /**
     * Keeps the full list in memory but saves only ids whose channels isLocked does not report. A
     * locked channel therefore stays in the recent order for this session, but start will not
     * restore it. Ids with no channel in the index count as unlocked and are saved.
     */
    public final void setCategoryOrder(ArrayList order) {
        this.categoryOrder = order;
        ArrayList list = new ArrayList<>();
        int size = order.size();
        int i = 0;
        while (i < size) {
            Object obj = order.get(i);
            i++;
            if (!isLocked((String) obj)) {
                list.add(obj);
            }
        }
        String str = CollectionUtils.joinToString(list, ",", null, null, null, 62);
        AppSettings.putString("119", str);
    }

    /**
     * Posts a ProviderUpdateTask to this scheduler to run one minute later; start and stop both
     * call this.
     */
    public final void scheduleSync() {
        ProviderUpdateTask task = new ProviderUpdateTask(null, false, null, null, false, 255);
        BackgroundScheduler.postWithDelay(this, StringUtils2.minutes(1), task, 1);
    }

    /**
     * Works only while the updated group's position setting is not negative. The last check time
     * is read from the string setting "100" as milliseconds, and a missing or unparsable value
     * counts as 0. manual is passed on to UpdateCheckTask.
     */
    public final void checkAutoUpdate(boolean manual) {
        if ((int) Settings2.UPDATED_GROUP_POSITION.getLong(true) >= 0) {
            String j = AppSettings.getString("100");
            long x = 0L;
            if (j != null) {
                try {
                    x = Long.parseLong(j);
                } catch (NumberFormatException ignored) {
                }
            }
            // A check is posted when Errors.plusDays(1, last) falls before the corrected current
            // time.
            if (Errors.plusDays(1, x) < System.currentTimeMillis() + Clock.offset) {
                Clock.post(new UpdateCheckTask(this, manual));
            }
        }
    }

    /**
     * Builds a new ChannelIndex from loaded and publishes it. In order, it runs an optional
     * migration of cached channel info keys, group typing (by name, time-shift detection and
     * settings), name cleanup, optional duplicate removal, then id de-duplication and
     * category/group assignment per channel. After that come tag collection, numbering, removal of
     * empty groups, hiding of flagged groups, member sorting and the swap. With resuming,
     * regrouped channels keep their group's type, and the EPG reload, update check and version
     * bump are skipped.
     */
    public final void updateChannels(List<Channel2> loaded, boolean resuming) {
        long toDate = AppSettings.getLong(AppState2.settings, "141");
        // The migration runs only while the corrected time is at or before the date stored under
        // "141"; a stored 0 skips it.
        if (toDate != 0L) {
            if (System.currentTimeMillis() + Clock.offset <= toDate) {
                Locale locale = Locale.getDefault();
                HashMap<String, String> map = new HashMap<>();
                for (Channel2 channel : loaded) {
                    String str = channel.id;
                    // Picks channels whose id is their display name lowercased with Locale.ROOT
                    // but whose default-locale lowercase differs. Example: in a Turkish locale
                    // "ISTANBUL" lowercases to "ıstanbul", not "istanbul", so info cached under
                    // "ıstanbul" is moved to the id "istanbul".
                    if (ObjectUtils.equal(str, channel.displayName().toLowerCase(Locale.ROOT))) {
                        String displayNameLower = channel.displayName().toLowerCase(locale);
                        if (!displayNameLower.equals(str)) {
                            map.put(displayNameLower, str);
                        }
                    }
                }
                if (!map.isEmpty()) {
                    ChannelCache cache = AppState2.channelCache;
                    int changeCount = 0;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        Channel inf = cache.channelInfo.get(key);
                        if (inf == null) {
                            continue;
                        }
                        Channel existing = cache.channelInfo.get(value);
                        // An entry that already sits at the new key and is not empty is kept, and
                        // the old entry is left where it is.
                        if (existing != null && !existing.isEmpty()) {
                            continue;
                        }
                        inf.id = value;
                        cache.channelInfo.put(value, inf);
                        // The old key is mapped to null, and the favourites snapshot is dropped so
                        // that it is rebuilt from the moved entry.
                        cache.channelInfo.put(key, null);
                        cache.snapshot = null;
                        changeCount++;
                    }
                    if (changeCount > 0) {
                        // Only when at least one entry moved, the cache expiry is set to now and
                        // the slow throttle is asked to run.
                        cache.expiresAt = System.currentTimeMillis() + Clock.offset;
                        cache.slowThrottle.scheduleIfDue();
                    }
                }
            }
        }
        // prepend gives -1 and append gives 1; any other value gives 0, which keeps account names
        // out of the categories built below.
        String mode = Settings2.ACCOUNT_NAME_MODE.getString(true);
        int appendMode;
        if (ObjectUtils.equal(mode, "prepend")) {
            appendMode = -1;
        } else if (ObjectUtils.equal(mode, "append")) {
            appendMode = 1;
        } else {
            appendMode = 0;
        }
        ChannelIndex newIndex = new ChannelIndex();
        // Memo of Locale.ROOT lowercase forms shared by this whole pass, used through cachedLower
        // and the two CachedLower functions.
        HashMap<String, String> localeCache = new HashMap<>(256);
        LinkedHashSet<ChannelGroup> a1 = new LinkedHashSet<>();
        for (Channel2 it : loaded) {
            ChannelGroup group = it.group;
            if (group != null) {
                a1.add(group);
            }
        }
        // A Generic group whose name matches a known category takes that category's type, and
        // other types are left alone. The LinkedHashSet makes each group object handled once,
        // however many channels share it.
        for (ChannelGroup group : a1) {
            if (group.type == GroupType.Generic) {
                Category category = CategoryFinder.findCategory(Category.FINDER, group.name);
                if (category != null) {
                    group.type = category.type;
                }
            }
        }
        // Channels without a group fall under a null key here, and the loop below skips that key.
        LinkedHashMap<ChannelGroup, List<Channel2>> chGroup = new LinkedHashMap<>();
        for (Channel2 it : loaded) {
            ChannelGroup group = it.group;
            List<Channel2> e = chGroup.get(group);
            if (e == null) {
                e = new ArrayList<>();
                chGroup.put(group, e);
            }
            e.add(it);
        }
        // a group whose channel names all look like time-shift names becomes a time-shift group
        groups:
        for (Map.Entry<ChannelGroup, List<Channel2>> entry : chGroup.entrySet()) {
            ChannelGroup h2 = entry.getKey();
            List<Channel2> channels = entry.getValue();
            if (h2 != null) {
                GroupType type = h2.type;
                if (type != GroupType.Adult && !type.isSpecial()) {
                    // The labeled continue leaves the group unchanged at its first channel whose
                    // display name is not a time-shift name. Adult and special groups are not
                    // converted by this loop.
                    for (Channel2 channel : channels) {
                        if (!TimeShiftNames.isTimeShiftName(channel.displayName())) {
                            continue groups;
                        }
                    }
                    h2.type = GroupType.TimeShift;
                }
            }
        }
        // First pass over loaded: each group object is registered in the new index by its
        // lowercased id and name, and the names of adult and HTML channels are cleaned.
        for (Channel2 channel : loaded) {
            ChannelGroup a3 = channel.group;
            if (a3 != null) {
                String key = a3.id;
                ConcurrentHashMap<String, ChannelGroup> byKey = newIndex.groupsByKey;
                ConcurrentHashMap<String, ChannelGroup> byName = newIndex.groupsByName;
                boolean known = false;
                // A group counts as registered only when both its id key and its name key are
                // present; otherwise it is registered again, including order and settings type.
                if (byKey.get(key.length() == 0 ? key : key.toLowerCase(Locale.ROOT)) != null) {
                    String name = a3.name;
                    if (name.length() != 0) {
                        name = name.toLowerCase(Locale.ROOT);
                    }
                    if (byName.get(name) != null) {
                        known = true;
                    }
                }
                if (!known) {
                    if (key.length() != 0) {
                        key = key.toLowerCase(Locale.ROOT);
                    }
                    byKey.put(key, a3);
                    String name = a3.name;
                    if (name.length() != 0) {
                        name = name.toLowerCase(Locale.ROOT);
                    }
                    byName.put(name, a3);
                    int order = a3.order;
                    // An order outside 1 to Integer.MAX_VALUE - 1 becomes the number of registered
                    // keys after the put. Example: when the first three groups registered all have
                    // order 0 and distinct ids, they get 1, 2 and 3.
                    if (1 > order || order >= Integer.MAX_VALUE) {
                        a3.order = byKey.size();
                    }
                    // A type name saved in the group's settings overrides the type when it equals
                    // a GroupType constant's name exactly; names that match no constant are
                    // ignored.
                    String groupType = a3.getSettings().type;
                    if (groupType != null) {
                        GroupType match = null;
                        for (GroupType gp : (GroupType[]) GroupType.VALUES.getValue()) {
                            if (ObjectUtils.equal(gp.name(), groupType)) {
                                match = gp;
                                break;
                            }
                        }
                        if (match != null) {
                            a3.type = match;
                        }
                    }
                }
            }
            ChannelGroup current = channel.group;
            // For a channel in an Adult group, each suffix from ADULT_SUFFIXES that ends the
            // display name is handled in turn. The display name is set to groupName (or kept when
            // there is none), and the suffix is stripped from name, which is then trimmed.
            if (current != null && current.type == GroupType.Adult) {
                for (String suffix : (Iterable<String>) ChannelRepository2.ADULT_SUFFIXES.getValue()) {
                    if (StringExt.endsWith(channel.displayName(), suffix, false)) {
                        String original = channel.groupName;
                        if (original == null) {
                            original = channel.displayName();
                        }
                        channel.setDisplayName(original);
                        channel.name = StringUtils.trim(StringUtils.removeSuffix(channel.name, suffix)).toString();
                    }
                }
            }
            // A display name holding both '<' and '>' is parsed as HTML and replaced by its text;
            // for example, "<b>News</b>" becomes "News".
            if (StringUtils.containsChar(channel.displayName(), '<') && StringUtils.containsChar(channel.displayName(), '>')) {
                String plain = Html.fromHtml(channel.displayName()).toString();
                if (plain == null) {
                    plain = channel.displayName();
                }
                channel.name = plain;
            }
        }
        List<Channel2> loadedIter2;
        // With duplicate removal on, only the first channel for each lowercased display name is
        // kept, so "News HD" and "news hd" leave one channel. With it off, every loaded channel
        // goes on.
        if (Settings2.REMOVE_DUPLICATES.isEnabled(true)) {
            HashSet<String> seen = new HashSet<>();
            ArrayList<Channel2> unique = new ArrayList<>();
            loadedIter2 = unique;
            for (Channel2 channel : loaded) {
                if (seen.add(cachedLower(channel.displayName(), localeCache))) {
                    unique.add(channel);
                }
            }
        } else {
            loadedIter2 = loaded;
        }
        // hiddenKeys collects the names of groups that have a channel with an EPG reference. ids
        // holds the ids indexed so far, and suffixCounters remembers, per repeated id, the last
        // suffix number tried.
        HashSet<String> hiddenKeys = new HashSet<>();
        HashSet<String> ids = new HashSet<>(loadedIter2.size());
        HashMap<String, Integer> suffixCounters = new HashMap<>();
        for (Channel2 channel : loadedIter2) {
            // A repeated id is given the form id_N through setName. N starts at 2, or at the last
            // counter for that id, and rises past any value already in ids. Example: with "news"
            // and "news_2" indexed, the next duplicate of "news" gets "news_3".
            if (ids.contains(channel.id)) {
                String id = channel.id;
                Integer last = suffixCounters.get(id);
                int counter;
                if (last != null) {
                    counter = last;
                } else {
                    counter = 2;
                }
                for (; ids.contains(id + "_" + counter); counter++) {
                }
                suffixCounters.put(id, counter);
                channel.setName(id + "_" + counter, channel.displayName());
            }
            // The sort order is the number of channels indexed before this one, so it follows load
            // order among indexed channels.
            channel.sort_order = newIndex.channelsById.size();
            Channel epgProgram = channel.getEpgProgram();
            // A name attribute in the EPG record replaces the channel name.
            if ((String) epgProgram.attributes.get("name") != null) {
                String name = (String) epgProgram.attributes.get("name");
                if (name == null) {
                    name = channel.displayName();
                }
                channel.name = name;
            }
            channel.score = ChannelCache.maxValue(channel);
            String category = (String) epgProgram.attributes.get("category");
            // Category resolution: the EPG category attribute wins. Without it, a channel in the
            // group "Unsorted" takes its account's name, or "Unsorted" when the account or its
            // name is missing. Otherwise the account name may be joined to the group name below.
            resolve:
            {
                if (category == null) {
                    ChannelGroup group = channel.group;
                    if (ObjectUtils.equal(group != null ? group.name : null, "Unsorted")) {
                        Account2 account = AccountManager.findAccountById(channel.providerId, true);
                        if (account != null) {
                            category = account.name;
                            if (category != null) {
                                break resolve;
                            }
                        }
                        category = "Unsorted";
                        break resolve;
                    }
                }
                if (category == null) {
                    // This needs visible accounts, a group, and a non-zero account name mode. The
                    // account name ("---" when the account or its name is missing) is joined to
                    // the group name unless the group name already starts or ends with it.
                    // Example: account "Home" and group "Sports" give "Home - Sports" with prepend
                    // and "Sports - Home" with append, while a group "Home Sports" stays as it is.
                    if (AccountManager.hasVisibleAccounts() && channel.group != null && appendMode != 0) {
                        Account2 account = AccountManager.findAccountById(channel.providerId, false);
                        String accountName;
                        if (account == null || (accountName = account.name) == null) {
                            accountName = "---";
                        }
                        ChannelGroup group = channel.group;
                        String groupName;
                        if (group == null || (groupName = group.name) == null || !StringExt.startsWith(groupName, accountName, false)) {
                            ChannelGroup group1 = channel.group;
                            String groupName1;
                            if (group1 != null && (groupName1 = group1.name) != null && StringExt.endsWith(groupName1, accountName, false)) {
                                category = null;
                            } else {
                                ChannelGroup group2 = channel.group;
                                if (appendMode == -1) {
                                    category = StringConcatKt.concat3(accountName, " - ", group2 != null ? group2.name : null);
                                } else {
                                    category = StringConcatKt.concat3(group2 != null ? group2.name : null, " - ", accountName);
                                }
                            }
                        } else {
                            category = null;
                        }
                    }
                }
            }
            // When resuming, each channel with a category or a group is reassigned by name in the
            // new index, using the category or else its own group name, and its group's type is
            // carried over. When not resuming, reassignment happens only for a category that
            // differs from the group name ignoring case, and the type then comes from the name and
            // the settings.
            if (resuming && (category != null || channel.group != null)) {
                if (category == null) {
                    category = channel.group.name;
                }
                ChannelGroup group = channel.group;
                assignGroup(newIndex, category, channel, group != null ? group.type : null, new CachedLowerFirst(localeCache));
            } else if (category != null) {
                ChannelGroup group = channel.group;
                if (!category.equalsIgnoreCase(group != null ? group.name : null)) {
                    assignGroup(newIndex, category, channel, null, new CachedLowerSecond(localeCache));
                }
            }
            ChannelGroup group = channel.group;
            // A channel left without a group stops here. It keeps its sort order and score, but it
            // is not indexed, not added to ids and not put in any member set.
            if (group == null) {
                continue;
            }
            String groupKey = cachedLower(group.id, localeCache);
            String groupName = cachedLower(group.name, localeCache);
            // Registers the group, which assignGroup may have just created, under its lowercased
            // id and name; an entry that holds a different object is overwritten.
            if (!ObjectUtils.equal(newIndex.groupsByKey.get(groupKey), group)) {
                newIndex.groupsByKey.put(groupKey, group);
            }
            if (!ObjectUtils.equal(newIndex.groupsByName.get(groupName), group)) {
                newIndex.groupsByName.put(groupName, group);
            }
            ConcurrentHashMap<String, Set<Channel2>> channelsByGroup = newIndex.channelsByGroup;
            Set<Channel2> members = channelsByGroup.get(groupName);
            if (members == null) {
                members = new HashSet<>();
                Set<Channel2> existing = channelsByGroup.putIfAbsent(groupName, members);
                if (existing != null) {
                    members = existing;
                }
            }
            members.add(channel);
            // A group with any channel carrying an EPG reference is listed in hiddenKeys.
            // getAllGroups leaves such a group out once every member has a reference and all of
            // them have expired.
            if (channel.epgRef != null) {
                hiddenKeys.add(groupName);
            }
            newIndex.channelsById.put(channel.id, channel);
            ids.add(channel.id);
        }
        newIndex.hiddenKeys = hiddenKeys;
        collectTags(newIndex);
        // channels without a number get the lowest free numbers below 10000
        HashSet<Integer> usedNumbers = new HashSet<>();
        FilteredIterable numbered = SequenceOps.filter(new SwitchIterable(0, loadedIter2), new NumberedFilter());
        FilteredIterator numberedIterator = new FilteredIterator(numbered);
        while (numberedIterator.hasNext()) {
            usedNumbers.add(((Channel2) numberedIterator.next()).number);
        }
        FilteredIterable unnumbered = SequenceOps.filter(new SwitchIterable(0, loadedIter2), new UnnumberedFilter());
        FilteredIterator unnumberedIterator = new FilteredIterator(unnumbered);
        // currentNumber carries over from one channel to the next, so numbers are handed out in
        // rising order and none is given twice. Example: with 1, 2 and 4 taken, the unnumbered
        // channels get 3, 5 and 6 in turn. Once the search reaches 10000, the remaining channels
        // keep their number unchanged.
        int currentNumber = 0;
        while (unnumberedIterator.hasNext()) {
            Channel2 channel = (Channel2) unnumberedIterator.next();
            while (currentNumber < 10000) {
                currentNumber++;
                if (!usedNumbers.contains(currentNumber)) {
                    break;
                }
            }
            if (currentNumber <= 9999) {
                channel.number = currentNumber;
            }
        }
        // Hands the list of kept channels to the main thread through ChannelRepository3.
        Clock.mainHandler.getValue().post(new ChannelRepository3(loadedIter2));
        ConcurrentHashMap<String, ChannelGroup> groupsByName = newIndex.groupsByName;
        // Groups whose member set is missing or empty are collected first and removed after the
        // loop, by their lowercased name key, from all three group maps.
        LinkedHashMap<String, ChannelGroup> emptyGroups = new LinkedHashMap<>();
        for (Map.Entry<String, ChannelGroup> entry : groupsByName.entrySet()) {
            Collection<Channel2> members = newIndex.channelsByGroup.get(entry.getKey());
            if (members != null && !members.isEmpty()) {
                continue;
            }
            emptyGroups.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, ChannelGroup> entry : emptyGroups.entrySet()) {
            newIndex.groupsByKey.remove(entry.getKey());
            newIndex.groupsByName.remove(entry.getKey());
            newIndex.channelsByGroup.remove(entry.getKey());
        }
        ChannelCache cache = AppState2.channelCache;
        HashSet dirtyKeys = cache.dirtyKeys;
        // dirtyKeys is built once from the group cache and kept on the cache; an empty set skips
        // the hiding step.
        if (dirtyKeys == null) {
            dirtyKeys = new HashSet<>();
            cache.groupCache.forEachEntry(new Runnable2(dirtyKeys));
            cache.dirtyKeys = dirtyKeys;
        }
        if (!dirtyKeys.isEmpty()) {
            if (App.instance.isPremium()) {
                NameIndex nameIndex = getNameIndex(newIndex);
                for (ChannelGroup group : newIndex.groupsByName.values()) {
                    // Premium only: a group whose mapped name (from getNameIndex on the new index)
                    // is in dirtyKeys and whose hidden setting is unset is marked hidden, and the
                    // cache is flushed. An explicit TRUE or FALSE is left untouched, which is what
                    // setHidden relies on when it stores FALSE.
                    if (CollectionUtils.contains(dirtyKeys, nameIndex.getName(group.name)) && group.getSettings().hidden == null) {
                        GroupSettings settings = group.getSettings();
                        settings.hidden = Boolean.TRUE;
                        AppState2.channelCache.flushFast();
                    }
                }
            }
        }
        ConcurrentHashMap<String, Set<Channel2>> channelsByGroup = newIndex.channelsByGroup;
        SetSorter sorter = new SetSorter();
        // Each member set is passed through the SetSorter-based function before the index is
        // published.
        channelsByGroup.replaceAll(new CachedLowerSecond2(sorter));
        // The index is assigned only after all its maps are complete, so readers that take the
        // field once, as forEachChannel does, work on a single index throughout.
        this.index = newIndex;
        // Live channels can be opened and searched from here on (bit 0x2 of the load state).
        int readyFlags = LoadState.flags | 0x2;
        if (readyFlags != LoadState.flags) {
            LoadState.flags = readyFlags;
            EventBus.post(new StateEvent(0));
        }
        // When not resuming, the guide is reloaded and the daily update check runs. With
        // reloadPending and the reload setting on, the guide is reloaded again with force when its
        // last load (0 when there is none) is older than lastCacheTime.
        if (!resuming) {
            EpgLoader2 epgState = AppState2.epg;
            epgState.reload(false);
            checkAutoUpdate(false);
            if (reloadPending) {
                long cacheTime = this.lastCacheTime;
                if (Settings2.EPG_RELOAD_ON_UPDATE.isEnabled(true)) {
                    LoadInfo lastLoad = EpgLoader2.getLastLoad();
                    if ((lastLoad != null ? lastLoad.time : 0L) < cacheTime) {
                        epgState.reload(true);
                    }
                }
            }
            // Clears the radio cache and bumps version, so a getRadioChannels call that started on
            // the old index does not store its list.
            this.cachedChannels = null;
            this.version++;
            if (Settings2.POST_LOAD_ACTION.isEnabled(true)) {
                Clock.mainHandler.getValue().post(new RepositoryTask(4, this));
            }
        }
    }

    /**
     * Calls fn for channels of the index read once at the start. With a number, only channels
     * whose providerId equals it are used, gathered into a list first so fn runs over a fixed set.
     * Without one, fn runs over the live map's values.
     */
    public final void forEachChannel(Integer number, Function1<? super Channel2, Unit> fn) {
        ChannelIndex in = index;
        if (number != null) {
            ArrayList list = new ArrayList<>();
            for (Object obj : in.channelsById.values()) {
                if (((Channel2) obj).providerId == number.intValue()) {
                    list.add(obj);
                }
            }
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object obj = list.get(i);
                i++;
                fn.invoke((Channel2) obj);
            }
        } else {
            for (Channel2 channel : in.channelsById.values()) {
                fn.invoke(channel);
            }
        }
    }

    /**
     * Replaces the index's tags with the sorted, duplicate-free union of the EPG tags of every
     * indexed channel.
     */
    public static void collectTags(ChannelIndex channelIndex) {
        TreeSet<String> expected = new TreeSet<>();
        for (Map.Entry<String, Channel2> channel : channelIndex.channelsById.entrySet()) {
            expected.addAll((Collection) channel.getValue().getEpgProgram().getTags());
        }
        channelIndex.tags = expected;
    }

    /**
     * Recomputes the tags of the repository's current index in place.
     */
    public static void updateTags(ChannelRepository channelRepository) {
        ChannelIndex in = channelRepository.index;
        collectTags(in);
    }

    /**
     * An id with no channel in the current index counts as not locked.
     */
    public final boolean isLocked(String channelId) {
        Channel2 channel = this.index.channelsById.get(channelId);
        return channel != null && channel.isAdultLocked();
    }

    /**
     * Maps categoryOrder to channels in its order. Ids not in the index are skipped, and so are
     * adult-locked channels when PinManager.isEnabled(1) holds.
     */
    public final ArrayList getVisibleChannels() {
        boolean unlocked = !PinManager.isEnabled(1);
        ArrayList list = new ArrayList<>();
        for (String id : categoryOrder) {
            Channel2 channel = index.channelsById.get(id);
            if (channel == null || !unlocked && channel.isAdultLocked()) {
                channel = null;
            }
            if (channel != null) {
                list.add(channel);
            }
        }
        return list;
    }

    /**
     * A null id gives null without a lookup, since ConcurrentHashMap rejects null keys.
     */
    public static Channel2 getChannel(ChannelRepository repository, String id) {
        if (id != null) {
            return repository.index.channelsById.get(id);
        }
        return null;
    }

    /**
     * A channel is radio when its extra type is "radio" or its group has the Radio type; a channel
     * without a group depends on the extra alone.
     */
    public static boolean isRadio(Channel2 channel) {
        if (!ObjectUtils.equal(channel.getExtra("type"), "radio")) {
            ChannelGroup group = channel.group;
            if ((group != null ? group.type : null) != GroupType.Radio) {
                return false;
            }
        }
        return true;
    }

    /** The guide's programme of the channel running at the time, or with next the one that follows it. */
    public static EpgProgram findProgram(Channel2 channel, long time, boolean next) {
        ProgramGuide guide = AppState2.guide;
        EpgProgram program = guide.findAt(channel, time);
        if (next && program != null) {
            // The following programme is looked up at the current programme's end time, and the
            // result is null when the guide has nothing there.
            program = guide.findAt(channel, program.endTime);
        }
        return program;
    }

    // the bits of mask select the default value of the matching parameter
    public static MediaTrack2 getCurrentProgram(ChannelRepository repository, Channel2 channel, boolean next, long shift, int mask) {
        if ((mask & 2) != 0) {
            next = false;
        }
        // Mask bit 2 forces next off and bit 4 drops the time shift. The guide is searched at the
        // corrected time minus shift; without a hit, a placeholder is built for the one-hour slot
        // of the unshifted current time, with start and end in epoch seconds. Example: a corrected
        // time of 9000000 ms is slot 2, spanning seconds 7200 to 10800, or 10800 to 14400 with
        // next.
        long offset = (mask & 4) != 0 ? 0L : shift;
        long time = System.currentTimeMillis() + Clock.offset - offset;
        EpgProgram program = findProgram(channel, time, next);
        if (program != null) {
            return new MediaTrack2(program, false);
        }
        String id = channel.id;
        long slot = StringUtils2.hours(1);
        long slotSeconds = slot / 1000L;
        long slotIndex = (System.currentTimeMillis() + Clock.offset) / slot;
        String title;
        // The placeholder title is the no-teleguide string only when both the feature flag and the
        // setting are on; otherwise it is a single space.
        if (FeatureFlags.NO_EPG_TEXT.isEnabled() && Settings2.SHOW_NO_EPG_TEXT.isEnabled(true)) {
            Context context = App.instance;
            title = context.getString(R.string.no_teleguide);
        } else {
            title = " ";
        }
        long start = slotIndex + (long) (next ? 1 : 0);
        MediaTrack2 entry = new MediaTrack2((int) (start * slotSeconds), title, (int) ((start + 1L) * slotSeconds), id);
        entry.state = 6;
        return entry;
    }

    /**
     * The event shown for a channel its guide has no programme for: the placeholder of the current
     * one-hour slot (the next one when next is set), as getCurrentProgram makes it, titled with
     * what the guide tells about the channel (info). Mask bit 2 drops next.
     */
    public static MediaTrack2 buildNoGuideEvent$default(ChannelRepository repository, Channel2 channel, boolean next, String info, int mask) {
        if ((mask & 2) != 0) {
            next = false;
        }
        long slot = StringUtils2.hours(1);
        long slotSeconds = slot / 1000L;
        // Same slot arithmetic as getCurrentProgram, always taken from the unshifted corrected
        // time; a null info becomes a single space.
        long start = (System.currentTimeMillis() + Clock.offset) / slot + (long) (next ? 1 : 0);
        MediaTrack2 entry = new MediaTrack2((int) (start * slotSeconds), info != null ? info : " ", (int) ((start + 1L) * slotSeconds), channel.id);
        entry.state = 6;
        return entry;
    }

    /**
     * Mask bit 1 drops the group and bit 2 drops the channel, and with both given only the group
     * is changed. Hiding a group sets its hidden setting to TRUE. Showing it sets FALSE only when
     * dirtyKeys is not empty and the group's mapped name is flagged in the channel cache;
     * otherwise the setting is cleared to null. FALSE keeps updateChannels from hiding the group
     * again, since it hides only groups whose setting is null.
     */
    public static void setHidden(ChannelRepository repository, ChannelGroup group, Channel2 channel, boolean hidden, int mask) {
        Boolean value = null;
        if ((mask & 1) != 0) {
            group = null;
        }
        if ((mask & 2) != 0) {
            channel = null;
        }
        if (group != null) {
            String mapped;
            if (!hidden) {
                ChannelCache cache = AppState2.channelCache;
                HashSet dirtyKeys = cache.dirtyKeys;
                if (dirtyKeys == null) {
                    dirtyKeys = new HashSet<>();
                    cache.groupCache.forEachEntry(new Runnable2(dirtyKeys));
                    cache.dirtyKeys = dirtyKeys;
                }
                if (!dirtyKeys.isEmpty()) {
                    mapped = repository.getNameIndex(repository.index).getName(group.name);
                } else {
                    mapped = null;
                }
            } else {
                mapped = null;
            }
            GroupSettings settings = group.getSettings();
            if (hidden) {
                value = Boolean.TRUE;
            } else if (mapped != null) {
                if (AppState2.channelCache.isGroupFlagged(mapped)) {
                    value = Boolean.FALSE;
                }
            }
            settings.hidden = value;
            AppState2.channelCache.flushFast();
            return;
        }
        if (channel != null) {
            Channel epgProgram = channel.getEpgProgram();
            Boolean flag;
            if (hidden) {
                flag = Boolean.TRUE;
            } else {
                flag = null;
            }
            // The expression reduces to TRUE when hiding and to null when showing, so showing
            // stores null under hide rather than FALSE.
            epgProgram.put(!ObjectUtils.equal(flag, Boolean.TRUE) ? null : flag, "hide");
            ChannelCache cache = AppState2.channelCache;
            cache.snapshot = null;
            cache.slowThrottle.scheduleIfDue();
        }
    }

    /**
     * Lookup maps of one channel load. groupsByKey is keyed by the Locale.ROOT lowercase of the
     * group id, while groupsByName and channelsByGroup use the lowercase of the group name.
     * hiddenKeys holds names of groups with EPG-referenced channels, and tags holds the sorted tag
     * union.
     */
    public static final class ChannelIndex {
        public final ConcurrentHashMap<String, ChannelGroup> groupsByKey = new ConcurrentHashMap<>(100);
        public final ConcurrentHashMap<String, ChannelGroup> groupsByName = new ConcurrentHashMap<>(100);
        public final ConcurrentHashMap<String, Set<Channel2>> channelsByGroup = new ConcurrentHashMap<>(100);
        public final ConcurrentHashMap<String, Channel2> channelsById = new ConcurrentHashMap<>(1000);
        public volatile Set<String> hiddenKeys = EmptySets.EMPTY;
        public volatile Set<String> tags = EmptySets.EMPTY;
    }

    /**
     * Applies cachedLower with the pass's shared memo; updateChannels hands it to assignGroup when
     * resuming.
     */
    public static final class CachedLowerFirst implements Function1<String, String> {
        public final HashMap<String, String> cache;

        public CachedLowerFirst(HashMap<String, String> map) {
            cache = map;
        }

        @Override
        public final String invoke(String str) {
            return cachedLower(str, cache);
        }
    }

    /**
     * Applies cachedLower in the same way; updateChannels uses it when a category, rather than
     * resuming, drives the reassignment.
     */
    public static final class CachedLowerSecond implements Function1<String, String> {
        public final HashMap<String, String> cache;

        public CachedLowerSecond(HashMap<String, String> map) {
            cache = map;
        }

        @Override
        public final String invoke(String str) {
            return cachedLower(str, cache);
        }
    }

    /**
     * Points the channel at the group with the given name, looked up by the key the function
     * yields. A missing group is created but not put into the index maps here; updateChannels
     * registers it right after, so a later channel with the same name in the same pass finds it. A
     * new group whose order is out of range gets the key count plus one. Its type is the given
     * type, else a settings type name matching a GroupType constant, else the category match.
     */
    public static void assignGroup(ChannelIndex index, String name, Channel2 channel, GroupType type, Function1<String, String> localeCache) {
        String lowerName = localeCache.invoke(name);
        ChannelGroup group = index.groupsByName.get(lowerName);
        if (group == null) {
            GroupType matched = CategoryFinder.matchCategory(name, Category.GENERIC).type;
            group = new ChannelGroup(matched, lowerName, name);
            int order = group.order;
            if (1 > order || order >= Integer.MAX_VALUE) {
                group.order = index.groupsByKey.size() + 1;
            }
            if (type != null) {
                group.type = type;
            } else {
                String providerType = group.getSettings().type;
                if (providerType != null) {
                    GroupType gt = null;
                    for (GroupType groupType : (GroupType[]) GroupType.VALUES.getValue()) {
                        if (ObjectUtils.equal(groupType.name(), providerType)) {
                            gt = groupType;
                            break;
                        }
                    }
                    if (gt != null) {
                        group.type = gt;
                    }
                }
            }
        }
        channel.group = group;
    }

    /**
     * Mask bit 1 drops the key and bit 2 drops the name, and a key takes precedence over a name.
     * In single-group mode every key resolves to All. Otherwise the special groups are matched by
     * exact id first, then groupsByKey is tried with the lowercased key.
     */
    public static ChannelGroup findGroup(ChannelRepository repository, String key, String name, int mask) {
        if ((mask & 1) != 0) {
            key = null;
        }
        if ((mask & 2) != 0) {
            name = null;
        }
        if (key != null) {
            if (Settings2.SINGLE_GROUP.isEnabled(true)) {
                return (ChannelGroup) ChannelGroups.ALL.getValue();
            }
            ChannelGroup next = null;
            for (Iterator it = Lists.of(new Lazy[]{ChannelGroups.FAVORITES, ChannelGroups.ALL, ChannelGroups.RECENT, ChannelGroups.UPDATED, ChannelGroups.ACCOUNT}).iterator(); it.hasNext(); ) {
                ChannelGroup lw = (ChannelGroup) ((Lazy) it.next()).getValue();
                if (ObjectUtils.equal(lw.id, key)) {
                    next = lw;
                    break;
                }
            }
            if (next == null) {
                return repository.index.groupsByKey.get(key.length() != 0 ? key.toLowerCase(Locale.ROOT) : key);
            }
            return next;
        }
        if (name != null) {
            // A name is looked up in lowercase in groupsByName and then compared, ignoring case,
            // against the full display list. That list uses mask 7, which means not selection mode
            // and folders built, so the name can also find tag and folder groups.
            ChannelGroup lw2 = repository.index.groupsByName.get(name.length() == 0 ? name : name.toLowerCase(Locale.ROOT));
            if (lw2 == null) {
                for (Object item : getAllGroups(repository, 7)) {
                    if (StringExt.equalsIgnoreCase(((ChannelGroup) item).name, name)) {
                        return (ChannelGroup) item;
                    }
                }
                return null;
            }
            return lw2;
        }
        return null;
    }

    /**
     * Without mask bit 2, the result is every index group sorted by GroupOrderComparator.
     * Otherwise selectionMode holds when bit 1 is clear, and folders are skipped when bit 4 is
     * clear. The list gathers special groups, tag groups and the index groups that pass the checks
     * below. Outside selection mode, premium users get folder groups.
     */
    public static List getAllGroups(ChannelRepository repository, int mask) {
        boolean selectionMode = (mask & 1) == 0;
        boolean skipFolders = (mask & 4) == 0;
        if ((mask & 2) == 0) {
            return CollectionUtils.sortedWith((Iterable) repository.index.groupsByName.values(), new GroupOrderComparator());
        }
        if (!selectionMode) {
            if (Settings2.SINGLE_GROUP.isEnabled(true)) {
                return Collections.singletonList(ChannelGroups.ALL.getValue());
            }
            // KidsMode.cached holds the kids setting after its first read; every check in this
            // method reads it the same way and fills it when it is null.
            Boolean cached = KidsMode.cached;
            boolean kidsMode;
            if (cached != null) {
                kidsMode = cached;
            } else {
                kidsMode = Settings2.KIDS_MODE.isEnabled(true);
                KidsMode.cached = kidsMode;
            }
            if (kidsMode && !Settings2.KIDS_MODE_GROUPS.isEnabled(true)) {
                return Collections.singletonList(ChannelGroups.ALL.getValue());
            }
        }
        boolean showAdult;
        if (Settings2.Companion.isAdultAllowed()) {
            Boolean cached = KidsMode.cached;
            boolean kidsMode;
            if (cached != null) {
                kidsMode = cached;
            } else {
                kidsMode = Settings2.KIDS_MODE.isEnabled(true);
                KidsMode.cached = kidsMode;
            }
            showAdult = !kidsMode;
        } else {
            showAdult = false;
        }
        boolean hideLocked = Settings2.HIDE_LOCKED_GROUPS.isEnabled(true);
        // The TreeSet orders groups by Comparators.groupComparator and keeps only one of any
        // groups that compare as equal.
        TreeSet<ChannelGroup> groups = new TreeSet<>(Comparators.groupComparator(null));
        Boolean cachedKids = KidsMode.cached;
        boolean kidsAll;
        if (cachedKids != null) {
            kidsAll = cachedKids;
        } else {
            kidsAll = Settings2.KIDS_MODE.isEnabled(true);
            KidsMode.cached = kidsAll;
        }
        if (!kidsAll && !selectionMode && (int) Settings2.ALL_GROUP_POSITION.getLong(true) >= 0) {
            groups.add((ChannelGroup) ChannelGroups.ALL.getValue());
        }
        Boolean cachedKids1 = KidsMode.cached;
        boolean kidsFavorites;
        if (cachedKids1 != null) {
            kidsFavorites = cachedKids1;
        } else {
            kidsFavorites = Settings2.KIDS_MODE.isEnabled(true);
            KidsMode.cached = kidsFavorites;
        }
        if (!kidsFavorites && (int) Settings2.FAVORITES_GROUP_POSITION.getLong(true) >= 0) {
            if (selectionMode) {
                // In selection mode, Favourites appears when some channel collected for it passes
                // ChannelCache.anyFavorite. Mask 52 here means the selection filter is on, the
                // list is unsorted and all matches are returned.
                Iterable channels = (Iterable) collectChannels(repository, (ChannelGroup) ChannelGroups.FAVORITES.getValue(), true, false, false, false, 52);
                for (Object item : channels) {
                    if (ChannelCache.anyFavorite((Channel2) item)) {
                        groups.add((ChannelGroup) ChannelGroups.FAVORITES.getValue());
                        break;
                    }
                }
            } else {
                Lazy favorites = ChannelGroups.FAVORITES;
                // Outside selection mode, mask 46 keeps firstOnly, so collectChannels returns at
                // most one matching channel, and one is enough to show the group.
                if (!((Collection) collectChannels(repository, (ChannelGroup) favorites.getValue(), false, false, true, false, 46)).isEmpty()) {
                    groups.add((ChannelGroup) favorites.getValue());
                }
            }
        }
        Boolean cachedKids2 = KidsMode.cached;
        boolean kidsRecent;
        if (cachedKids2 != null) {
            kidsRecent = cachedKids2;
        } else {
            kidsRecent = Settings2.KIDS_MODE.isEnabled(true);
            KidsMode.cached = kidsRecent;
        }
        if (!kidsRecent && !selectionMode) {
            int recentMode = (int) Settings2.RECENT_GROUP_MODE.getLong(true);
            boolean showRecent;
            // Recent mode 0 shows Recent from three visible recent channels, mode 1 from one, and
            // any other mode hides it.
            if (recentMode != 0) {
                if (recentMode == 1) {
                    showRecent = !repository.getVisibleChannels().isEmpty();
                } else {
                    showRecent = false;
                }
            } else {
                showRecent = repository.getVisibleChannels().size() >= 3;
            }
            if (showRecent) {
                groups.add((ChannelGroup) ChannelGroups.RECENT.getValue());
            }
        }
        Boolean cachedKids3 = KidsMode.cached;
        boolean kidsUpdated;
        if (cachedKids3 != null) {
            kidsUpdated = cachedKids3;
        } else {
            kidsUpdated = Settings2.KIDS_MODE.isEnabled(true);
            KidsMode.cached = kidsUpdated;
        }
        if (!kidsUpdated && repository.reloadPending && !selectionMode && (int) Settings2.UPDATED_GROUP_POSITION.getLong(true) >= 0) {
            groups.add((ChannelGroup) ChannelGroups.UPDATED.getValue());
        }
        if (App.instance.isPremium() && !((Collection) repository.index.tags).isEmpty()) {
            for (String tag : repository.index.tags) {
                // Premium only: one Tagged group per tag, built with "__tag_" plus the lowercased
                // tag and with the tag itself.
                groups.add(new ChannelGroup(GroupType.Tagged, "__tag_".concat(tag.length() == 0 ? tag : tag.toLowerCase(Locale.ROOT)), tag));
            }
        }
        if (PinManager.isPinSet()) {
            // With a PIN set, groups other than All that have no channel passing the filters are
            // dropped. They are gathered first because removing from the TreeSet while iterating
            // it would throw ConcurrentModificationException.
            ArrayList<ChannelGroup> emptyGroups = new ArrayList<>();
            for (ChannelGroup group : groups) {
                if (group.type != GroupType.All && collectChannels(repository, group, selectionMode, false, true, false, 44).isEmpty()) {
                    emptyGroups.add(group);
                }
            }
            int size = emptyGroups.size();
            int i = 0;
            while (i < size) {
                ChannelGroup group = emptyGroups.get(i);
                i++;
                groups.remove(group);
            }
        }
        if (AccountManager.hasVisibleAccounts() && !selectionMode && !AppConfig.simpleMode && Settings2.ACCOUNT_GROUPS.isEnabled(true)) {
            Boolean cachedKids4 = KidsMode.cached;
            boolean kidsAccount;
            if (cachedKids4 != null) {
                kidsAccount = cachedKids4;
            } else {
                kidsAccount = Settings2.KIDS_MODE.isEnabled(true);
                KidsMode.cached = kidsAccount;
            }
            if (!kidsAccount && (int) Settings2.ACCOUNT_GROUP_POSITION.getLong(true) >= 0) {
                groups.add((ChannelGroup) ChannelGroups.ACCOUNT.getValue());
            }
        }
        Set<String> hiddenKeys = repository.index.hiddenKeys;
        long currentTime = System.currentTimeMillis() + Clock.offset;
        ArrayList<ChannelGroup> visible = new ArrayList<>();
        // Index groups are tested one by one, and the member set and the lock state are computed
        // lazily, only for groups whose checks get that far.
        for (ChannelGroup group : repository.index.groupsByName.values()) {
            Lazy channels = LazyKt.lazy(new ClosureTask(repository, group, 6)::invoke);
            Lazy locked = LazyKt.lazy(new GroupLockCheck(group));
            boolean include = false;
            // A group is left out when it is Radio, hidden, Adult while adult content is not
            // shown, or empty. Special-type groups are then taken without further checks.
            check:
            if (group.type != GroupType.Radio && !ObjectUtils.equal(group.getSettings().hidden, Boolean.TRUE)
                    && (showAdult || group.type != GroupType.Adult)) {
                Set members = (Set) channels.getValue();
                if (members == null || members.isEmpty()) {
                    break check;
                }
                if (group.type.isSpecial()) {
                    include = true;
                    break check;
                }
                String normName = group.name;
                if (normName.length() != 0) {
                    normName = normName.toLowerCase(Locale.ROOT);
                }
                if (hiddenKeys.contains(normName)) {
                    // leave out a group whose programme guide references have all run out
                    Set current = (Set) channels.getValue();
                    // allExpired requires every member to have a reference and the corrected time
                    // to be at or past its expiry, so one member without a reference keeps the
                    // group.
                    boolean allExpired = false;
                    if (current != null) {
                        allExpired = true;
                        for (Object item : current) {
                            Channel2 channel = (Channel2) item;
                            EpgProgramRef ref = channel.epgRef;
                            if (ref == null || currentTime < EpgUtils.getExpiry(channel, ref, currentTime, null)) {
                                allExpired = false;
                                break;
                            }
                        }
                    }
                    if (allExpired) {
                        break check;
                    }
                }
                // In selection mode a group needs at least one marked channel.
                if (selectionMode) {
                    Set current = (Set) channels.getValue();
                    boolean anyEnabled = false;
                    if (current != null) {
                        for (Object item : current) {
                            if (((Channel2) item).isMarked) {
                                anyEnabled = true;
                                break;
                            }
                        }
                    }
                    if (!anyEnabled) {
                        break check;
                    }
                }
                // A locked group is dropped when a PIN is set or when locked groups are hidden.
                // Beyond that, in kids mode a locked group stays only if it is a Children group.
                if (PinManager.isPinSet() && (Boolean) locked.getValue()
                        || hideLocked && (Boolean) locked.getValue()) {
                    break check;
                }
                Boolean cachedKids5 = KidsMode.cached;
                boolean kidsGroup;
                if (cachedKids5 != null) {
                    kidsGroup = cachedKids5;
                } else {
                    kidsGroup = Settings2.KIDS_MODE.isEnabled(true);
                    KidsMode.cached = kidsGroup;
                }
                include = !(kidsGroup && group.type != GroupType.Children && (Boolean) locked.getValue());
            }
            if (include) {
                visible.add(group);
            }
        }
        int count = visible.size();
        int index = 0;
        while (index < count) {
            ChannelGroup group = visible.get(index);
            index++;
            groups.add(group);
        }
        if (!selectionMode) {
            // With premium and folders enabled, groups that share a folder setting are replaced by
            // one Fold group per folder, built from "__fold_" plus the folder name, with the
            // members kept in the set's order. Example: "Sports" and "Movies" in folder "Main"
            // become a single "Main" group holding both.
            if (App.instance.isPremium() && !skipFolders) {
                ArrayList<Pair3<ChannelGroup, GroupSettings>> pairs = new ArrayList<>(IterableUtils.sizeOf(groups, 10));
                for (ChannelGroup group : groups) {
                    GroupSettings settings = group.getSettings();
                    pairs.add(new Pair3<>(group, settings));
                }
                ArrayList<Pair3<ChannelGroup, GroupSettings>> inFolders = new ArrayList<>();
                int size1 = pairs.size();
                int i5 = 0;
                while (i5 < size1) {
                    Pair3<ChannelGroup, GroupSettings> pair = pairs.get(i5);
                    i5++;
                    if (((GroupSettings) pair.second).folder != null) {
                        inFolders.add(pair);
                    }
                }
                LinkedHashMap<String, List<Pair3<ChannelGroup, GroupSettings>>> byFolder = new LinkedHashMap<>();
                int size2 = inFolders.size();
                int i6 = 0;
                while (i6 < size2) {
                    Pair3<ChannelGroup, GroupSettings> pair = inFolders.get(i6);
                    i6++;
                    String folder = ((GroupSettings) pair.second).folder;
                    List<Pair3<ChannelGroup, GroupSettings>> members = byFolder.get(folder);
                    if (members == null) {
                        members = new ArrayList<>();
                        byFolder.put(folder, members);
                    }
                    members.add(pair);
                }
                for (Map.Entry<String, List<Pair3<ChannelGroup, GroupSettings>>> entry : byFolder.entrySet()) {
                    String key = entry.getKey();
                    List<Pair3<ChannelGroup, GroupSettings>> value = entry.getValue();
                    ArrayList<ChannelGroup> list = new ArrayList<>(IterableUtils.sizeOf(value, 10));
                    for (Pair3<ChannelGroup, GroupSettings> pair : value) {
                        list.add((ChannelGroup) pair.first);
                    }
                    List members = CollectionUtils.toList(list);
                    groups.removeAll((Collection) CollectionUtils.toSet((Iterable) members));
                    ChannelGroup folderGroup = new ChannelGroup(GroupType.Fold, StringConcatKt.concat("__fold_", key), key);
                    folderGroup.members = members;
                    groups.add(folderGroup);
                }
            }
        }
        return CollectionUtils.toList(groups);
    }

    /**
     * Single-group mode gives only All. Otherwise the result is the display list without folders
     * (mask 3: not selection mode, folders skipped), minus special groups other than Favourites.
     */
    public static List getOrderedSingletons() {
        if (Settings2.SINGLE_GROUP.isEnabled(true)) {
            return Collections.singletonList(ChannelGroups.ALL.getValue());
        }
        Iterable sortedChannels = (Iterable) getAllGroups(AppState2.channels, 3);
        ArrayList invert = new ArrayList<>();
        for (Object obj : sortedChannels) {
            ChannelGroup group = (ChannelGroup) obj;
            if (group.type.isSpecial() && group.type != GroupType.Favorite) {
                continue;
            }
            invert.add(obj);
        }
        return invert;
    }

    // the bits of mask select the default value of the matching parameter
    public static List collectChannels(ChannelRepository repository, ChannelGroup group, boolean selectionMode, boolean raw, boolean firstOnly, boolean strict, int mask) {
        ChannelGroup target = (mask & 1) != 0 ? null : group;
        boolean sort = false;
        boolean selection = (mask & 2) != 0 ? false : selectionMode;
        boolean rawMode = (mask & 4) != 0 ? false : raw;
        boolean allowAdult = true;
        boolean ordered = (mask & 8) != 0;
        if ((mask & 0x10) != 0) {
            firstOnly = false;
        }
        boolean strictMode = (mask & 0x20) != 0 ? false : strict;
        Collection empty = EmptyLists.EMPTY;
        // Raw mode skips all filtering. No group gives every indexed channel, and a group gives
        // its member set, sorted by ChannelComparator(0) only when ordered.
        if (rawMode) {
            ChannelIndex index = repository.index;
            if (target == null) {
                return CollectionUtils.toList((Iterable) index.channelsById.values());
            }
            String name = target.name;
            Set<Channel2> set = index.channelsByGroup.get(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name);
            Iterable iterable = set != null ? (Collection) set : empty;
            if (ordered) {
                return CollectionUtils.toList((Iterable) CollectionUtils.sortedWith(iterable, new ChannelComparator(0)));
            }
            return CollectionUtils.toList(iterable);
        }
        ArrayList list = new ArrayList<>(200);
        BooleanHolder available = new BooleanHolder();
        available.value = true;
        GroupType groupType = target != null ? target.type : null;
        // kind comes from TypeSwitchMap by the ordinal of the group's type. No group gives -1, and
        // an unmapped type gives 0, which falls to the last branch reading the group's own member
        // set.
        int kind = groupType == null ? -1 : TypeSwitchMap.$SwitchMap$unnamed$GroupType[groupType.ordinal()];
        if (kind == 1) {
            // In kind 1, the filter's available flag is turned off when FAVORITES_ONLY_AVAILABLE
            // is enabled; for every other kind it stays on.
            available.value = !FeatureFlags.FAVORITES_ONLY_AVAILABLE.isEnabled();
            ChannelCache cache = AppState2.channelCache;
            ListPair snapshot = cache.snapshot;
            // The snapshot is built once from the channel info cache and reused until it is set
            // back to null, as moveToGroup, setHidden and the key migration in updateChannels do.
            if (snapshot == null) {
                ArrayList favorites = new ArrayList<>();
                ArrayList frequent = new ArrayList<>();
                cache.channelInfo.forEachEntry(new FavoritesCollector(favorites, frequent));
                snapshot = cache.snapshot = new ListPair(favorites, frequent);
            }
            Iterator iterator = expandToChannels(repository, snapshot.channels).iterator();
            // minScore ends as the lowest positive score among these channels, or MAX_VALUE when
            // none has one.
            double minScore = Double.MAX_VALUE;
            while (iterator.hasNext()) {
                Channel2 channel = (Channel2) iterator.next();
                list.add(channel);
                double score = channel.score;
                if (score > 0.0 && score < minScore) {
                    minScore = score;
                }
            }
            // a short favourites list is filled up with often watched channels
            if (!firstOnly && (int) Settings2.FAVORITES_GROUP_POSITION.getLong(true) != 1 && list.size() < 10) {
                // A filler must not be adult and must have maxValue of at least 3. When the first
                // channels have a positive score, it must also score higher than the lowest of
                // them. At most 20 are added, best first by ChannelScoreComparator.
                ArrayList candidates = new ArrayList<>();
                ArrayList others = new ArrayList<>();
                for (Object obj : expandToChannels(repository, snapshot.groups)) {
                    if (!list.contains((Channel2) obj)) {
                        others.add(obj);
                    }
                }
                int size = others.size();
                int i = 0;
                while (i < size) {
                    Channel2 channel = (Channel2) others.get(i);
                    i++;
                    if (!channel.isAdult() && ChannelCache.maxValue(channel) >= 3
                            && (minScore == Double.MAX_VALUE || channel.score > minScore)) {
                        candidates.add(channel);
                    }
                }
                list.addAll((Collection) CollectionUtils.take((Iterable) CollectionUtils.sortedWith(candidates, new ChannelScoreComparator()), 20));
            }
        } else if (kind == 2) {
            // Kind 2 takes the recent channels and is not sorted, so they keep the recent order.
            list.addAll(repository.getVisibleChannels());
        } else if (kind == -1 || kind == 3) {
            // Kind -1 and kind 3 take all members of every group in groupsByName whose hidden
            // setting is not TRUE; member sets without a registered group are skipped.
            for (Map.Entry<String, Set<Channel2>> entry : repository.index.channelsByGroup.entrySet()) {
                ChannelGroup entryGroup = repository.index.groupsByName.get(entry.getKey());
                if (entryGroup == null || ObjectUtils.equal(entryGroup.getSettings().hidden, Boolean.TRUE)) {
                    continue;
                }
                list.addAll((Collection) CollectionUtils.toList(entry.getValue()));
            }
        } else if (kind == 4) {
            // Kind 4 takes marked channels that are not in hidden groups.
            ArrayList matching = new ArrayList<>();
            for (Channel2 channel : repository.index.channelsById.values()) {
                if (channel.isMarked) {
                    ChannelGroup channelGroup = channel.group;
                    GroupSettings settings;
                    boolean hidden;
                    if (channelGroup != null && (settings = channelGroup.getSettings()) != null) {
                        hidden = ObjectUtils.equal(settings.hidden, Boolean.TRUE);
                    } else {
                        hidden = false;
                    }
                    if (!hidden) {
                        matching.add(channel);
                    }
                }
            }
            list.addAll(matching);
        } else if (kind == 5) {
            // Kind 5 takes channels whose EPG tags include the target group's name.
            ArrayList matching = new ArrayList<>();
            for (Channel2 channel : repository.index.channelsById.values()) {
                if (channel.getEpgProgram().getTags().contains(target.name)) {
                    matching.add(channel);
                }
            }
            list.addAll(matching);
        } else {
            String name = target.name;
            Set<Channel2> set = repository.index.channelsByGroup.get(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name);
            list.addAll(set != null ? (Collection) CollectionUtils.toList(set) : empty);
        }
        if (kind != 2) {
            sort = ordered;
        }
        Lazy lockState = LazyKt.lazy(new TimeShiftPredicate());
        // Adult channels pass the filter only when adult content is allowed and kids mode is off.
        if (Settings2.Companion.isAdultAllowed()) {
            Boolean cached = KidsMode.cached;
            boolean kidsMode;
            if (cached != null) {
                kidsMode = cached;
            } else {
                kidsMode = Settings2.KIDS_MODE.isEnabled(true);
                KidsMode.cached = kidsMode;
            }
            if (kidsMode) {
                allowAdult = false;
            }
        } else {
            allowAdult = false;
        }
        long now = System.currentTimeMillis() + Clock.offset;
        ElementFilter filter = new ElementFilter(allowAdult, strictMode, now, selection, available, lockState);
        // firstOnly returns a list of at most one channel, the first in collection order that
        // passes the filter.
        if (firstOnly) {
            Object first = null;
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object obj = list.get(i);
                i++;
                if ((Boolean) filter.invoke(obj)) {
                    first = obj;
                    break;
                }
            }
            return ListUtils.listOfNotNull(first);
        }
        List filtered = SequenceOps.toList(SequenceOps.filter(new SwitchIterable(0, list), filter));
        Collection collection;
        if (sort) {
            collection = (Collection) Comparators.sortChannels((Collection) filtered, target);
        } else {
            collection = (Collection) filtered;
        }
        // With sorting and position tracking on, each channel records its position and the group
        // it was listed under, which is the target or, with no target, its own group.
        if (sort && (Comparators.trackGroupPositions || Comparators.trackFilterPositions)) {
            int position = 0;
            for (Object obj : collection) {
                Channel2 channel = (Channel2) obj;
                channel.cachedGroup = target == null ? channel.group : target;
                channel.cached_num = position;
                position++;
            }
        }
        return CollectionUtils.toList((Iterable) collection);
    }

    /**
     * Maps a GroupType ordinal to the branch number collectChannels uses; ordinals not set here
     * stay 0 and take its default branch.
     */
    public static final class TypeSwitchMap {
        public static final int[] $SwitchMap$unnamed$GroupType;

        static {
            int[] map = new int[GroupType.values().length];
            try {
                map[12] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[13] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[10] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[14] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[17] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            $SwitchMap$unnamed$GroupType = map;
        }
    }

    /**
     * Runs a provider update synchronously on the calling thread after raising load-state bit
     * 0x10, with an event posted only on change. Mask bit 2 drops onProgress, bit 8 drops
     * onComplete, and a clear bit 0x10 makes the update manual. A thrown exception goes to
     * onProgress as "ERROR…" plus its message, and to Analytics. Returns false when bit 0x100 is
     * set after the run or the index has no groups, and true otherwise.
     */
    public static boolean sync(ChannelRepository repository, Function1 onProgress, Account2 account, EpgState onComplete, int mask) {
        if ((mask & 2) != 0) {
            onProgress = null;
        }
        if ((mask & 8) != 0) {
            onComplete = null;
        }
        boolean z = true;
        boolean manual = (mask & 0x10) == 0;
        int flags = LoadState.flags | 0x10;
        if (flags != LoadState.flags) {
            LoadState.flags = flags;
            EventBus.post(new StateEvent(0));
        }
        try {
            new ProviderUpdateTask(onProgress, false, account, onComplete, manual, 12).run();
        } catch (Exception e) {
            if (onProgress != null) {
                onProgress.invoke("ERROR…" + e.getMessage());
            }
            Analytics.report(e);
        }
        return (LoadState.flags & 0x100) == 256 || repository.index.groupsByKey.isEmpty() ? false : z;
    }

    /**
     * Turns ids into channels in order, skipping ids not in the index. A channel with a
     * linked-channel list contributes that list in its place. The LinkedHashSet keeps the first
     * position of a channel reached twice.
     */
    public static final LinkedHashSet expandToChannels(ChannelRepository repository, ArrayList ids) {
        LinkedHashSet categorizedIter = new LinkedHashSet<>(ids.size() * 2);
        int size = ids.size();
        int i = 0;
        while (i < size) {
            Object obj = ids.get(i);
            i++;
            String str = (String) obj;
            Channel2 channel = repository.index.channelsById.get(str);
            if (channel == null) {
                continue;
            }
            List list = ChannelGroups.getGroupChannels(channel);
            if (list == null) {
                categorizedIter.add(channel);
                continue;
            }
            categorizedIter.addAll(list);
        }
        return categorizedIter;
    }

    /**
     * Lowercases with Locale.ROOT through the memo. An empty string maps to itself, and each
     * distinct string is lowercased once per memo.
     */
    public static final String cachedLower(String str, HashMap map) {
        Object str2 = map.get(str);
        if (str2 == null) {
            if (str.length() == 0) {
                str2 = str;
            } else {
                str2 = str.toLowerCase(Locale.ROOT);
            }
            map.put(str, str2);
        }
        return (String) str2;
    }

    /**
     * The search hits held for a result group, or null when it has none. The repository holds no
     * search hits in this copy (SearchController keeps what a search found, and no filter group is
     * defined: SearchFilter.allFilters is empty), so every group has none.
     */
    public final GroupItems getItemsFor(SearchFilter group) {
        return null;
    }
}
