/*
 * Maps a TrackInfoItem to a sort key. Rank 3 gives 3, or -3 when lowDepthFirst is false. Ranks of
 * zero or below give Integer.MAX_VALUE, so they sort last ascending.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DepthKeyFunction implements Function1 {
    public final boolean lowDepthFirst;

    public DepthKeyFunction(boolean lowDepthFirst) {
        this.lowDepthFirst = lowDepthFirst;
    }

    @Override
    public final Object invoke(Object track) {
        int depth = ((TrackInfoItem) track).rank;
        return Integer.valueOf(depth <= 0 ? Integer.MAX_VALUE : this.lowDepthFirst ? depth : -depth);
    }
}
