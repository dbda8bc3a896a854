/*
 * The static initializer only fetches the class loader; the class otherwise exposes a zero
 * constant.
 */
package unnamed;

public final class ClassLoaderInit {
    public static final int zero = 0;

    static {
        Class<?> classLoader = ClassLoaderInit.class;
        classLoader.getClassLoader();
    }
}
