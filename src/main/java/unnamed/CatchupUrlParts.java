/*
 * Holder for the scheme, authority, first path segment and ordered query parameters that
 * CatchupUrlBuilder reuses when building a thumbnail URL.
 */
package unnamed;

import java.util.LinkedHashMap;

// Используется в CatchupUrlBuilder
public final class CatchupUrlParts {
    public final String scheme;
    public final String authority;
    public final String path;
    public final LinkedHashMap query;

    public CatchupUrlParts(String scheme, String authority, String path, LinkedHashMap query) {
        this.scheme = scheme;
        this.authority = authority;
        this.path = path;
        this.query = query;
    }
}
