/*
 * Value holder for a playlist subtitle's url, optional language and optional name, with
 * field-by-field equality and a matching hash.
 */
package unnamed;

public final class PlaylistSubtitle {
    public final String url;
    public final String lang;
    public final String name;

    // Default-argument bridge: bit 2 in the mask leaves the language unset.
    public PlaylistSubtitle(String url, String lang, int defaultsMask) {
        // This constructor always leaves the name null, whatever the mask holds.
        this(url, (defaultsMask & 2) != 0 ? null : lang, null);
    }

    public PlaylistSubtitle(String url, String lang, String name) {
        this.url = url;
        this.lang = lang;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistSubtitle)) {
            return false;
        }
        PlaylistSubtitle other = (PlaylistSubtitle) obj;
        return ObjectUtils.areEqual(this.url, other.url) && ObjectUtils.areEqual(this.lang, other.lang) && ObjectUtils.areEqual(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        // The url is hashed without a null check, so it must not be null; lang and name add 0 when
        // null. For example, with only a url the hash is url.hashCode() * 31 * 31.
        int hashCode = this.url.hashCode() * 31;
        String str = this.lang;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.name;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form PlaylistSubtitle(url=…, lang=…, name=…).
        return StringBuilders.start("PlaylistSubtitle(url=", this.url, ", lang=", this.lang, ", name=").append(this.name).append(")").toString();
    }
}
