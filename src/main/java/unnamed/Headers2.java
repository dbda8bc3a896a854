/*
 * Stores Header objects in insertion order under lower-cased names and looks them up
 * case-insensitively. It renders them as "name: value" lines, each ending in CRLF. The copy
 * constructor gives the new instance its own Header objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Headers2 {

    // keyed by lower-case header name
    public final LinkedHashMap headers = new LinkedHashMap();

    public Headers2() {
    }

    /**
     * Each Header is rebuilt, so later changes to one instance's name or value fields don't reach
     * the other; the map keys are reused as they are.
     */
    public Headers2(final Headers2 other) {
        this();

        ArrayList pairs = new ArrayList(CollectionUtils.sizeOf(other.headers.entrySet(), 10));
        Iterator entryIterator = other.headers.entrySet().iterator();

        while(entryIterator.hasNext()) {
          Map.Entry entry = (Map.Entry) entryIterator.next();
          Header header = (Header) entry.getValue();

          pairs.add(new Pair3(entry.getKey(), new Header(header.name, header.value)));
        }

        Map map = MapUtils.toMap(pairs);
        this.headers.putAll(map);
    }

    public final String getHeader(String name) {
        // Lower-casing with Locale.US keeps the lookup independent of the device locale; a null
        // name throws NullPointerException.
        String lc = name.toLowerCase(Locale.US);
        Header header = (Header) headers.get(lc);

        if (header != null) {
            return header.value;
        }

        return null;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();

        Collection head = this.headers.values();
        Iterator headerIterator = head.iterator();

        while (headerIterator.hasNext()) {
            Header header = (Header)headerIterator.next();

            // Each line uses the Header's own name in its original case, not the lower-cased key;
            // an empty map yields an empty string.
            result.append(header.name)
                  .append(": ")
                  .append(header.value)
                  .append("\r\n");
        }

        String resultStr = result.toString();
        return resultStr;
    }
}
