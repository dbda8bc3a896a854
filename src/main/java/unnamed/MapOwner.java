package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Something that holds a map; MapSnapshot copies it. */
public class MapOwner {
    public final Map map = new LinkedHashMap();
}
