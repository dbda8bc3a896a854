package unnamed;

/**
 * The last saved change of the account list, which EpgLoader weighs against the time of the last
 * guide load when the update interval alone does not decide.
 */
public final class EpgAccountsRegistry {
    public static volatile BaseCurve2 last;

    private EpgAccountsRegistry() {
    }

    /** Null until the account list has been saved in this run. */
    public static BaseCurve2 current() {
        return last;
    }

    /** Called when the account list is saved. */
    public static void accountsChanged() {
        last = new BaseCurve2(System.currentTimeMillis() + Clock.offset);
    }
}
