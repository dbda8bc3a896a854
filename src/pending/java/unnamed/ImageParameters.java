package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The extra values of an image request, by key ("coil#repeat_count" and the like). */
public final class ImageParameters {
    public final Map<String, ParameterEntry> entries;

    public ImageParameters() {
        this(new LinkedHashMap<>());
    }

    public ImageParameters(Map<String, ParameterEntry> entries) {
        this.entries = entries;
    }
}
