/*
 * Immutable record of one configuration entry holding a tag, a path and three flags.
 */
package unnamed;

public final class ConfigEntry {
    public final boolean cached;
    public final boolean enabled;
    public final String path;
    public final String tag;
    public final boolean trusted;

    /**
     * The arguments are not in field order: the fourth sets cached and the fifth sets trusted.
     */
    public ConfigEntry(String str, boolean z, String str2, boolean z2, boolean z3) {
        this.cached = z2;
        this.tag = str;
        this.enabled = z;
        this.path = str2;
        this.trusted = z3;
    }
}
