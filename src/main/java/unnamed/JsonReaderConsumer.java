package unnamed;

import java.io.Reader;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads a JSON playlist (PlaylistResolver.fetchStreams: the playlist format PlaylistSource2 detects as 4) into
 * its stream nodes (playlist) and the names it lists to leave out (filter). The JSON format is not in this
 * copy, so reading throws; fetchStreams then reports the error and returns no streams.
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
        throw new IllegalStateException("JSON playlist format not in this copy");
    }
}
