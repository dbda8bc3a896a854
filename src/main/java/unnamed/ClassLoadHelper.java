/*
 * Resolves a class by name relative to a context class and returns null instead of throwing when
 * it cannot be found. The context's own loader is used when present; otherwise Class.forName runs
 * inside a privileged action.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class ClassLoadHelper {
    public static Class loadClassSafely(Class context, String name) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            if (classLoader != null) {
                return classLoader.loadClass(name);
            }

            // Classes without a loader are resolved in a privileged block
            return (Class) AccessController.doPrivileged(new PrivilegedAction() {
                @Override
                public final Object run() {
                    // Any exception inside the privileged lookup becomes a null result.
                    try {
                        return Class.forName(name);
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
