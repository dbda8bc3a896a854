package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte-sized reads and writes for accessors whose Unsafe has only int-wide access: the byte is
 * read from, or merged into, the aligned int that holds it. ENABLED is set on big-endian
 * machines, where the byte's place in that int is counted from the other end (the "fast" path);
 * the "slow" path is the little-endian one.
 */
public final class MemoryAccess {
    public static final boolean ENABLED = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final Unsafe UNSAFE = loadUnsafe();

    private MemoryAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static byte getByteFast(Object obj, long offset) {
        return (byte) ((UNSAFE.getInt(obj, offset & ~3L) >>> (int) (((~offset) & 3L) << 3)) & 0xFF);
    }

    public static byte getByteSlow(Object obj, long offset) {
        return (byte) ((UNSAFE.getInt(obj, offset & ~3L) >>> (int) ((offset & 3L) << 3)) & 0xFF);
    }

    public static boolean getBooleanFast(Object obj, long offset) {
        return getByteFast(obj, offset) != 0;
    }

    public static boolean getBooleanSlow(Object obj, long offset) {
        return getByteSlow(obj, offset) != 0;
    }

    public static void putByteFast(Object obj, long offset, byte value) {
        int word = UNSAFE.getInt(obj, offset & ~3L);
        int shift = ((~(int) offset) & 3) << 3;
        UNSAFE.putInt(obj, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static void putByteSlow(Object obj, long offset, byte value) {
        int word = UNSAFE.getInt(obj, offset & ~3L);
        int shift = (((int) offset) & 3) << 3;
        UNSAFE.putInt(obj, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}
