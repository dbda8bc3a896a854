package unnamed;

/**
 * The object the future's Unsafe helper (UnsafeAtomicHelper) names while it hands a failed field
 * lookup on (the copy keeps only the reference; ExceptionPropagation does the work).
 */
public final class UncheckedRethrower {
    public static final UncheckedRethrower INSTANCE = new UncheckedRethrower();

    private UncheckedRethrower() {
    }
}
