/*
 * Pairs an untyped data field with an int size whose meaning follows the members used: getLong
 * reads a long array, add fills an Object array, and findNextIndex and setPosition cast data to
 * LayoutConfig and treat size as a remembered column, with -1 meaning none. No constructor stores
 * a LayoutConfig, so grid callers assign data themselves.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Map;

public final class PositionBuffer {
    public Object data;
    public int size;

    /**
     * Only 2 gives add a 256-slot Object array; any other value gives a 32-slot long array.
     */
    public PositionBuffer(int initialCapacity) {
        switch (initialCapacity) {
            case 2: {
                data = new Object[256];
                break;
            }
            default: {
                data = new long[32];
                break;
            }
        }
    }

    public PositionBuffer(final int n, SecureRandom instance) {
        if (instance == null) {
            // A null generator is replaced by RandomHolder.instance(); data then holds the
            // generator and size holds n.
            instance = RandomHolder.instance();
        }
        else {
            final Map defaults = RandomHolder.defaults;
        }
        this.data = instance;
        this.size = n;
    }

    public static boolean isOutOfRange(final int n, final int n2, final boolean b) {
        // Forward is out of range only past n2 and backward only below 0, so (5, 4, false) counts
        // as in range.
        return (n > n2 && b) || (n < 0 && !b);
    }

    public int findNextIndex(final int position, final CachedDivision cachedDivision, final boolean forward, final int lastIndex, final boolean reversed) {
        final LayoutConfig layoutConfig = (LayoutConfig)data;
        final int count = layoutConfig.count;
        if (count != 1) {
            int step = forward ? 1 : -1;
            if (cachedDivision != CachedDivision.DEFAULT_OPS) {
                int column = cachedDivision.cachedRemainder(position, count);
                final int direction = forward != reversed ? 1 : -1;
                // Checked case by case, columnStep always equals step.
                final int columnStep;
                if (!reversed ? direction <= 0 : direction > 0) {
                    columnStep = -1;
                } else {
                    columnStep = 1;
                }
                final int edgeColumn = !reversed ? 0 : layoutConfig.count - 1;
                int current = position;
                // Walk until the column leaves the row or the range ends
                do {
                    // With count 3, a forward walk from position 4 stops at 6, the first index of
                    // the next row; a backward walk stops at 2.
                    current += step;
                    if (isOutOfRange(current, lastIndex, forward)) {
                        break;
                    }
                    column += columnStep;
                } while (column >= 0 && column <= layoutConfig.count - 1);
                if (!isOutOfRange(current, lastIndex, forward)) {
                    int rowColumn = cachedDivision.cachedRemainder(current, layoutConfig.count);
                    // Backward from 4 with count 3, this walks 2, 1, 0 and ends at the row's first
                    // index.
                    while (rowColumn != edgeColumn && rowColumn > 0 && rowColumn < layoutConfig.count) {
                        final int next = current + step;
                        if (isOutOfRange(next, lastIndex, forward)) {
                            break;
                        }
                        rowColumn += columnStep;
                        current = next;
                    }
                    if (isOutOfRange(current, lastIndex, forward)) {
                        current = -1;
                    }
                } else {
                    current = -1;
                }
                if (current == -1) {
                    return -1;
                }
                // With a remembered column, scans from that row index toward position for the
                // first cell at or past the column; a backward non-reversed walk flips step so the
                // scan runs upward. Forward from 4 with size 1 returns 7; backward with size 2
                // returns 2.
                if (size != -1 && 1 != layoutConfig.count) {
                    if (!forward && !reversed) {
                        step *= -1;
                    }
                    for (int candidate = current; !isOutOfRange(candidate, lastIndex, forward) && candidate != position; candidate += step) {
                        final int candidateColumn = cachedDivision.cachedRemainder(candidate, layoutConfig.count);
                        final int targetColumn = size;
                        if (!reversed ? candidateColumn >= targetColumn : candidateColumn <= targetColumn) {
                            return candidate;
                        }
                    }
                }
                return current;
            }
            // Without the cached path, a target in another row jumps one whole row: count 4,
            // position 2, lastIndex 13 gives 6, while position 11 would reach 15 and is clamped to
            // 13.
            if (cachedDivision.quotient(position, count) != cachedDivision.quotient(lastIndex, layoutConfig.count)) {
                final int jumped = layoutConfig.count * step + position;
                if (jumped >= lastIndex && step < 0 || jumped <= lastIndex && step > 0) {
                    return jumped;
                }
                return lastIndex;
            }
        }
        return -1;
    }
    
    public final long getLong(int size) {
        // Only indices below size are readable, even though the array has more slots.
        if (size >= 0 && size < this.size) {
            return ((long[])data)[size];
        }
        throw new IndexOutOfBoundsException(Keys.concat(size, "Invalid size ", ", size is ").append(this.size).toString());
    }
    
    public final void add(final androidx.constraintlayout.core.ArrayRow equationRow) {
        final int size = this.size;
        final Object[] data = (Object[])this.data;
        // Once size reaches the array length, further rows are dropped without error.
        if (size < data.length) {
            data[size] = equationRow;
            this.size = size + 1;
        }
    }
    
    public final void setPosition(int n, final CachedDivision cachedDivision) {
        final LayoutConfig layoutConfig = (LayoutConfig)this.data;
        final int count = layoutConfig.count;
        if (count == 1 || cachedDivision == CachedDivision.DEFAULT_OPS) {
            return;
        }
        // Remembers the column of n for findNextIndex; count 4 and n 10 store 2.
        n = cachedDivision.cachedRemainder(n, count);
        if (1 != layoutConfig.count) {
            this.size = n;
        }
    }

    public PositionBuffer() {}
}
