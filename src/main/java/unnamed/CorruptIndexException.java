/*
 * IOException that IndexLogReader throws when record bytes fail its structural or UTF-8 checks.
 */
package unnamed;

import java.io.IOException;

public final class CorruptIndexException extends IOException {
    public CorruptIndexException(String str) {
        super(str);
    }
}
