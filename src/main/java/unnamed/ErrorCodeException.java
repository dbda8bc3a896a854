/*
 * I/O error that carries a numeric code; its message is the code, a space, then the text.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final int code;

    public ErrorCodeException(int i, String str) {
        super(i + " " + str);
        this.code = i;
    }
}
