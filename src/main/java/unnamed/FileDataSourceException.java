package unnamed;

import java.io.IOException;

/**
 * Thrown when a {@link FileDataSource} encounters an I/O error.
 */
public final class FileDataSourceException extends IOException {

  public FileDataSourceException(Throwable cause) {
    super(cause);
  }

}
