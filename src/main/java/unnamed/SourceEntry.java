package unnamed;

import android.net.Uri;

/** One logo of a logo source, offered for a channel by its name; url or uri is where it loads from. */
public final class SourceEntry {
    public final String name;
    public final String matchKey;
    public final String url;
    public final Uri uri;

    public SourceEntry(String name, String matchKey, String url, Uri uri) {
        this.name = name;
        this.matchKey = matchKey;
        this.url = url;
        this.uri = uri;
    }
}
