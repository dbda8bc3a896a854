package unnamed;

import java.io.Reader;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads a JSON playlist page (PlaylistResolver.fetchStreams: the playlist format PlaylistSource2 detects as 4):
 * the page object's keys go to JsonKeyHandler, which adds the channels to playlist and records every
 * next-page URL in filter (fetchStreams then drops nodes named by a page URL unless they are the deferred
 * next-page entries, size marker 321). The lenient reader is JsonParser's. MediaLibraryFormat never answers
 * 4 (how such a source was told apart is lost), so nothing reaches this reader in this copy.
 */
public final class JsonReaderConsumer implements Function1<Reader, kotlin.Unit> {
    public final ChapterNode parent;
    public final ArrayList filter;
    public final int count;
    public final PlaylistResolver resolver;
    public final LoadContext context;
    public final ArrayList playlist;

    public JsonReaderConsumer(ChapterNode parent, ArrayList filter, int count, PlaylistResolver resolver, LoadContext context, ArrayList playlist) {
        this.parent = parent;
        this.filter = filter;
        this.count = count;
        this.resolver = resolver;
        this.context = context;
        this.playlist = playlist;
    }

    @Override
    public final kotlin.Unit invoke(Reader reader) {
        try {
            android.util.JsonReader jsonReader = JsonParser.createReader(reader);
            JsonParser.readObject(jsonReader, new JsonKeyHandler(jsonReader, parent, filter, count, resolver, context, playlist));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
