/*
 * Final ValueKey exception that only passes its message to the base.
 */
package unnamed;

public final class ValueKeyB extends ValueKey {

    public ValueKeyB(String message) {
        super(message);
    }
}
