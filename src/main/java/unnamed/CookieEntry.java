package unnamed;

import java.net.HttpCookie;

/** A stored cookie, as the cookie filter of a domain walks them. */
public final class CookieEntry {
    public final HttpCookie cookie;

    public CookieEntry(HttpCookie cookie) {
        this.cookie = cookie;
    }
}
