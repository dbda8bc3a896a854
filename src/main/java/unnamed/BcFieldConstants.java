package unnamed;

import java.lang.reflect.Field;

/** Reads a constant that a Bouncy Castle field class keeps to itself (its prime or a root), so it is written once. */
final class BcFieldConstants {
    private BcFieldConstants() {
    }

    static <T> T get(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }
}
