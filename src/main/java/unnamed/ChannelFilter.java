package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The hits of one search over the programme index: raw channel record indices whose names match
 * and programme record indices whose titles match (ActionRunner kind 21 reads both).
 */
public final class ChannelFilter {
    public final int[] channelHits;
    public final int[] programHits;

    public ChannelFilter(int[] channelHits, int[] programHits) {
        this.channelHits = channelHits;
        this.programHits = programHits;
    }

    /**
     * Matches the query words against the index snapshot. The original matcher is lost in this
     * copy; this one takes the channel groups whose name holds every word, then the visible airings
     * whose title holds every word. richMedia changes nothing here. A newer search (isCurrent false)
     * ends the airing scan with what was found.
     */
    public static ChannelFilter match(FilteredIndex snapshot, List sources, boolean richMedia, EpochCheck isCurrent) {
        Playlist playlist = snapshot.index;
        List<String> words = (List<String>) sources;
        ArrayList<Integer> channels = new ArrayList<>();
        for (int group = 0; group < playlist.groupNames.length; group++) {
            if (Analytics3.matches(playlist.groupNames[group], words)) {
                channels.add(group);
            }
        }
        ArrayList<Integer> programs = new ArrayList<>();
        for (int airing = 0; airing < playlist.airingCount && (Boolean) isCurrent.invoke(); airing++) {
            if (snapshot.isVisible(airing) && Analytics3.matches(playlist.labelAt(airing), words)) {
                programs.add(airing);
            }
        }
        return new ChannelFilter(CollectionUtils.toIntArray(channels), CollectionUtils.toIntArray(programs));
    }
}
