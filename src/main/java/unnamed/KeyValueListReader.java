/*
 * Walks pull-parser events from the current one to the end of the document. It gathers the text of
 * key and value elements inside each item, and stores the pair in the caller's map when the item
 * closes. Tag names match in any letter case.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a key/value list playlist (PlaylistSource2 type 7: "<list><item><key>name</key><value>url</value>
 * </item>...</list>") into entries, name to URL, in document order. An item without a key or a value adds
 * nothing.
 */
public final class KeyValueListReader {
    private KeyValueListReader() {
    }

    public static void readInto(XmlPullParser parser, Map<String, String> entries) throws XmlPullParserException, IOException {
        String key = null;
        String value = null;
        String field = null;
        // Starts from the parser's current event, so the parser must already sit at or before the
        // list; the loop consumes the rest of the document.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A new item drops any partial pair, so stray text seen before it never leaks into
                // this entry.
                if ("item".equalsIgnoreCase(name)) {
                    key = null;
                    value = null;
                    field = null;
                } else if ("key".equalsIgnoreCase(name) || "value".equalsIgnoreCase(name)) {
                    field = name.toLowerCase(java.util.Locale.ROOT);
                }
            } else if (event == XmlPullParser.TEXT && field != null) {
                String text = parser.getText().trim();
                if (field.equals("key")) {
                    // Text split across several events is joined, with each piece trimmed first.
                    key = key == null ? text : key + text;
                } else {
                    value = value == null ? text : value + text;
                }
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if ("item".equalsIgnoreCase(name)) {
                    if (key != null && key.length() > 0 && value != null && value.length() > 0) {
                        // A repeated key replaces the earlier URL, so the later item wins.
                        entries.put(key, value);
                    }
                    key = null;
                    value = null;
                }
                // Any closing tag ends the current field, so text after a closing key or value tag
                // is ignored.
                field = null;
            }
        }
    }
}
