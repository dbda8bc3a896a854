/*
 * Collects bytes for one unit type into a growing buffer whose first three bytes are the prefix
 * 0x00 0x00 0x01. startIfType opens collection only for the matching type, append copies byte
 * ranges while it is open, and discardTail closes it and trims the tail; reset clears both flags
 * but leaves length as it is.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public boolean started;
    public int length;
    public final int type;
    public boolean discarded;
    public byte[] buffer;

    public NalBuffer(int i) {
        this.type = i;
        byte[] bArr = new byte[131];
        this.buffer = bArr;
        bArr[2] = 1;
    }

    public final void append(int i, byte[] bArr, int i2) {
        if (!this.started) {
            return;
        }
        int i3 = i2 - i;
        byte[] bArr2 = this.buffer;
        int length = bArr2.length;
        int i4 = this.length;
        if (length < i4 + i3) {
            // Grows to twice the needed size: with 131 bytes of room, length 100 and 50 new bytes,
            // the buffer becomes 300 bytes.
            this.buffer = Arrays.copyOf(bArr2, (i4 + i3) * 2);
        }
        System.arraycopy(bArr, i, this.buffer, this.length, i3);
        this.length += i3;
    }

    public final boolean discardTail(int n) {
        if (!this.started) {
            return false;
        }
        this.length -= n;
        this.started = false;
        this.discarded = true;
        return true;
    }

    public final void reset() {
        this.started = false;
        this.discarded = false;
    }

    public final void startIfType(int i) {
        boolean z = this.started;
        // Starting twice without discardTail or reset breaks the state check.
        Assertions.checkState(!z);
        this.started = i == this.type;
        if (this.started) {
            // Length 3 keeps the prefix and drops any earlier data.
            this.length = 3;
            this.discarded = false;
        }
    }
}
