/*
 * Immutable record linking a request spec, a chapter node and a string tag.
 */
package unnamed;

public final class RequestEntry {
    public final RequestSpec request;
    public final ChapterNode session;
    public final String tag;

    public RequestEntry(RequestSpec request, ChapterNode session, String tag) {
        this.request = request;
        this.session = session;
        this.tag = tag;
    }
}
