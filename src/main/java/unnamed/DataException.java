/*
 * An IOException subtype that passes its message and cause straight to IOException.
 */
package unnamed;

import java.io.IOException;

public class DataException extends IOException {
    public DataException(java.lang.String str) {
        super(str);
    }

    public DataException(java.lang.String str, java.lang.Throwable th) {
        super(str, th);
    }

    public DataException(java.lang.Throwable th) {
        super(th);
    }
}
