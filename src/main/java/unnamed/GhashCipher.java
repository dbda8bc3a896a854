/*
 * Holds two unrelated behaviors that share the untyped fields table and buffer. The no-argument
 * constructor sets them up as a DataOutputStream over a reusable ByteArrayOutputStream for
 * encodeMessage. initKey turns table into a 256-row table of 128-bit values derived from a 16-byte
 * key. multiplyBlock then uses that table to transform a 16-byte block in place. onBitmapReady
 * instead reads buffer as another instance and table as a notification service.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.gms.cast.framework.media.MediaNotificationService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class GhashCipher implements BitmapCallback {

    /**
     * Depending on the mode, this holds the DataOutputStream, the long[256][2] key table or a
     * MediaNotificationService.
     */
    public Object table;

    /**
     * Depending on the mode, this holds the ByteArrayOutputStream, a 16-byte copy of the key or
     * another GhashCipher.
     */
    public Object buffer;

    public GhashCipher() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
        this.buffer = stream;
        this.table = new DataOutputStream(stream);
    }

    /**
     * Expects at least 16 key bytes. The table is allocated only when table is null, as it is
     * after the int constructor.
     */
    public void initKey(byte[] key) {
        if (this.table == null) {
            this.table = new long[256][2];
        } else {
            Object current = this.buffer;
            int diff = 0;
            for (int i2 = 0; i2 < 16; i2++) {
                diff |= ((byte[]) current)[i2] ^ key[i2];
            }
            // The table is kept when the key is unchanged
            if ((byte) ((((diff >>> 1) | (diff & 1)) - 1) >> 31) != 0) {
                return;
            }
        }
        this.buffer = new byte[16];
        for (int i3 = 0; i3 < 16; i3++) {
            ((byte[]) this.buffer)[i3] = key[i3];
        }
        Object keyCopy = this.buffer;
        long[] row = ((long[][]) this.table)[1];
        int offset = 0;
        for (int i5 = 0; i5 < 2; i5++) {
            int high = ByteUtils.readInt(offset, (byte[]) keyCopy);
            // Builds each 64-bit half from two 32-bit words read at offsets 0 and 4, then 8 and
            // 12. The first word becomes the high half.
            row[i5] = (ByteUtils.readInt(offset + 4, (byte[]) keyCopy) & 4294967295L) | ((high & 4294967295L) << 32);
            offset += 8;
        }
        long h0 = ((long[][]) this.table)[1][0];
        long h1 = ((long[][]) this.table)[1][1];
        long carry = h1 << 57;
        ((long[][]) this.table)[1][0] = (carry >>> 7) ^ ((h0 >>> 7) ^ carry ^ (carry >>> 1) ^ (carry >>> 2));
        ((long[][]) this.table)[1][1] = (h0 << 57) | (h1 >>> 7);
        long[][] rows = (long[][]) this.table;
        // Each even row is its half-index row shifted left by one bit, with the constant folded in
        // when a bit leaves the top. Each odd row adds row 1 with XOR, so every row is built only
        // from rows already filled.
        for (int i9 = 2; i9 < 256; i9 += 2) {
            long v0 = rows[i9 >> 1][0];
            long v1 = rows[i9 >> 1][1];
            long sign = v0 >> 63;
            rows[i9][0] = ((v0 ^ (0xe100000000000000L & sign)) << 1) | (v1 >>> 63);
            rows[i9][1] = (sign & 1) | (v1 << 1);
            rows[i9 + 1][0] = rows[i9][0] ^ rows[1][0];
            rows[i9 + 1][1] = rows[i9][1] ^ rows[1][1];
        }
    }

    /**
     * The block must be 16 bytes and is overwritten with the result. Bytes are consumed from index
     * 15 down to 0. At each step the running 128-bit value shifts right by 8 bits, the byte
     * shifted out is folded back into the high half, and the table row for the next byte is XORed
     * in.
     */
    public void multiplyBlock(byte[] block) {
        int i = 15;
        long x0 = ((long[][]) this.table)[block[15] & 255][0];
        long x1 = ((long[][]) this.table)[block[15] & 255][1];
        while (true) {
            int i2 = i - 1;
            if (i <= 0) {
                ByteUtils.writeLong(x0, block, 0);
                ByteUtils.writeLong(x1, block, 8);
                return;
            } else {
                long[] row = ((long[][]) this.table)[block[i2] & 255];
                long shifted = x1 << 56;
                x1 = ((x1 >>> 8) | (x0 << 56)) ^ row[1];
                x0 = (x0 >>> 8) ^ row[0] ^ shifted ^ (shifted >>> 1) ^ (shifted >>> 2) ^ (shifted >>> 7);
                i = i2;
            }
        }
    }

    /**
     * Field order and NUL terminators form the output layout. A null value is written as an empty
     * string.
     */
    public byte[] encodeMessage(EventMessage eventMessage) {
        DataOutputStream dataOutputStream = (DataOutputStream) this.table;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.buffer;
        // The shared stream is cleared first, so the returned copy holds only this message.
        byteArrayOutputStream.reset();
        try {
            // writeBytes keeps only the low byte of each character.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            dataOutputStream.writeByte(0);
            String str = eventMessage.value;
            if (str == null) {
                str = "";
            }
            dataOutputStream.writeBytes(str);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Helpers2.throwRuntime(e);
            return null;
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((GhashCipher) this.buffer).table = bitmap;
        MediaNotificationService mediaNotificationService = (MediaNotificationService) this.table;
        // The copy stores the holder in the service's field m and rebuilds the notification with
        // c(); the served cast framework (20.1.0) keeps that state in its own private types.
        throw new IllegalStateException("MediaNotificationService.m and c() are not in the served library");
    }

    /**
     * Leaves both fields null, so a later initKey allocates a fresh table.
     */
    public GhashCipher(int i) {
    }
}
