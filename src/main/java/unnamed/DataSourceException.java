package unnamed;

import java.io.IOException;

/**
 * A failure of a data source, with the playback error code (2000s: I/O) it reports.
 */
public class DataSourceException extends IOException {
    public final int errorCode;

    public DataSourceException(int errorCode) {
        this.errorCode = errorCode;
    }

    public DataSourceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public DataSourceException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public DataSourceException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
