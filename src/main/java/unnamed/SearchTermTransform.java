package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 6: one search term as a UPnP ContentDirectory search criterion on the title
 * ({@code dc:title contains "term"}, quotes and backslashes escaped as the criteria syntax wants);
 * Companion.search joins them with " and ". Any other kind is not in this copy.
 */
public final class SearchTermTransform implements Function1 {
    public final int kind;

    public SearchTermTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 6) {
            String term = (String) obj;
            return "dc:title contains \"" + term.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
