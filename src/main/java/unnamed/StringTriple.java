/*
 * Holds three strings as a value with field-by-field equality and hashing, so equal triples match
 * in hashed collections.
 */
package unnamed;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not a subclass, and compares each field with
        // Defaults.equal.
        if (obj != null && StringTriple.class == obj.getClass()) {
            StringTriple other = (StringTriple) obj;
            if (Defaults.equal(first, other.first) && Defaults.equal(second, other.second) && Defaults.equal(third, other.third)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((first*31)+second)*31+third, with a null second or third
        // contributing 0.
        int result = first.hashCode() * 31;
        String s = second;
        result = (result + (s != null ? s.hashCode() : 0)) * 31;
        s = third;
        return result + (s != null ? s.hashCode() : 0);
    }
}
