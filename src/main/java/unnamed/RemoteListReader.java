package unnamed;

import java.util.List;

/**
 * Reads the item list that a provider's list URL serves (SearchUriLoader: its root items, a
 * folder's children, and a request it handles itself). How the list is read is lost in this copy.
 */
public final class RemoteListReader {
    public final String url;
    public final int kind;

    /** unused and unused2 stand where the call passes null; mask marks the arguments left at their defaults. */
    public RemoteListReader(String url, int kind, Object unused, int mask, Object unused2) {
        this.url = url;
        this.kind = kind;
    }

    public final List<ChapterNode> listItems(LoadContext context) {
        throw new IllegalStateException("RemoteListReader.listItems is lost in this copy");
    }

    public final boolean handle(VideoTrackSelector selector, LoadContext context) {
        throw new IllegalStateException("RemoteListReader.handle is lost in this copy");
    }

    public static List<ChapterNode> listChildren(ChapterNode node, LoadContext context, Integer kind) {
        throw new IllegalStateException("RemoteListReader.listChildren is lost in this copy");
    }
}
