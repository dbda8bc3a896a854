/*
 * Read-only holder for a name, a list of NamedBlob entries and a byte payload. The first
 * constructor leaves attributes null. The second copies the name, entries and payload of another
 * Bundle2 and attaches a KeyHolder.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class Bundle2 {
    public final List<NamedBlob> entries;
    public final byte[] payload;
    public final String name;
    public final KeyHolder attributes;

    public Bundle2(int type, String name, ArrayList arrayList, byte[] payload) {
        this.name = name;
        // A null list becomes the shared empty list, so entries is never null. A non-null list is
        // wrapped as a read-only view, so later changes to arrayList still show through entries.
        if (arrayList == null) {
            this.entries = Collections.EMPTY_LIST;
        } else {
            this.entries = Collections.unmodifiableList(arrayList);
        }
        this.payload = payload;
        this.attributes = null;
    }

    /**
     * Shares the other instance's entries list and payload array by reference instead of copying
     * them.
     */
    public Bundle2(Bundle2 other, KeyHolder keyHolder) {
        String str = other.name;
        List<NamedBlob> blobs = other.entries;
        byte[] data = other.payload;
        this.name = str;
        this.entries = blobs;
        this.payload = data;
        this.attributes = keyHolder;
    }
}
