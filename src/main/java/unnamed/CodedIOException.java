/*
 * An IOException that also carries an integer code set at construction.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public final int code;

    public CodedIOException(int code, String message) {
        super(message);
        this.code = code;
    }
}
