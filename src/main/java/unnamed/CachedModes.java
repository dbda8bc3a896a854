package unnamed;

/** The device mode last made from the mode-override setting, with the setting text it was made from. */
public final class CachedModes {
    public static volatile Pair3 lastOverride = new Pair3(null, null);

    private CachedModes() {
    }
}
