/*
 * Keeps one title-cased spelling per name, keyed by the name trimmed and lower-cased in the root
 * locale, so differences in case or edge spaces share one entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public final class CatalogNameIndex {

    public final HashMap<String, String> index = new HashMap<>();

    public final void add(String name) {
        String key = StringUtils.trim((CharSequence) name).toString().toLowerCase(Locale.ROOT);
        // Names that are blank after trimming are skipped.
        if (key.length() != 0) {

            String cleanName = NameUtils.titleCase(name);
            String previousValue = this.index.get(key);
            // A stored spelling is replaced only when compareNames(new, stored) returns true.
            if (previousValue == null || NameUtils.compareNames(cleanName, previousValue)) {
                this.index.put(key, cleanName);
            }
        }
    }
}
