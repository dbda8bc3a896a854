package unnamed;

import java.util.LinkedHashMap;

/** New maps (as kotlin's LinkedHashMap()). */
public final class MapFactory {
    private MapFactory() {
    }

    public static LinkedHashMap newLinkedHashMap() {
        return new LinkedHashMap();
    }
}
