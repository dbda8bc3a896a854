package unnamed;

/**
 * What StateFilter keeps with a point between passes: whether the primary and secondary checks
 * passed, or the point was rejected. Flags stick once set.
 */
public final class FilterState implements Countable {
    public boolean primaryPassed;
    public boolean secondaryPassed;
    public boolean rejected;
}
