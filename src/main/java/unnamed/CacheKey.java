/*
 * Value key pairing a name with an int id. Equality checks the id before the name, and the hash is
 * the name's hash times 31 plus the id, so equal keys hash alike.
 */
package unnamed;

public final class CacheKey {
    public final String name;
    public final int shortId;

    public CacheKey(String name, int shortId) {
        String name2 = name;
        this.name = name2;
        this.shortId = shortId;
    }

    @Override
    public final boolean equals(Object other) {
        Object o = other;
        if (this == o) {
            return true;
        } else if (!(o instanceof CacheKey)) {
            return false;
        } else {
            CacheKey otherKey = (CacheKey) o;
            if (shortId != otherKey.shortId) {
                return false;
            } else {
                return name.equals(otherKey.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        String keyName = name;
        // Example: a name hash of 10 and an id of 3 give 313.
        int hash = keyName.hashCode() * 31;
        hash += shortId;
        return hash;
    }
}
