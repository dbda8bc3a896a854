/*
 * Final ValueKey exception that adds nothing beyond passing its message up.
 */
package unnamed;

public final class ValueKeyA extends ValueKey {

    public ValueKeyA(String message) {
        super(message);
    }
}
