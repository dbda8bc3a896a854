package unnamed;

import java.util.Map;

/**
 * Takes the programmes of a guide file read for the channels of a map: a programme counts for the
 * manager only when its channel is in the map.
 */
public final class MapSink {
    public final EpgManager manager;
    public final Map map;
    /** The writer of a guide load (LoadTask kind 3): the map's values are the channels of each id, and each takes the programme. */
    public LoadTracker writer;

    public MapSink(EpgManager manager, Map map) {
        this.manager = manager;
        this.map = map;
    }

    /** Whether the programme's channel is one the map holds (and so was counted). */
    public final boolean accept(String channelId, EpgProgram program) {
        if (!this.map.containsKey(channelId)) {
            return false;
        }
        if (this.writer != null) {
            for (Channel2 channel : (java.util.List<Channel2>) this.map.get(channelId)) {
                this.writer.onLoaded(channel, java.util.Collections.singletonList(program));
            }
            return true;
        }
        this.manager.recordCount.incrementAndGet();
        return true;
    }
}
