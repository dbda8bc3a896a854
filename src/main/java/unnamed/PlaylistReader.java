package unnamed;

import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a menu playlist (a JSON object whose entry array holds title, logo_30x30, stream_url and
 * playlist_url fields) into catalog nodes. The top-level fields go to ParsingFunction's list
 * handler (kind 5), which collects the entries; a playable entry keeps its stream in description,
 * a nested list keeps its URL in altTitle. Every request carries the given headers (null for
 * none).
 */
public final class PlaylistReader {
    public final Map<String, String> headers;
    public String base;
    public BufferedReader reader;

    public PlaylistReader(Map<String, String> headers) {
        this.headers = headers;
    }

    /** Opens the list at url; the next readInto reads from it. */
    public final void setBase(String url) {
        this.base = url;
        try {
            this.reader = HttpUtils.INSTANCE.openReader(url, headers, null, null);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final void open(String url) {
        setBase(url);
    }

    /** The entries of the list at url; an unreachable list gives none. */
    public final ArrayList<ChapterNode> readItems(String url, LoadContext ctx) throws IOException {
        setBase(url);
        return readOpened(url);
    }

    public final ArrayList<ChapterNode> parse(String url, LoadContext ctx) throws IOException {
        return readItems(url, ctx);
    }

    /** The entries of a nested list: url when given, else the node's own list URL (altTitle). */
    public final List<ChapterNode> readChildren(ChapterNode node, LoadContext ctx, String url) throws IOException {
        String source = url != null ? url : node.altTitle;
        if (source == null) {
            return EmptyLists.INSTANCE;
        }
        return readItems(source, ctx);
    }

    public final List<ChapterNode> parseChildren(ChapterNode node, LoadContext ctx, String url) throws IOException {
        return readChildren(node, ctx, url);
    }

    /** Hands the entries of the opened list (opening url when nothing is open) to the sink. */
    public final void readInto(String url, ChapterNode node, LoadContext ctx, ItemSink sink) throws IOException {
        if (this.reader == null) {
            setBase(url);
        }
        sink.accept(readOpened(url));
    }

    public final void read(String url, ChapterNode node, LoadContext ctx, ItemSink sink) throws IOException {
        readInto(url, node, ctx, sink);
    }

    public final ArrayList<ChapterNode> readOpened(String url) throws IOException {
        ArrayList<ChapterNode> nodes = new ArrayList<>();
        BufferedReader opened = this.reader;
        this.reader = null;
        if (opened == null) {
            return nodes;
        }
        try {
            JsonReader json = JsonParser.createReader(opened);
            JsonParser.readObject(json, new ParsingFunction(json, url, nodes, 5));
        } finally {
            opened.close();
        }
        return nodes;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
