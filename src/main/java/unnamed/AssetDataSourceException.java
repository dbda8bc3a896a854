/*
 * An IOException that carries an integer reason code beside its optional cause.
 */
package unnamed;

import java.io.IOException;

public final class AssetDataSourceException extends IOException {
    public final int reason;

    public AssetDataSourceException(Exception cause, int errorCode) {
        super(cause);
        this.reason = errorCode;
    }
}
