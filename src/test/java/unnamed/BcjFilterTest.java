package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The x86 and IA-64 BCJ filters of the xz reader turn absolute call targets back into relative ones. */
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

    /** Puts at bundle `at` template 0x10 whose slot 2 (bits 87..127) is a br.call (opcode 5) with 20-bit target imm. */
    private static void ia64Call(byte[] buf, int at, long imm) {
        buf[at] = 0x10;
        long slot = (5L << 37 | imm << 13) << 7;
        for (int k = 0; k < 6; k++) {
            buf[at + 10 + k] = (byte) (slot >>> 8 * k);
        }
    }

    @Test
    public void ia64CallTargetBecomesRelativeToItsBundle() {
        // the call in the bundle at 16 goes to absolute 0x1000 (imm 0x100 in 16-byte units): relative it is 0xFF0
        byte[] buf = new byte[32];
        ia64Call(buf, 16, 0x100);
        byte[] expected = new byte[32];
        ia64Call(expected, 16, 0xFF);
        assertEquals(32, new BcjX86Filter(0).read(0, buf, 32));
        assertArrayEquals(expected, buf);
    }
}
