package unnamed;

import java.lang.reflect.Field;

/** Whether sun.misc.Unsafe can be reached on this runtime (protobuf's fast array writes use it). */
public final class UnsafeSupport {
    public static final boolean available = findUnsafe();

    private UnsafeSupport() {
    }

    private static boolean findUnsafe() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null) != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
