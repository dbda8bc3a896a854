package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The x86 BCJ filter of the xz reader turns absolute call targets back into relative ones. */
public class BcjFilterTest {

    @Test
    public void callTargetBecomesRelativeAndTheTailWaits() {
        byte[] buf = new byte[24];
        // CALL at 8 with absolute target 0x20: relative to the stream position it is 0x18
        buf[8] = (byte) 0xE8;
        buf[9] = 0x20;
        X86BcjFilter2 filter = new X86BcjFilter2();
        int done = filter.read(0, buf, 24);
        assertArrayEquals(new byte[] {(byte) 0xE8, 0x18, 0, 0, 0}, java.util.Arrays.copyOfRange(buf, 8, 13));
        // the last 4 bytes could start an instruction, so they are left for the next call
        assertEquals(20, done);
        assertEquals(20, filter.position);
    }
}
