/*
 * Wraps a cause and returns it from getCause typed as a CharacterCodingException.
 */
package unnamed;

import java.nio.charset.CharacterCodingException;

public final class CharsetExceptionWrapper extends CharacterCodingExceptionBase {
    public CharsetExceptionWrapper(Throwable cause) {
        super(cause);
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        // This cast throws ClassCastException if the cause given to the constructor was some other
        // non-null type.
        return (CharacterCodingException) super.getCause();
    }
}
