package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Parses an M3U playlist in the constructor. The "#EXTM3U" header's attributes go to
 * {@link CallbackSet#onStyleMap}; each "#EXTINF" entry's attributes, with its title under
 * {@link M3uTag#NAME}, go to {@link CallbackSet#onValueChanged} together with the URL line that
 * follows it. "#EXTGRP" gives the group when the entry has no group-title, and "#EXTVLCOPT"
 * carries the user agent and referrer. Other comment lines and URL lines without an "#EXTINF"
 * before them are skipped.
 */
public final class M3uParser {

    public M3uParser(BufferedReader reader, CallbackSet callbacks) throws IOException {
        Map<M3uTag, String> entry = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            if (startsWith(line, "#EXTM3U")) {
                Map<M3uTag, String> header = new EnumMap<>(M3uTag.class);
                parseAttributes(line.substring(7), header);
                Function1 callback = callbacks.onStyleMap;
                if (callback != null) {
                    callback.invoke(header);
                }
            } else if (startsWith(line, "#EXTINF:")) {
                entry = new EnumMap<>(M3uTag.class);
                String rest = line.substring(8);
                int comma = titleComma(rest);
                if (comma >= 0) {
                    String title = rest.substring(comma + 1).trim();
                    if (title.length() > 0) {
                        entry.put(M3uTag.NAME, title);
                    }
                    rest = rest.substring(0, comma);
                }
                parseAttributes(rest, entry);
            } else if (startsWith(line, "#EXTGRP:")) {
                String group = line.substring(8).trim();
                if (entry != null && group.length() > 0 && !entry.containsKey(M3uTag.GROUP_TITLE)) {
                    entry.put(M3uTag.GROUP_TITLE, group);
                }
            } else if (startsWith(line, "#EXTVLCOPT:")) {
                String option = line.substring(11).trim();
                int eq = option.indexOf('=');
                if (entry != null && eq > 0) {
                    String name = option.substring(0, eq).trim();
                    String value = option.substring(eq + 1).trim();
                    if (name.equalsIgnoreCase("http-user-agent")) {
                        entry.put(M3uTag.USER_AGENT, value);
                    } else if (name.equalsIgnoreCase("http-referrer")) {
                        entry.put(M3uTag.REFERRER, value);
                    }
                }
            } else if (line.charAt(0) != '#') {
                if (entry != null) {
                    Function2 callback = callbacks.onValueChanged;
                    if (callback != null) {
                        callback.invoke(entry, line);
                    }
                    entry = null;
                }
            }
        }
    }

    /**
     * An instance for readers that go through a playlist line by line themselves (ParseCallbacks):
     * they hand each "#EXTINF:" line to {@link #parseEntry}.
     */
    public M3uParser() {
    }

    /**
     * Reads the text after "#EXTINF:" into entry, as the constructor does: the attributes, with the
     * title under {@link M3uTag#NAME}.
     */
    public void parseEntry(String rest, Map<M3uTag, String> entry) {
        int comma = titleComma(rest);
        if (comma >= 0) {
            String title = rest.substring(comma + 1).trim();
            if (title.length() > 0) {
                entry.put(M3uTag.NAME, title);
            }
            rest = rest.substring(0, comma);
        }
        parseAttributes(rest, entry);
    }

    private static boolean startsWith(String line, String prefix) {
        return line.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** Index of the comma that starts the title: the first one outside double quotes, or -1. */
    private static int titleComma(String text) {
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads name="value" and name=value pairs; a leading duration and words without '=' are
     * skipped, and an unclosed quote runs to the end of the text.
     */
    static void parseAttributes(String text, Map<M3uTag, String> into) {
        int length = text.length();
        int i = 0;
        while (i < length) {
            while (i < length && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            int nameStart = i;
            while (i < length && text.charAt(i) != '=' && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            String name = text.substring(nameStart, i);
            if (i >= length || text.charAt(i) != '=') {
                continue;
            }
            i++;
            String value;
            if (i < length && text.charAt(i) == '"') {
                int end = text.indexOf('"', i + 1);
                if (end < 0) {
                    end = length;
                }
                value = text.substring(i + 1, end);
                i = end + 1;
            } else {
                int start = i;
                while (i < length && !Character.isWhitespace(text.charAt(i))) {
                    i++;
                }
                value = text.substring(start, i);
            }
            M3uTag tag = name.length() > 0 ? M3uTag.forKey(name) : null;
            if (tag != null && value.length() > 0) {
                into.put(tag, value);
            }
        }
    }
}
