package unnamed;

import java.util.Map;

/**
 * Takes the programmes of a guide file read for the channels of a map: a programme counts for the
 * manager only when its channel is in the map.
 */
public final class MapSink {
    public final EpgManager manager;
    public final Map map;

    public MapSink(EpgManager manager, Map map) {
        this.manager = manager;
        this.map = map;
    }

    /** Whether the programme's channel is one the map holds (and so was counted). */
    public final boolean accept(String channelId, EpgProgram program) {
        if (!this.map.containsKey(channelId)) {
            return false;
        }
        this.manager.recordCount.incrementAndGet();
        return true;
    }
}
