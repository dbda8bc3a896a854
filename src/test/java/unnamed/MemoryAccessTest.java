package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A byte written through its int word lands on its own place and leaves its neighbours be. */
public class MemoryAccessTest {
    @Test
    public void bytesAndBooleansKeepTheirPlaceInTheWord() {
        UnsafeMemoryAccessor accessor = new UnsafeMemoryAccessor(MemoryAccess.UNSAFE);
        byte[] bytes = {10, 20, 30, 40, 50, 60, 70, 80};
        long base = accessor.arrayBaseOffset(byte[].class);
        accessor.putByte(bytes, base + 5, (byte) -1);
        accessor.putBoolean(bytes, base + 2, false);
        accessor.putBoolean(bytes, base + 3, true);
        assertArrayEquals(new byte[] {10, 20, 0, 1, 50, -1, 70, 80}, bytes);
        assertTrue(accessor.getBoolean(bytes, base + 3));
        assertFalse(accessor.getBoolean(bytes, base + 2));
        assertTrue(accessor.getBoolean(bytes, base + 7));
    }
}
