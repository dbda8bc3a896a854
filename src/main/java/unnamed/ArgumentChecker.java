package unnamed;

/** Parameter checks at the start of provider methods: arguments whose bit is set in skipMask are not checked. */
public final class ArgumentChecker {
    private ArgumentChecker() {
    }

    /** Bit 1 skips the first argument, bit 2 the second, bit 4 the third; a checked null argument throws. */
    public static void validate(Object first, Object second, Object third, int skipMask) {
        Object[] args = {first, second, third};
        for (int i = 0; i < args.length; i++) {
            if ((skipMask & (1 << i)) == 0 && args[i] == null) {
                throw new NullPointerException("Parameter specified as non-null is null: argument " + (i + 1));
            }
        }
    }
}
