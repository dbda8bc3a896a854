/*
 * Holds a single int constant, NONE, set to zero in a static initializer.
 */
package unnamed;

public final class ConstantsHolder extends ConstantsBase {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
