package unnamed;

/** Set when a step run for its owner failed; the owner reads it afterwards. */
public final class FlagHolder {
    public boolean failed;
}
