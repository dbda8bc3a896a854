/*
 * Keeps a set of long values in an open-addressed table whose length stays a power of two, with
 * zero tracked by the hasZero flag since zero marks empty slots. contains follows the same probe
 * sequence as insertInto, and size counts only the nonzero values.
 */
package unnamed;

public final class LongSet {
    public boolean hasZero;
    public long[] table;
    public int size;

    // Open addressing with linear probing; zero marks an empty slot
    public static boolean insertInto(long[] longs, long n) {
        // The mask only works because the length is a power of two; the start slot folds the high
        // half into the low half, so 0x100000001 lands in slot 0.
        int n2 = longs.length - 1;
        int n3 = (int) (n ^ n >>> 32) & n2;
        while (true) {
            long n4 = longs[n3];
            if (n4 == 0L) {
                break;
            }
            if (n4 == n) {
                return false;
            }
            n3 = (n3 + 1 & n2);
        }
        longs[n3] = n;
        return true;
    }

    public LongSet() {
        this.table = new long[1024];
    }

    public final boolean add(long n) {
        if (n == 0L) {
            final boolean hasZero = this.hasZero;
            this.hasZero = true;
            return !hasZero;
        }
        // Doubling keeps the table at most half full, so probes always meet an empty slot; at size
        // 512 with 1024 slots the next add grows to 2048 even when the value is already present.
        if ((this.size + 1) * 2 > this.table.length) {
            final long[] table = this.table;
            final long[] table2 = new long[table.length * 2];
            for (final long n2 : table) {
                if (n2 != 0L) {
                    insertInto(table2, n2);
                }
            }
            this.table = table2;
        }
        if (!insertInto(this.table, n)) {
            return false;
        }
        ++this.size;
        return true;
    }

    public final boolean contains(long n) {
        if (n == 0L) {
            return this.hasZero;
        }
        int n2 = this.table.length - 1;
        for (int n3 = (int) (n ^ n >>> 32) & n2; this.table[n3] != 0L; n3 = (n3 + 1 & n2)) {
            if (this.table[n3] == n) {
                return true;
            }
        }
        return false;
    }
}
