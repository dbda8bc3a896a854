/*
 * Wraps an InvalidKeySpecException as a RequestException with the fixed message "Invalid key
 * spec".
 */
package unnamed;

import java.security.spec.InvalidKeySpecException;

public final class InvalidKeyException2 extends RequestException {
    public InvalidKeyException2(InvalidKeySpecException e) {
        super("Invalid key spec", e);
    }
}
