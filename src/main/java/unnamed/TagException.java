/*
 * Exception that passes its message to InvalidLengthException.
 */
package unnamed;

public final class TagException extends InvalidLengthException {
    public TagException(String s) {
        super(s);
    }
}
