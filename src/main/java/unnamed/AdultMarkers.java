/*
 * Detects adult markers in text and moves adult channels out of their groups. markAdultGroups
 * first buckets channels by the group object they point to. It then checks each group against the
 * Category tree: a group that stays mixed keeps its ordinary channels and loses the ones the
 * caller's predicate picks. Those channels go to a shared group named after the original plus "
 * 18+". Channels and groups are changed in place, and the method returns nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdultMarkers {
    /**
     * Markers searched for as substrings; "(18+)" also contains "18+", so the first entry never
     * decides a result the second would not.
     */
    public static final List<String> ADULT_MARKERS = Arrays.asList("(18+)", "18+", "+18");

    /**
     * Trims the input first and returns true at the first marker StringAffixes.contains reports,
     * e.g. "Movies 18+ " trims to "Movies 18+" and matches "18+".
     */
    public static boolean containsAdultMarker(String str) {
        String string = StringUtils.trim(str).toString();
        Iterable<String> iterable = ADULT_MARKERS;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator<String> it = iterable.iterator();
        while (it.hasNext()) {
            if (StringAffixes.contains(string, it.next(), false)) {
                return true;
            }
        }
        return false;
    }

    public static void markAdultGroups(List list, Function1 predicate) {
        // Adult groups keyed by their full name, so two source groups with the same name share one
        // "<name> 18+" group.
        HashMap map = new HashMap();
        // Keyed by reference, so two distinct ChannelGroup objects are bucketed apart even if they
        // compare equal.
        IdentityHashMap identityHashMap = new IdentityHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Channel2 channel = (Channel2) it.next();
            ChannelGroup channelGroup = channel.group;
            // Channels with no group are ignored and keep a null group.
            if (channelGroup != null) {
                Object obj = identityHashMap.get(channelGroup);
                if (obj == null) {
                    obj = new ArrayList();
                    identityHashMap.put(channelGroup, obj);
                }
                ((List) obj).add(channel);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) identityHashMap.entrySet()) {
            ChannelGroup channelGroup2 = (ChannelGroup) entry.getKey();
            List list2 = (List) entry.getValue();
            // The group's type comes from the category found for its name under Category.ROOT, or
            // null when none is found.
            Category category = CategoryFinder.findCategory(Category.ROOT, channelGroup2.name);
            GroupType categoryType;
            if (category != null) {
                categoryType = category.type;
            } else {
                categoryType = null;
            }
            // Groups whose category is already Adult are left untouched, along with all their
            // channels.
            if (categoryType != GroupType.Adult) {
                ArrayList matching = new ArrayList();
                ArrayList others = new ArrayList();
                for (Object channel : list2) {
                    if (((Boolean) predicate.invoke(channel)).booleanValue()) {
                        matching.add(channel);
                        continue;
                    }
                    others.add(channel);
                }
                // If no channel matches, the group is left as it is.
                if (!matching.isEmpty()) {
                    // Every channel matched, e.g. 3 of 3, so the whole group becomes Adult in
                    // place and no extra group is made.
                    if (others.isEmpty()) {
                        channelGroup2.type = GroupType.Adult;
                        continue;
                    }
                    // A mixed group that was marked Adult drops back to its category's type, or to
                    // Generic when it has no category.
                    if (channelGroup2.type == GroupType.Adult) {
                        if (categoryType == null) {
                            categoryType = GroupType.Generic;
                        }
                        channelGroup2.type = categoryType;
                    }
                    // matching channels move into a separate adult group
                    String adultName = StringConcat.concat(channelGroup2.name, " 18+");
                    // E.g. group "Movies" gives "Movies 18+"; the Adult group is created on first
                    // use and reused for later groups of that name.
                    Object value = map.get(adultName);
                    if (value == null) {
                        value = new ChannelGroup(GroupType.Adult, adultName, adultName);
                        map.put(adultName, value);
                    }
                    ChannelGroup channelGroup3 = (ChannelGroup) value;
                    int size = matching.size();
                    int i = 0;
                    // Only the matching channels are reassigned; the others stay in the original
                    // group.
                    while (i < size) {
                        Object channel = matching.get(i);
                        i++;
                        ((Channel2) channel).group = channelGroup3;
                    }
                }
            }
        }
    }
}
