/*
 * A mutable name/value pair. equals compares both strings through ObjectUtils.equal, hashCode sums
 * the two string hashes, and toString renders "name: value".
 */
package unnamed;

public final class Header {
    public String name;
    public String value;

    public Header(String name, String value) {
        this.name  = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object value) {
        boolean isHeader;
        if (value == null) return false;
        if (value == this) return true;

        isHeader = value instanceof Header;
        if (!isHeader) {
            return false;
        }

        Header header = (Header) value;
        if (ObjectUtils.equal(this.name, header.name)) {
            if (ObjectUtils.equal(this.value, header.value)) return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        String str2 = this.value;

        // Both fields are dereferenced here, so hashing needs a non-null name and value. The plain
        // sum also makes swapped pairs such as (a, b) and (b, a) collide.
        int result = str.hashCode();
        int valueHashCode = str2.hashCode();
        result = result + valueHashCode;
        return result;
    }

    @Override
    public final String toString() {
        String result = this.name + ": " + this.value;
        return result;
    }
}
