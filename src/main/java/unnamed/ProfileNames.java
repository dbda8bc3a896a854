package unnamed;

/**
 * The names a new profile is given one of at random (ActivityTask kind 3), made on first use.
 * The list is lost in this copy: reading it throws.
 */
public final class ProfileNames {
    public static final Logger5 values = new Logger5(() -> {
        throw new IllegalStateException("ProfileNames.values is lost in this copy");
    });

    private ProfileNames() {
    }
}
