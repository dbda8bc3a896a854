/*
 * Abstract exception base that only forwards its message to ResponseException.
 */
package unnamed;

public abstract class ValueKey extends ResponseException {

    public ValueKey(String message) {
        super(message);
    }
}
