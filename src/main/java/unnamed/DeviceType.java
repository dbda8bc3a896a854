package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The device form the layout defaults follow; key is the stored value of the override setting. */
public enum DeviceType {
    Tv("tv", "TV"),
    Tablet("tablet", "Tablet"),
    Phone("phone", "Phone");

    public static final List<DeviceType> all = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;
    public final String label;

    DeviceType(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
