package unnamed;

/**
 * Passes an MPEG transport stream on in whole 188-byte packets, resynchronizing on the
 * sync byte, and tracks the PCR clock across discontinuities.
 */
public final class TsPacketReader {
  private static final int PACKET_SIZE = 188;
  private static final int SYNC_BYTE = 0x47;
  /**
   * The 33-bit PCR base wraps at 2^33, so all differences are taken modulo this value.
   */
  private static final long MAX_PCR = (1L << 33);

  public final byte[] packetBuffer = new byte[PACKET_SIZE];

  public int bufferedCount;
  public boolean synced;

  // PCR (Program Clock Reference) tracking
  public int pcrPid = -1;
  public long lastPcr = -1;
  public long pcrOffset = 0;
  public long previousPcr = -1;

  /**
   * Partial packets carry over between calls in packetBuffer. Written data is always whole
   * 188-byte packets.
   */
  public final void feed(byte[] data, int offset, int length, BufferWriter writer) {
    int end = offset + length;

    // Continue accumulating from previous chunk
    if (bufferedCount > 0) {
      int needed = PACKET_SIZE - bufferedCount;
      int available = end - offset;
      int copy = Math.min(needed, available);
      System.arraycopy(data, offset, packetBuffer, bufferedCount, copy);
      bufferedCount += copy;
      offset += copy;

      if (bufferedCount < PACKET_SIZE) {
        return;
      }

      // Verify the packet we accumulated is aligned
      if (packetBuffer[0] == SYNC_BYTE) {
        fixDiscontinuity(0, packetBuffer);
        writer.apply(packetBuffer, 0, PACKET_SIZE);
      } else {
        // Misalignment from previous feed, re-acquire
        synced = false;
      }
      bufferedCount = 0;
    }

    // Find sync if needed
    if (!synced) {
      int syncOffset = -1;
      // Only the first 188 bytes are searched. A candidate needs sync bytes 188 and 376 later
      // where the data reaches, plus a whole packet from it.
      for (int i = offset; i < end && i < offset + PACKET_SIZE; i++) {
        if (data[i] == SYNC_BYTE) {
          boolean confirmed = true;
          for (int n = 1; n <= 2; n++) {
            int nextPos = i + n * PACKET_SIZE;
            if (nextPos < end && data[nextPos] != SYNC_BYTE) {
              confirmed = false;
              break;
            }
          }
          if (confirmed && i + PACKET_SIZE <= end) {
            syncOffset = i;
            break;
          }
        }
      }

      if (syncOffset < 0) {
        // No sync found, buffer the tail for next feed if it starts with a sync byte
        int tail = end - offset;
        // Up to 187 tail bytes are kept, and only if the first kept byte is a sync byte. Otherwise
        // they are dropped.
        int keep = Math.min(tail, PACKET_SIZE - 1);
        if (keep > 0 && data[end - keep] == SYNC_BYTE) {
          System.arraycopy(data, end - keep, packetBuffer, 0, keep);
          bufferedCount = keep;
        }
        return;
      }

      synced = true;
      offset = syncOffset;
    }

    // Main loop: output aligned packets directly from input, buffer only partial tail
    int remaining = end - offset;
    int alignedLen = (remaining / PACKET_SIZE) * PACKET_SIZE;

    if (alignedLen > 0) {
      int segStart = offset;
      for (int p = offset; p < offset + alignedLen; p += PACKET_SIZE) {
        // Packets before the bad one are written, then the rest is re-fed unsynced to
        // resynchronize from there.
        if (data[p] != SYNC_BYTE) {
          writer.apply(data, segStart, p - segStart);
          synced = false;
          feed(data, p, end - p, writer);
          return;
        }
        // Only the PCR fields change here. Packet bytes go out unmodified.
        fixDiscontinuity(p, data);
      }
      // Output all aligned packets in one bulk write
      writer.apply(data, segStart, alignedLen);
    }

    // Buffer the partial tail for next feed
    int tail = remaining - alignedLen;
    if (tail > 0) {
      System.arraycopy(data, offset + alignedLen, packetBuffer, 0, tail);
      bufferedCount = tail;
    }
  }

  /**
   * Reads the PCR of the first PCR-carrying PID from the packet at the given offset. When the
   * clock jumps by more than 5400000 ticks, the length of the finished segment is added to
   * pcrOffset and a new segment starts.
   */
  public final void fixDiscontinuity(int packetStart, byte[] frame) {
    // 13-bit PID. afc 2 or 3 means an adaptation field, and length 7 or more with flag 0x10 means
    // a PCR is present.
    int pid = ((frame[packetStart + 1] & 0x1F) << 8) | (frame[packetStart + 2] & 0xFF);
    int afc = (frame[packetStart + 3] >> 4) & 0x03;
    if (afc != 2 && afc != 3) return;
    int adaptationLength = frame[packetStart + 4] & 0xFF;
    if (adaptationLength < 7 || (frame[packetStart + 5] & 0x10) == 0) return;

    if (pcrPid < 0) pcrPid = pid;
    if (pid != pcrPid) return;

    // 33-bit base from bytes 6 to 10. The 9-bit extension is ignored.
    long base = ((long)(frame[packetStart + 6] & 0xFF) << 25)
        | ((long)(frame[packetStart + 7] & 0xFF) << 17)
        | ((long)(frame[packetStart + 8] & 0xFF) << 9)
        | ((long)(frame[packetStart + 9] & 0xFF) << 1)
        | ((frame[packetStart + 10] & 0x80L) >> 7);

    if (lastPcr < 0) {
      lastPcr = base;
      previousPcr = base;
      return;
    }

    // Modular delta survives wrap: previous 2^33 - 100 and base 50 give 150. 5400000 ticks at 90
    // kHz is 60 seconds.
    long delta = (base - previousPcr + MAX_PCR) % MAX_PCR;
    if (delta > 5400000L) {
      pcrOffset = (previousPcr - lastPcr + MAX_PCR) % MAX_PCR + pcrOffset;
      lastPcr = base;
    }
    previousPcr = base;
  }
}
