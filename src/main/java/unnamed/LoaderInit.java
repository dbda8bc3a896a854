/*
 * Holds DEFAULT_FLAGS, a compile-time constant 0 that callers inline.
 */
package unnamed;

public final class LoaderInit {

    public static final int DEFAULT_FLAGS = 0;

    static {
        LoaderInit.class.getClassLoader();
    }

}
