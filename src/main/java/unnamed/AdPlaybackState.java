/*
 * Immutable description of ad groups and the play state of each ad within them, used to find the
 * next ad still to play and to print the layout for debugging. Each AdGroup holds parallel arrays
 * indexed by ad position: URIs, integer state codes and durations in microseconds. AdPlaybackState
 * wraps an array of groups, and getAdGroup maps a negative index to a shared placeholder group
 * with no ads. Equality and hashing on both classes go by array contents, so two instances built
 * from equal arrays compare equal.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {

    /**
     * The data for a single ad group.
     */
    public static final class AdGroup {

        /**
         * Start time of the group in microseconds, compared in equals and hashCode and printed by
         * toString.
         */
        public final int timeUs;

        /**
         * The URI for each ad in the ad group.
         */
        public final Uri[] uris;

        /**
         * The state of each ad in the ad group.
         */
        public final int[] states;

        /**
         * The durations of each ad in the ad group, in microseconds.
         */
        public final long[] durationsUs;

        public AdGroup(
                int timeUs,
                int[] states,
                Uri[] uris,
                long[] durationsUs) {
            // The states and URI arrays must be the same length; the durations array is not
            // checked here.
            Assertions.f(states.length == uris.length);
            this.timeUs = timeUs;
            // The arrays are stored as passed, not copied, so later writes by the caller show up
            // in this group.
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        /**
         * Returns the index of the next ad after the given one whose state is 0 or 1, or the number of states
         * if there is none.
         */
        public int findNextUnplayedAd(int previousIndex) {
            int state;
            // The search starts just after previousIndex, so passing -1 scans from the first ad;
            // e.g. states {2,3,0} with previousIndex 0 skips index 1 (state 3) and returns 2.
            int nextIndex = previousIndex + 1;
            do {
                // Reaching the end returns states.length, which callers can test against the ad
                // count to mean none left.
                if (nextIndex >= this.states.length) {
                    break;
                }
                state = this.states[nextIndex];
                if (state == 0)
                    break;
                if (state == 1)
                    break;
                ++nextIndex;
            } while (true);
            return nextIndex;
        }

        @Override
        public boolean equals(Object o) {
            AdGroup other;
            if (this == o) {
                return true;
            }

            // Requires the exact same class, then compares timeUs and each array element by
            // element.
            return o != null && AdGroup.class == o.getClass()
                    && timeUs == (other = (AdGroup) o).timeUs
                    && Arrays.equals(uris, other.uris)
                    && Arrays.equals(this.states, other.states)
                    && Arrays.equals(durationsUs, other.durationsUs);
        }

        @Override
        public int hashCode() {
            // Mixes the same fields equals compares, so equal groups give equal hashes.
            int result = timeUs * 961 + Arrays.hashCode(uris);
            result = 31 * result + Arrays.hashCode(this.states);
            result = 31 * result + Arrays.hashCode(durationsUs);
            result = result * 961;
            return result;
        }
    }

    /**
     * Shared group with no ads and timeUs 0, returned for any negative group index.
     */
    public static final AdGroup placeholderGroup;
    public static final AdPlaybackState EMPTY;

    /**
     * The number of ad groups.
     */
    public final int adGroupCount;

    /**
     * Returns the specified {@link AdGroup}, or the placeholder group for a negative index.
     */
    public AdGroup getAdGroup(int index) {
        // An index at or beyond adGroupCount throws ArrayIndexOutOfBoundsException.
        if (index < 0) {
            return placeholderGroup;
        }
        return adGroups[index];
    }

    /**
     * The ad groups.
     */
    public final AdGroup[] adGroups;
    
    static {
        int[] ints = new int[0];
        Uri[] uris = new Uri[0];
        long[] longs = new long[0];
        // n is 0, so the copies below are empty and the fills touch nothing; the placeholder ends
        // up with zero ads.
        int n = Math.max(0, 0);
        int[] ints1 = Arrays.copyOf(ints, n);
        Arrays.fill(ints1, 0, n, 0);
        n = Math.max(0, 0);
        long[] longs1 = Arrays.copyOf(longs, n);
        Arrays.fill(longs1, 0, n, -9223372036854775807L);
        Uri[] uris1 = Arrays.copyOf(uris, 0);
        placeholderGroup = new AdGroup(0, ints1, uris1, longs1);
        // State with no ad groups, usable when there are no ads.
        EMPTY = new AdPlaybackState(new AdGroup[0]);
    }

    public AdPlaybackState(AdGroup[] adGroups_) {
        // The count is fixed from the array length at construction; the array itself is kept
        // without copying.
        this.adGroupCount = adGroups_.length;
        this.adGroups = adGroups_;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdPlaybackState.class != o.getClass()) {
            return false;
        }
        AdPlaybackState other = (AdPlaybackState) o;
        int flag = Defaults.SDK_INT;
        // Group arrays are compared element by element using AdGroup.equals.
        return adGroupCount == other.adGroupCount
                && Arrays.equals(this.adGroups, other.adGroups);
    }

    @Override
    public int hashCode() {
        // For EMPTY: (0 * 29791 + 1) * 961 = 961, plus Arrays.hashCode of an empty array (1),
        // gives 962.
        int result = (adGroupCount * 29791 + 1) * 961;
                result = Arrays.hashCode(adGroups) + result;
        return result;
    }

    @Override
    public String toString() {
        // The ads id and resume position are printed as fixed values; for EMPTY the whole result
        // is "AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[])".
        StringBuilder sb = new StringBuilder("AdPlaybackState(adsId=")
                .append("null").append(", adResumePositionUs=")
                .append(0).append(", adGroups=[");
        int i = 0;
        while (i < this.adGroups.length) {
            sb.append("adGroup(timeUs=").append(this.adGroups[i].timeUs).append(", ads=[");
            ((AdGroup)this.adGroups[i]).getClass();
            int j = 0;
            while (j < this.adGroups[i].states.length) {
                sb.append("ad(state=");
                // State codes 0 to 4 print as '_', 'R', 'S', 'P', '!'; any other code prints '?'.
                switch (this.adGroups[i].states[j]) {
                    case 0: {
                        sb.append('_');
                        break;
                    }
                    case 1: {
                        sb.append('R');
                        break;
                    }
                    case 2: {
                        sb.append('S');
                        break;
                    }
                    case 3: {
                        sb.append('P');
                        break;
                    }
                    case 4: {
                        sb.append('!');
                        break;
                    }
                    default: {
                        sb.append('?');
                    }
                }
                // Indexes durations by the ad position, so a durations array shorter than states
                // throws here.
                sb.append(", durationUs=").append(this.adGroups[i].durationsUs[j]);
                sb.append(')');
                // A separator goes after every ad but the last; groups below follow the same rule.
                if (j < this.adGroups[i].states.length - 1) {
                    sb.append(", ");
                }
                ++j;
            }
            sb.append("])");
            if (i < this.adGroups.length - 1) {
                sb.append(", ");
            }
            ++i;
        }
        sb.append("])");
        return sb.toString();
    }
}
