/*
 * IOException with the fixed message "not a folder" and no cause.
 */
package unnamed;

import java.io.IOException;

public final class NotAFolderException extends IOException {
    public NotAFolderException() {
        super("not a folder");
    }
}
