/*
 * Rewrites branch targets in a byte buffer and also tracks a small integer state through literal,
 * match and rep events; both uses share the one state field.
 */
package unnamed;

public final class X86BcjFilter implements BytesReader {
    public int state;

    public X86BcjFilter(int state) {
        this.state = state;
    }

    @Override
    public final int read(int i, byte[] bArr, int i2) {
        // Scans aligned 4-byte groups from offset i. A group whose last byte is 0xEB gets its
        // 24-bit little-endian field times 4, minus state plus the group offset, stored back
        // shifted right by 2. A trailing tail under 4 bytes is left alone, so i2 = 10 processes 8
        // bytes.
        int i3 = (i + i2) - 4;
        int i4 = i;
        while (i4 <= i3) {
            if ((bArr[i4 + 3] & 255) == 235) {
                int i5 = ((bArr[i4 + 2] & 255) << 16) | ((bArr[i4 + 1] & 255) << 8) | (bArr[i4] & 255);
                int i6 = (i5 << 2) - ((this.state + i4) - i);
                bArr[i4 + 2] = (byte) (i6 >>> 18);
                bArr[i4 + 1] = (byte) (i6 >>> 10);
                bArr[i4] = (byte) (i6 >>> 2);
            }
            i4 += 4;
        }
        int i8 = i4 - i;
        this.state += i8;
        return i8;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Example: state 10 becomes 4, state 5 becomes 2 and state 2 becomes 0.
     */
    public final void updateLiteral() {
        int i = this.state;
        if (i <= 3) {
            this.state = 0;
        } else if (i <= 9) {
            this.state = i - 3;
        } else {
            this.state = i - 6;
        }
    }

    public final void updateMatch() {
        this.state = this.state < 7 ? 8 : 11;
    }

    public final void updateRep() {
        this.state = this.state < 7 ? 7 : 10;
    }

    public X86BcjFilter() {
    }
}
