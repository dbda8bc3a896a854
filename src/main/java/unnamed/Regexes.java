package unnamed;

/** Patterns the playback code checks stream links with, and what it has already reported. */
public final class Regexes {
    /** A stream link: a URL scheme followed by "://" and the rest of the address. */
    public static final RegexPattern streamLink = new RegexPattern("^[A-Za-z][A-Za-z0-9+.-]*://\\S+");

    /** Stream-link failures already reported, keyed by account type, link and reason. */
    public static final MapCache<String, Object> linkCache = new MapCache<String, Object>(32);

    private Regexes() {
    }
}
