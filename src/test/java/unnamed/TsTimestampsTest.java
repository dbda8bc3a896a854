/*
 * Checks that the first and the wrapped timestamp readers both return the PTS written into a
 * single transport packet, and no PCR when the packet carries none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Gap repair: the timestamps read from a recorded MPEG-TS piece. */
public class TsTimestampsTest {
    @Test
    public void firstTimestampsGiveThePtsValueNotWhereItStands() {
        long pts = 8_589_934_000L; // near the 33-bit wrap
        byte[] packet = new byte[188];
        packet[0] = 0x47;
        packet[1] = 0x40; // payload unit start
        packet[2] = 0x21;
        packet[3] = 0x10; // payload only
        // PES packet for stream id 0xE0 with length 0 and a PTS-only header.
        byte[] pes = {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1),
                (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)};
        System.arraycopy(pes, 0, packet, 4, pes.length);

        TsTimestampPair first = TsTimestampUtil.readFirstTimestamps(packet.length, packet);
        assertEquals(pts, first.pts);
        // The packet has no adaptation field, so no PCR is found and -1 comes back.
        assertEquals(-1, first.pcr);
        assertEquals(pts, TsTimestampUtil.readWrappedTimestamps(packet.length, packet).pts);
    }
}
