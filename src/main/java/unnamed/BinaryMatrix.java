/*
 * Holds a matrix over GF(2) with each row packed into 32-bit int words, lowest bit first, and
 * converts it to and from a byte encoding. The encoding is two little-endian 4-byte ints, rows
 * then cols, followed by each row as ceil(cols/8) bytes: every full word as 4 little-endian bytes,
 * then the leftover bits one byte at a time. The byte-array constructor and toBytes walk the same
 * layout, so a decoded matrix encodes back to the same bytes. equals and hashCode both cover rows,
 * cols, rowWords and every packed word.
 */
package unnamed;

import org.bouncycastle.pqc.legacy.math.linearalgebra.LittleEndianConversions;
import java.lang.reflect.Array;

public final class BinaryMatrix {
    public int rows;
    /**
     * Number of ints per row, ceil(cols/32); column j sits in word j >> 5 at bit j & 31.
     */
    public int rowWords;
    public int[][] data;
    public int cols;

    public BinaryMatrix(byte[] source) {
        // Anything shorter than the 8-byte header plus one byte cannot hold a matrix with at least
        // one row.
        if (source.length < 8 + 1) {
            throw new ArithmeticException(
                    "given array is not an encoded matrix over GF(2)");
        }

        this.rows = LittleEndianConversions.OS2IP(source, 0);
        this.cols = LittleEndianConversions.OS2IP(source, 4);
        // Bytes per row are ceil(cols/8); for example rows 3 and cols 40 give 3 * 5 = 15, so the
        // source must be exactly 23 bytes.
        int expectedLength = this.rows * (this.cols + 7 >>> 3);

        if (this.rows <= 0 || expectedLength != source.length - 8) {
            throw new ArithmeticException(
                    "given array is not an encoded matrix over GF(2)");
        }

        // each row is packed into 32-bit words
        this.rowWords = this.cols + 31 >>> 5;
        // Allocates a rows by rowWords grid of zeros, which the XOR at the partial word relies on.
        this.data = (int[][]) Array.newInstance(int.class, new int[]{this.rows, this.rowWords});
        int offset = 8;
        // For cols 45, fullWords is 1 and remainderBits is 13, so each row reads one 4-byte word
        // and then two single bytes.
        int fullWords = this.cols >> 5;
        int remainderBits = this.cols & 31;

        for (int i = 0; i < this.rows; i++) {
            for (int j = 0; j < fullWords; j++) {
                this.data[i][j] = LittleEndianConversions.OS2IP(source, offset);
                offset += 4;
            }

            for (int k = 0; k < remainderBits; k += 8) {
                // Each leftover byte is shifted to bit k of the partial word, so byte 0 fills bits
                // 0 to 7 and byte 1 fills bits 8 to 15.
                int temp = (source[offset] & 255) << k;
                this.data[i][fullWords] ^= temp;
                offset++;
            }
        }
    }

    public final byte[] toBytes() {
        int[][] currentData = this.data;
        // Same size the constructor checks: 8 header bytes plus rows times ceil(cols/8).
        byte[] result = new byte[(this.rows * (this.cols + 7 >>> 3)) + (4 + 4)];

        LittleEndianConversions.I2OSP(this.rows, result, 0);
        LittleEndianConversions.I2OSP(this.cols, result, 4);

        int fullWords = this.cols >>> 5;
        int remainderBits = this.cols & 31;
        int offset = 8;

        for (int i = 0; i < this.rows; i++) {
            for (int j = 0; j < fullWords; j++) {
                LittleEndianConversions.I2OSP(currentData[i][j], result, offset);
                offset += 4;
            }

            for (int k = 0; k < remainderBits; k += 8) {
                // Takes byte k/8 of the partial word, reversing the shift done when decoding.
                int maskedBits = currentData[i][fullWords] >>> k & 255;
                result[offset] = (byte) maskedBits;
                offset++;
            }
        }

        return result;
    }

    @Override
    public final boolean equals(Object instance) {
        if (!(instance instanceof BinaryMatrix)) {
            return false;
        }

        BinaryMatrix other = (BinaryMatrix) instance;
        if (this.rows == other.rows && this.cols == other.cols && this.rowWords == other.rowWords) {
            for (int i = 0; i < this.rows; i++) {
                if (!java.util.Arrays.equals(this.data[i], other.data[i])) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the dimensions, then folds in each row's hash so equal matrices give equal
        // results.
        int hash = ((this.rows * 31) + this.cols) * 31 + this.rowWords;

        for (int i = 0; i < this.rows; i++) {
            hash = hash * 31 + ByteUtils.arrayHash(this.data[i]);
        }

        return hash;
    }

    @Override
    public final String toString() {
        // Words printed as full 32-character groups; when cols is a multiple of 32 every word is
        // full. For cols 40, rowWords is 2, one full group prints and then 8 bits of the last
        // word.
        int effectiveWords = (this.cols & 31) == 0 ? this.rowWords : this.rowWords - 1;
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < this.rows; i++) {
            buffer.append(i + ": ");
            for (int j = 0; j < effectiveWords; j++) {
                int word = this.data[i][j];
                for (int k = 0; k < 32; k++) {
                    if (((word >>> k) & 1) == 0) {
                        buffer.append('0');
                    } else {
                        buffer.append('1');
                    }
                }
                buffer.append(' ');
            }

            int lastWord = this.data[i][this.rowWords - 1];
            // Runs zero times when cols is a multiple of 32, so the last word is not printed
            // twice; bits print lowest first.
            for (int k = 0; k < (this.cols & 31); k++) {
                if ((lastWord >>> k & 1) == 0) {
                    buffer.append('0');
                } else {
                    buffer.append('1');
                }
            }
            buffer.append('\n');
        }

        return buffer.toString();
    }

    /**
     * Leaves rows and cols at zero and data null, so every field must be set before other methods
     * are used.
     */
    public BinaryMatrix() {}
}
