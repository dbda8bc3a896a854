package unnamed;

/** A screen that may handle the back key itself before the activity does. */
public interface BackHandler {
    /** True when the screen consumed back (closed something of its own); the default does not. */
    default boolean onBackPressed() {
        return false;
    }
}
