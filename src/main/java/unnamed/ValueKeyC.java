/*
 * Final ValueKey exception whose constructor just forwards the message upward.
 */
package unnamed;

public final class ValueKeyC extends ValueKey {

    public ValueKeyC(String message) {
        super(message);
    }
}
