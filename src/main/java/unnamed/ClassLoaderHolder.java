/*
 * Holds a constant zero; its static initializer also fetches this class's loader and discards the
 * result.
 */
package unnamed;

public final class ClassLoaderHolder {
    public static final int NONE;

    static {
        NONE = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
