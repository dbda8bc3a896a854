package unnamed;

import java.util.List;

/**
 * The video library of a network file server (StateUpdateTask2 loads it into the VOD tree): named
 * after the server, cached under its url. How the server's files are listed is lost in this copy.
 * A server entry (NetFsServers) keeps its name in scheme and its url in host.
 */
public final class UrlRequest extends VodImporter {
    public final UrlComponents server;
    public final int kind;

    public UrlRequest(UrlComponents server, int kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public final String getName() {
        return this.server.scheme;
    }

    @Override
    public final int getFormatId() {
        return this.kind;
    }

    @Override
    public final String getCacheKey() {
        return this.server.host;
    }

    @Override
    public final List<ChapterNode> fetchItems(LoadContext ctx) {
        throw new IllegalStateException("UrlRequest kind " + this.kind + " (listing a network server) is lost in this copy");
    }
}
