/*
 * Value type wrapping a millisecond count, with equality and hashing by that count and a
 * Timeout(ms=…) string form.
 */
package unnamed;

public final class Timeout2 {
    public final long millis;

    public Timeout2(long millis) {
        this.millis = millis;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof Timeout2)) {
            return false;
        }
        return this.millis == ((Timeout2) other).millis;
    }

    public final int hashCode() {
        long l = this.millis;
        // Folds the high 32 bits into the low ones, the same hash Long.hashCode gives.
        return (int) (l ^ (l >>> 32));
    }

    public final String toString() {
        return Joiner.join(millis, "Timeout(ms=", ")").toString();
    }
}
