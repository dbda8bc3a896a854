/*
 * Key made of a name and a start/end time pair. Two keys are equal only when all three values
 * match, and the hash is computed once and then cached in a mutable field.
 */
package unnamed;

public final class CacheKey2 {
    public final String name;
    public final long startTime;
    public final long endTime;
    public int hash;

    public CacheKey2(String str, long startTime, long endTime) {
        // A null name is stored as "", so equals and hashCode never hit a null, and a key built
        // with null equals one built with "".
        this.name = str == null ? "" : str;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CacheKey2.class != o.getClass()) return false;
        CacheKey2 cacheKey = (CacheKey2) o;
        return startTime == cacheKey.startTime &&
                endTime == cacheKey.endTime &&
                name.equals(cacheKey.name);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a key whose real hash is 0 recomputes it on every call.
        // The casts keep only the low 32 bits of each time. For startTime 1 and endTime 2:
        // (527+1)*31 = 16368, plus 2 gives 16370, times 31 gives 507470, and the name's hash is
        // added to that.
        if (hash == 0) {
            int i = (((527 + ((int) startTime)) * 31) + ((int) endTime)) * 31;
            hash = name.hashCode() + i;
        }
        return hash;
    }
}
