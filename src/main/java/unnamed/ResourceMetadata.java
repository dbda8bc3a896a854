/*
 * An immutable value for one listing entry, compared by content: equals and hashCode both use all
 * four fields, so two entries built separately for the same listing item match and can serve as
 * map or set keys.
 */
package unnamed;

import java.util.Objects;

/** One entry of a remote or local directory listing: name, whether it is a folder, size (-1 for folders) and modification time. */
public final class ResourceMetadata {
    public final String name;
    public final boolean directory;
    public final long size;
    public final long modified;

    public ResourceMetadata(String name, boolean directory, long size, long modified) {
        this.name = name;
        this.directory = directory;
        this.size = size;
        this.modified = modified;
    }

    public final boolean isDirectory() {
        return this.directory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceMetadata)) {
            return false;
        }
        ResourceMetadata o = (ResourceMetadata) other;
        // The primitive fields are compared with == first; the name goes through Objects.equals,
        // so a null name matches only another null name.
        return this.directory == o.directory && this.size == o.size && this.modified == o.modified && Objects.equals(this.name, o.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.directory, this.size, this.modified);
    }

    @Override
    public String toString() {
        return "ResourceMetadata(name=" + this.name + ", directory=" + this.directory + ", size=" + this.size + ", modified=" + this.modified + ")";
    }
}
