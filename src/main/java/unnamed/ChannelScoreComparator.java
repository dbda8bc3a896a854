package unnamed;

import java.util.Comparator;

/** Orders channels by how often they are watched (score), most watched first. */
public final class ChannelScoreComparator implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2) {
        return Double.compare(((Channel2) o2).score, ((Channel2) o1).score);
    }
}
