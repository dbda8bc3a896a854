/*
 * Value object for one playable source of an item. equals compares all five fields, using
 * Objects.equals so a null label, url or id matches only null, and hashCode hashes the same five
 * fields so equal streams hash alike. toString lists every field, the url included.
 */
package unnamed;

import java.util.Objects;

/** One playable source of an item: its label, picture height, URL, an optional id, and whether it is the one to start with. */
public final class MediaStream {
    public final String label;
    public final int height;
    public final String url;
    public final String id;
    public final boolean isDefault;

    public MediaStream(String label, int height, String url, String id, boolean isDefault) {
        this.label = label;
        this.height = height;
        this.url = url;
        this.id = id;
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStream)) {
            return false;
        }
        MediaStream o = (MediaStream) other;
        // The int and boolean fields are compared first as cheap checks, before the string
        // comparisons.
        return this.height == o.height && this.isDefault == o.isDefault && Objects.equals(this.label, o.label)
                && Objects.equals(this.url, o.url) && Objects.equals(this.id, o.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.label, this.height, this.url, this.id, this.isDefault);
    }

    @Override
    public String toString() {
        return "MediaStream(label=" + this.label + ", height=" + this.height + ", url=" + this.url + ", id=" + this.id + ", isDefault=" + this.isDefault + ")";
    }
}
