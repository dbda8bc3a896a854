/*
 * Orders channels by their programmes: later start first, then more remaining time first, then
 * ascending position in the orders map, where a missing position counts as -1. If either channel
 * has no programme, the pair compares equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

public final class ShowPriorityComparator implements Comparator {
    public final HashMap<Channel2, Integer> orders;
    public final HashMap<Channel2, MediaTrack2> programmes;

    public ShowPriorityComparator(HashMap<Channel2, MediaTrack2> configuration, HashMap<Channel2, Integer> orders) {

        this.programmes = configuration;
        this.orders = orders;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Channel2 channelA = (Channel2) obj;
        Channel2 channelB = (Channel2) obj2;

        HashMap<Channel2, MediaTrack2> programmes = this.programmes;
        MediaTrack2 epgProgrammeInfoA = programmes.get(channelA);
        // A channel without a programme ends the comparison as equal, before any other key is
        // checked.
        if (epgProgrammeInfoA == null) {
            return 0;
        }

        MediaTrack2 epgProgrammeInfoB = programmes.get(channelB);
        if (epgProgrammeInfoB == null) {
            return 0;
        }

        // For example, starts of 200 and 100 give -1, so the channel starting at 200 sorts first.
        if (epgProgrammeInfoA.getStartSeconds() > epgProgrammeInfoB.getStartSeconds()) {
            return -1;
        }

        if (epgProgrammeInfoA.getStartSeconds() < epgProgrammeInfoB.getStartSeconds()) {
            return 1;
        }

        if (epgProgrammeInfoA.getRemainingSeconds() > epgProgrammeInfoB.getRemainingSeconds()) {
            return -1;
        }

        if (epgProgrammeInfoA.getRemainingSeconds() < epgProgrammeInfoB.getRemainingSeconds()) {
            return 1;
        }

        HashMap<Channel2, Integer> orders = this.orders;
        // The default of -1 places channels without a stored position before any channel whose
        // position is 0 or more.
        int intValue = -1;

        Integer valueA;
        if ((valueA = orders.get(channelA)) != null) {
            intValue = valueA.intValue();
        }
        Integer valueB;
        int intValue2 = -1;
        if ((valueB = orders.get(channelB)) != null) {
            intValue2 = valueB.intValue();
        }

        if (intValue < intValue2) {
            return -1;
        }
        return intValue > intValue2 ? 1 : 0;
    }
}
