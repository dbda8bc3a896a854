/*
 * Builds the sports schedule from channel EPG data. refresh picks candidate channels and gathers
 * their programs from 6 hours back to 48 hours ahead. It groups programs that describe the same
 * match and turns each group into a SportsSection with flagged entries, a sport and a category.
 * Results are published through the volatile sections and updatedAt, the live count is saved to a
 * setting, and listeners are notified. requestRefresh coalesces requests under lock before
 * scheduling a delayed task. hasOngoingSection answers from the last result or, before any
 * refresh, from the saved count.
 */
package unnamed;

import kotlin.Unit;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;

public final class SportsSchedule {
    /**
     * Copy-on-write, so listeners can be added or removed while refresh iterates and calls them.
     */
    public static final CopyOnWriteArrayList<Function0<Unit>> listeners = new CopyOnWriteArrayList<>();
    public static final Object lock = new Object();
    public static final long refreshDelayMs = (long) CutoutModeReader.scale(15, 1000.0d);
    /**
     * Set under lock; while scheduled is true, further requests only set this flag and schedule
     * nothing.
     */
    public static boolean refreshRequested;
    /**
     * Replaced as a whole and never changed in place, so readers iterate a stable list.
     */
    public static volatile List<SportsSection> sections = EmptyItems.INSTANCE;
    /**
     * Matched as substrings of the lowercased title in isSportTitle.
     */
    public static final List<String> sportKeywords = Arrays.asList(new String[]{"sport", "\u0441\u043f\u043e\u0440\u0442", "deport", "desport", "esporte", "\u03b1\u03b8\u03bb\u03b7\u03c4", "\u0631\u064a\u0627\u0636", "ppv", "event"});
    public static boolean scheduled;
    /**
     * Zero means there is no current result, either before the first refresh or after a refresh
     * found the feature disabled.
     */
    public static volatile long updatedAt;

    public static void refresh() {
        // When disabled, listeners are notified only if a non-empty list was actually cleared.
        if (!isEnabled()) {
            updatedAt = 0L;
            if (!((Collection) sections).isEmpty()) {
                sections = EmptyItems.INSTANCE;
                for (Function0<Unit> listener : listeners) {
                    listener.invoke();
                }
            }
            return;
        }
        // Both window bounds follow the clock corrected by Clock.offset.
        long now = System.currentTimeMillis() + Clock.offset;
        ZonedDateTime localTime = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault());
        // Events from 6 hours ago up to 48 hours ahead
        long windowStart = now - 21600000;
        long windowEnd = now + 172800000;
        // Keyed by channel.id, so a channel listed in several groups is kept once, at the position
        // where it was first added.
        LinkedHashMap<String, Channel2> candidates = new LinkedHashMap<>();
        for (ChannelGroup channelGroup : (List<ChannelGroup>) ChannelRepository.getAllGroups(AppState2.channels, 3)) {
            boolean sportsGroup = channelGroup.type == GroupType.Sports || isSportTitle(channelGroup.name);
            for (Channel2 channel : (List<Channel2>) ChannelRepository.collectChannels(AppState2.channels, channelGroup, false, false, false, false, 54)) {
                // A whole sports group qualifies; in other groups a channel qualifies through an
                // attached program or a sport-like name. Adult channels and channels with an "ext"
                // extra are always excluded.
                if (!channel.isAdult() && channel.getExtra("ext") == null && (sportsGroup || channel.currentProgram != null || isSportTitle(channel.name))) {
                    candidates.put(channel.id, channel);
                }
            }
        }
        List<Channel2> currentDay = CollectionUtils.toList(candidates.values());
        ChannelOptions epgOptions = new ChannelOptions();
        ArrayList pendingEvents = new ArrayList(1024);
        HashMap eventCounts = new HashMap();
        for (Channel2 channel : currentDay) {
            // The cap is checked once per channel, so the EPG callback for one channel can push
            // the list past 20000.
            if (pendingEvents.size() >= 20000) {
                break;
            }
            ThreadPriority.boost();
            EpgProgram program = channel.currentProgram;
            if (program != null) {
                // Accepts any program that overlaps the window, not only those inside it.
                if (program.endTime > windowStart && program.startTime < windowEnd) {
                    MatchInfo matchInfo = MatchParser.parseMatch(localTime.getYear(), program.prefix, localTime.getMonthValue(), localTime.getDayOfMonth());
                    pendingEvents.add(new PendingEvent(channel, program.startTime, program.endTime, matchInfo, program.prefix, true));
                }
            } else {
                // Channels without an attached program get their events added by the callback
                int startSeconds = (int) (windowStart / 1000);
                int endSeconds = (int) (windowEnd / 1000);
                EpgScheduleCallback callback = new EpgScheduleCallback(endSeconds, localTime, eventCounts, channel, startSeconds, pendingEvents);
                EpgCache epgCache = AppState2.guide.cache();
                epgCache.readRecords(channel.id, now - 86400000, windowEnd, epgOptions, callback);
            }
        }
        // Group events describing the same match, regardless of team order
        LinkedHashMap<String, ArrayList<PendingEvent>> groups = new LinkedHashMap<>();
        for (Object item : pendingEvents) {
            PendingEvent pendingEvent = (PendingEvent) item;
            MatchInfo matchInfo = pendingEvent.info;
            String home = matchInfo.homeName;
            String away = matchInfo.awayName;
            // Team names are ordered before joining, so "B vs A" and "A vs B" share the key "A|B"
            // (after normalization). Without both teams, the normalized fallbackName is used.
            String key = home != null && away != null ? normalizeTitle(home).compareTo(normalizeTitle(away)) <= 0 ? StringConcatKt.concat(normalizeTitle(home), "|", normalizeTitle(away)) : StringConcatKt.concat(normalizeTitle(away), "|", normalizeTitle(home)) : normalizeTitle(matchInfo.fallbackName);
            ArrayList<PendingEvent> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>(2);
                groups.put(key, group);
            }
            group.add(pendingEvent);
        }
        ArrayList<SportsSection> newSections = new ArrayList<>(groups.size());
        for (ArrayList<PendingEvent> matches : groups.values()) {
            if (matches.size() > 1) {
                // The first-match searches below depend on this order.
                ListSorter.sortWith(matches, new PendingEventComparator());
            }
            PendingEvent reference = null;
            for (PendingEvent candidate : matches) {
                // The reference is the first event whose info is not exact and which is neither
                // named nor grouped as time shift.
                if (!candidate.info.exact && !TimeShiftNames.isTimeShiftName(candidate.event.name) && (candidate.event.group == null || candidate.event.group.type != GroupType.TimeShift)) {
                    reference = candidate;
                    break;
                }
            }
            ArrayList<SectionEntry> entries = new ArrayList<>(CollectionUtils.sizeOrDefault(matches, 10));
            for (PendingEvent pendingEvent : matches) {
                boolean timeShift = TimeShiftNames.isTimeShiftName(pendingEvent.event.name);
                if (!timeShift) {
                    timeShift = pendingEvent.event.group != null && pendingEvent.event.group.type == GroupType.TimeShift;
                }
                Integer count = (Integer) eventCounts.get(pendingEvent.event);
                // Frequent means the callback counted 3 or more events for this channel.
                boolean frequent = (count != null ? count.intValue() : 0) >= 3;
                // Example: a non-time-shift event with inexact info, no exact flag and no
                // approximate flag, counted once and starting before the reference ends, is
                // primary. With a count of 3 it is not primary.
                boolean primary = !timeShift && !pendingEvent.info.exact && (pendingEvent.exact || pendingEvent.info.approximate || !frequent && reference != null && pendingEvent.startTime < reference.endTime);
                entries.add(new SectionEntry(pendingEvent.event, pendingEvent.startTime, pendingEvent.endTime, primary, timeShift, pendingEvent.channelId));
            }
            // Team names and the fallback label come from the first event with both teams, or else
            // from the first event.
            PendingEvent named = null;
            for (PendingEvent candidate : matches) {
                MatchInfo matchInfo = candidate.info;
                if (matchInfo.homeName != null && matchInfo.awayName != null) {
                    named = candidate;
                    break;
                }
            }
            if (named == null) {
                named = matches.get(0);
            }
            // The sport comes from parsed info first, then from program titles, then from channel
            // or group names, and otherwise defaults to OTHER.
            Sport sport = null;
            for (PendingEvent candidate : matches) {
                sport = candidate.info.sport;
                if (sport != null) {
                    break;
                }
            }
            if (sport == null) {
                for (PendingEvent candidate : matches) {
                    String title = candidate.info.title;
                    sport = title != null ? SportDetector.detectSport(title) : null;
                    if (sport != null) {
                        break;
                    }
                }
                if (sport == null) {
                    for (PendingEvent candidate : matches) {
                        sport = SportDetector.detectSport(candidate.event.name);
                        if (sport == null) {
                            ChannelGroup channelGroup = candidate.event.group;
                            sport = SportDetector.detectSport(channelGroup != null ? channelGroup.name : null);
                        }
                        if (sport != null) {
                            break;
                        }
                    }
                    if (sport == null) {
                        sport = Sport.OTHER;
                    }
                }
            }
            // The category is the first non-blank title and stays null if there is none.
            String category = null;
            for (PendingEvent candidate : matches) {
                String title = candidate.info.title;
                if (title != null && !StringUtils.isBlank(title)) {
                    category = title;
                    break;
                }
            }
            newSections.add(new SportsSection(named.info.homeName, named.info.awayName, named.info.fallbackName, category, sport, entries));
        }
        if (newSections.size() > 1) {
            ListSorter.sortWith(newSections, new ItemRankComparator(now));
        }
        // The list is published before updatedAt, so a reader that sees the new time also sees the
        // new list.
        sections = newSections;
        updatedAt = now;
        int liveCount = 0;
        for (SportsSection section : sections) {
            // Counts live sections; the negative check only fires on int overflow.
            if (section.live && ++liveCount < 0) {
                Checks.throwCountOverflow();
                throw null;
            }
        }
        CacheKeyInfo liveCountSetting = SettingsDefaults2.liveEventCount;
        // Written only on change; hasOngoingSection reads this before any refresh has run.
        if (liveCountSetting.getInt() != liveCount) {
            liveCountSetting.setValue(liveCount);
        }
        for (Function0<Unit> listener : listeners) {
            listener.invoke();
        }
    }

    public static boolean isEnabled() {
        App app = App.instance;
        return app.isActivated() && UiPreferences.sportsSchedule.get(true) && SettingsDefaults2.sportsAvailable.isOn();
    }

    /**
     * After a refresh, returns true only if some section is live; before one, returns true if the
     * saved live count is positive.
     */
    public static boolean hasOngoingSection() {
        if (!isEnabled()) {
            return false;
        }
        if (updatedAt > 0) {
            Iterable<SportsSection> iterable = sections;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                return false;
            }
            for (SportsSection section : iterable) {
                if (section.live) {
                    return true;
                }
            }
            return false;
        } else if (SettingsDefaults2.liveEventCount.getInt() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Example: "Sport Transport" contains "sport" but is rejected by the "transport" exclusion for
     * every keyword, so only detectSport can still accept it.
     */
    public static boolean isSportTitle(String title) {
        if (title == null || title.length() == 0) {
            return false;
        }
        String lowerCase = title.toLowerCase(Locale.ROOT);
        List list = sportKeywords;
        if ((list instanceof Collection) && list.isEmpty()) {
            return SportDetector.detectSport(title) != null;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Words like "transport" and "passport" contain "sport" but are not sports
            if (StringUtils.contains(lowerCase, (String) it.next(), false) && !StringUtils.contains(lowerCase, "transport", false) && !StringUtils.contains(lowerCase, "passport", false)) {
                return true;
            }
        }
        return SportDetector.detectSport(title) != null;
    }

    /** Drops parenthesized parts and collapses non-alphanumeric runs into single spaces. */
    public static String normalizeTitle(String title) {
        // Example: "A (x) - B" gives "A B" after normalizeChar. An unmatched ')' is ignored, an
        // unclosed '(' drops the rest, and leading or trailing separators produce no space.
        StringBuilder builder = new StringBuilder(title.length());
        boolean separatorPending = false;
        int depth = 0;
        for (int index = 0; index < title.length(); index++) {
            char ch = title.charAt(index);
            if (ch == '(') {
                depth++;
            } else if (ch != ')') {
                if (depth <= 0) {
                    if (Character.isLetterOrDigit(ch)) {
                        if (separatorPending && builder.length() > 0) {
                            builder.append(' ');
                        }
                        builder.append(SportDetector.normalizeChar(ch));
                        separatorPending = false;
                    } else {
                        separatorPending = true;
                    }
                }
            } else if (depth > 0) {
                depth--;
            }
        }
        return builder.toString();
    }

    /**
     * Marks a refresh as wanted and schedules at most one delayed task until scheduled is cleared.
     */
    public static void requestRefresh() {
        Object obj = lock;
        synchronized (obj) {
            refreshRequested = true;
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        // Scheduling happens outside the lock; only the flags are guarded.
        Clock.schedule(refreshDelayMs, new ProviderFactory(10));
    }
}
