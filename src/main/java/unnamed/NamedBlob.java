/*
 * Named byte payload with metadata that implements BlobDescriptor with value equality over name,
 * array contents and meta, and a hashCode consistent with it.
 */
package unnamed;

import java.util.Arrays;

public final class NamedBlob extends BlobDescriptor {
    public final String name;
    public final byte[] data;
    public final BlobMeta meta;

    public NamedBlob(String name, byte[] data, BlobMeta meta) {
        this.name = name;
        // The array is kept and returned by reference, so changing it later changes equals and
        // hashCode results.
        this.data = data;
        this.meta = meta;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final byte[] getData() {
        return data;
    }

    @Override
    public final BlobMeta getMeta() {
        return meta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BlobDescriptor can compare equal, not only NamedBlob, because the other side is read
        // through its getters.
        if (!(obj instanceof BlobDescriptor)) {
            return false;
        }
        BlobDescriptor other = (BlobDescriptor) obj;
        if (!name.equals(other.getName())) {
            return false;
        }
        boolean equals;
        // Another NamedBlob has its field read directly, saving the getter call; both paths
        // compare array contents.
        if (other instanceof NamedBlob) {
            equals = Arrays.equals(data, ((NamedBlob) other).data);
        } else {
            equals = Arrays.equals(data, other.getData());
        }
        return equals && meta.equals(other.getMeta());
    }

    @Override
    public final int hashCode() {
        // Combines the three parts with XOR and multiplication by 1000003; name and meta must be
        // non-null here and in equals, while Arrays.hashCode accepts a null array.
        int h = name.hashCode() ^ 1000003;
        h = h * 1000003 ^ Arrays.hashCode(data);
        return h * 1000003 ^ meta.hashCode();
    }
}
