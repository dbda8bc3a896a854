package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Conversions of maps the settings rows list. */
public final class MapConversions {

    private MapConversions() {
    }

    /** The map's entries as key/value pairs, in the map's order. */
    public static List<Pair3> toList(Map<?, ?> map) {
        ArrayList<Pair3> pairs = new ArrayList<>(map.size());
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            pairs.add(new Pair3(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }
}
