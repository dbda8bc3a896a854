package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Reads the comma-joined type lists the provider type filters are stored as. */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    /**
     * The provider types that are listed unless switched off (their switches are kept in
     * listedTypes, the others' in unlistedTypes; SwitchedAction 10). Which types those were is
     * lost in this copy: none.
     */
    public static final List list = new ArrayList();

    /** The stored names of the setting, in order; an empty or missing value gives none. */
    public static List<String> readValues(CacheKeyInfo setting) {
        ArrayList<String> values = new ArrayList<>();
        String stored = setting.getString();
        if (stored == null) {
            return values;
        }
        for (String part : stored.split(",")) {
            String name = part.trim();
            if (!name.isEmpty()) {
                values.add(name);
            }
        }
        return values;
    }

    /** Whether the type is among the selected ones. */
    public static boolean isSelected(Object type, List selected) {
        return selected != null && selected.contains(type);
    }
}
