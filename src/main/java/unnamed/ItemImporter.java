package unnamed;

import android.util.JsonReader;

import java.util.HashSet;

/**
 * Reads a JSON array of items into the catalogue (JsonImportAction, JsonParseTask), counting the
 * items taken and the ones skipped, the ids already seen kept in ids. How the items were read and
 * stored is lost in this copy: importItems throws.
 */
public final class ItemImporter {
    public static void importItems(Counter2 onItem, Counter2 onError, ItemImporter importer, JsonReader reader, HashSet ids, boolean replace) {
        throw new IllegalStateException("ItemImporter.importItems is lost in this copy");
    }
}
