/*
 * Reads a byte range of a local file. open seeks to the requested position and fixes how many
 * bytes remain, read hands out at most that many, and close releases the file. An optional
 * BandwidthMeter is told when the transfer starts, each time bytes are read and when it ends.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A {@link DataSource} for local files.
 */
public final class FileDataSource implements DataSource {

  /**
   * May be null; every callback is guarded by a null check.
   */
  public final BandwidthMeter listener;

  public String uri;
  public RandomAccessFile file;
  public long bytesRemaining;
  public boolean opened;

  public FileDataSource(BandwidthMeter listener) {
    this.listener = listener;
  }

  @Override
  public final long open(Request2 dataSpec) throws FileDataSourceException {
    try {
      Uri dataUri = dataSpec.uri;
      uri = dataUri.toString();
      file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
      file.seek(dataSpec.position);
      // A length of -1 means "read to the end of the file".
      bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position : dataSpec.length;
      // Negative when the position lies past the end, e.g. position 120 in a 100-byte file gives
      // -20.
      if (bytesRemaining < 0) {
        throw new EOFException();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    }
    opened = true;
    if (listener != null) {
      listener.onTransferStart();
    }
    return bytesRemaining;
  }

  @Override
  public final void close() throws FileDataSourceException {
    BandwidthMeter listener = this.listener;
    uri = null;
    if (file != null) {
      try {
        file.close();
      } catch (IOException e) {
        throw new FileDataSourceException(e);
      } finally {
        file = null;
        // onTransferEnd fires only after a successful open, so a failed open is never reported as
        // ended.
        if (opened) {
          opened = false;
          if (listener != null)
            listener.onTransferEnd();
        }
      }
    }
  }

  public final String getUri() {
    return uri;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    // Returns -1 once the range is used up, the usual end-of-stream value.
    if (bytesRemaining == 0) {
      return -1;
    } else {
      int bytesRead = 0;
      try {
        // The cast fits an int because the minimum is at most readLength.
        bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
      } catch (IOException e) {
        throw new FileDataSourceException(e);
      }
      if (bytesRead > 0) {
        bytesRemaining -= bytesRead;
        if (listener != null) {
          listener.onBytesTransferred(bytesRead);
        }
      }
      return bytesRead;
    }
  }
}
