package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a media library playlist that the account lists on its own (PlaylistSource2.urls, format 1): an M3U
 * playlist whose every entry belongs to the media library, read as ParseCallbacks reads the on-demand part
 * of the channel playlist.
 */
public final class TextParser {
    public final BufferedReader reader;

    public TextParser(BufferedReader reader) {
        this.reader = reader;
    }

    /** Hands the entries to store, under the folder parent (the top level when null). */
    public final void parseInto(KeyValueStore store, String parent) throws IOException {
        ParseCallbacks callbacks = new ParseCallbacks(new M3uParser(), new EnumMap<>(M3uTag.class), new HashMap<>(), new HashMap<>(),
                new ArrayList<>(), new HashMap<>(), new CounterState(0), store, new StringField(), new StringField());
        callbacks.onDemandOnly = false;
        callbacks.parent = parent;
        String line;
        while ((line = this.reader.readLine()) != null) {
            callbacks.invoke(line);
        }
    }

    /** The entries as a tree in memory. */
    public final List<ChapterNode> parse() throws IOException {
        ChapterCollector collector = new ChapterCollector();
        parseInto(collector, null);
        return collector.items;
    }
}
