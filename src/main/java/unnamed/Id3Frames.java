/*
 * Scans and rewrites the frames of an ID3 tag held in a ParsableByteArray, starting from position
 * 0 each time. Each frame is read as a 10-byte header (a 4-byte id, where zero ends the walk, a
 * 4-byte size and 2 flag bytes) followed by its body. validateFrames only checks that every size
 * and flag fits the remaining bytes. removeUnsynchronization edits the bytes in place and trusts
 * those sizes, so it depends on a buffer that passes that check.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;


import java.nio.charset.Charset;

public final class Id3Frames {
  public static final int EMPTY_HASH = Defaults.fourCc("");
  public static final Charset[] CHARSETS = {
    Charset.forName("ISO-8859-1"),
    Charset.forName("UTF-16LE"),
    Charset.forName("UTF-16BE"),
    Charset.forName("UTF-8")
  };

  public static boolean validateFrames(ParsableByteArray byteBuffer, boolean plainFrameSizes) {
    byteBuffer.setPosition(0);
    // Fewer than 10 bytes cannot hold a header, so the walk stops there.
    while (byteBuffer.bytesLeft() >= 10) {
      if (byteBuffer.readInt() == 0) break;
      long frameSize = byteBuffer.readUnsignedInt();
      if (!plainFrameSizes) {
        // Each of the three low size bytes must have its top bit clear; for example, bytes 00 00
        // 02 01 pass and decode to 1 + 2*128 = 257.
        if ((0x808080L & frameSize) != 0L) {
          return false;
        }
        // Decode the synchsafe size (7 bits per byte).
        frameSize =
            (frameSize & 0x7FL)
                | ((frameSize & 0x7F00L) >> 1)
                | ((frameSize & 0x7F0000L) >> 2)
                | ((frameSize & 0x7F000000L) >> 3);
      }
      // The two flag bytes are still unread, so the body has to fit in what remains after them.
      if (frameSize > byteBuffer.bytesLeft() - 2) {
        return false;
      }
      int flags = byteBuffer.readUnsignedShort();
      // Flag bit 0 means four extra bytes follow the header, so at least four bytes must remain.
      if ((flags & 1) != 0 && byteBuffer.bytesLeft() < 4) {
        return false;
      }
      byteBuffer.skipBytes((int) frameSize);
    }
    return true;
  }

  public static void removeUnsynchronization(ParsableByteArray byteBuffer, boolean plainFrameSizes) {
    byteBuffer.setPosition(0);
    byte[] data = byteBuffer.getData();
    while (byteBuffer.bytesLeft() >= 10) {
      boolean unsynchronized;
      int readIndex;
      if (byteBuffer.readInt() == 0) break;
      int frameSize = plainFrameSizes ? byteBuffer.readUnsignedIntToInt() : byteBuffer.readSynchSafeInt();
      int flags = byteBuffer.readUnsignedShort();
      int newFlags = flags;
      // Flag bit 0: everything after the four bytes that follow the header is shifted left over
      // them, the frame size and the limit shrink by 4, and the bit is cleared.
      if ((newFlags & 1) != 0) {
        int position = byteBuffer.getPosition();
        System.arraycopy(data, position + 4, data, position, byteBuffer.bytesLeft() - 4);
        frameSize -= 4;
        newFlags &= 0xFFFFFFFE;
        byteBuffer.setLimit(byteBuffer.limit() - 4);
      }
      unsynchronized = (newFlags & 2) != 0;
      if (unsynchronized) {
        // Compaction starts one byte in, so data[readIndex - 1] is always the byte before the one
        // being copied; for example, body FF 00 E0 of size 3 becomes FF E0 of size 2, and the
        // limit drops by 1.
        readIndex = byteBuffer.getPosition() + 1;
        int writeIndex = readIndex;
        int count = 0;
        while (++count < frameSize) {
          // Drop the zero byte that follows each 0xFF.
          if ((data[readIndex - 1] & 0xFF) == 255 && data[readIndex] == 0) {
            ++readIndex;
            --frameSize;
          }
          data[writeIndex++] = data[readIndex++];
        }
        byteBuffer.setLimit(byteBuffer.limit() - (readIndex - writeIndex));
        // Closes the gap left by the dropped zeros by moving the bytes after the frame down.
        System.arraycopy(data, readIndex, data, writeIndex, byteBuffer.limit() - writeIndex);
        newFlags &= 0xFFFFFFFD;
      }
      // Plain sizes are rewritten in synchsafe form even when no flag changed; for example, size
      // 257 is stored as 00 00 02 01.
      if (newFlags != flags || plainFrameSizes) {
        // Rewrite the header with a synchsafe size and the updated flags.
        int position = byteBuffer.getPosition();
        data[position - 6] = (byte) (frameSize >> 21 & 0x7F);
        data[position - 5] = (byte) (frameSize >> 14 & 0x7F);
        data[position - 4] = (byte) (frameSize >> 7 & 0x7F);
        data[position - 3] = (byte) (frameSize & 0x7F);
        data[position - 2] = (byte) (newFlags >> 8);
        data[position - 1] = (byte) (newFlags & 0xFF);
      }
      byteBuffer.skipBytes(frameSize);
    }
  }
}
