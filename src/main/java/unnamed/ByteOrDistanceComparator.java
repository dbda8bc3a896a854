/*
 * Compares values in one of two modes fixed at construction. Mode 0 orders byte arrays as unsigned
 * bytes, starting at the stored offset. Any other mode orders numbers by how far each lies from
 * that offset.
 */
package unnamed;

import java.util.Comparator;

public final class ByteOrDistanceComparator implements Comparator {
    public final int mode;
    public final int offset;

    public ByteOrDistanceComparator(int offset, int mode) {
        this.mode = mode;
        this.offset = offset;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (mode) {
            case 0: {
                byte[] lhsBytes = (byte[]) lhs;
                byte[] rhsBytes = (byte[]) rhs;
                int i = offset;
                while (true) {
                    if (i < lhsBytes.length && i < rhsBytes.length) {
                        if (lhsBytes[i] != rhsBytes[i]) {
                            // Masking with 0xFF compares bytes as unsigned. For 0x80 against 0x01
                            // this gives 128 - 1 = 127, so 0x80 sorts after 0x01 rather than
                            // before it as a signed byte would.
                            return (lhsBytes[i] & 0xFF) - (rhsBytes[i] & 0xFF);
                        }
                        i++;
                    } else {
                        // Once either array ends, the shorter one sorts first; arrays equal from
                        // the offset onward with equal lengths compare as 0.
                        return lhsBytes.length - rhsBytes.length;
                    }
                }
            }
            default: {
                int lhsValue = ((Number) lhs).intValue();
                int rhsValue = ((Number) rhs).intValue();
                int position = offset;
                // With offset 10, values 7 and 14 give distances 3 and 4, so 7 is ordered before
                // 14.
                return ComparableUtils.compare(Math.abs(lhsValue - position), Math.abs(rhsValue - position));
            }
        }
    }
}
