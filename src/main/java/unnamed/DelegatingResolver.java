/*
 * Serves both ViewFactory and DataSourceFactory by reading one object from the wrapped DerSource,
 * passing the major and minor numbers given at construction.
 */
package unnamed;

import java.io.IOException;

public class DelegatingResolver implements ViewFactory, DataSourceFactory {

  public final DerSource source;
  public final int major;
  public final int minor;

  public DelegatingResolver(int major, int minor, DerSource source) {
    this.major = major;
    this.minor = minor;
    this.source = source;
  }

  @Override
  public MsgValue newSequence() throws IOException {
    return source.readObject(major, minor);
  }

  @Override
  public final MsgValue create() {
    try {
      return newSequence();
    } catch (IOException e) {
      // Rewraps the IOException as a ParsingException so create() can be called without a checked
      // exception; only the message is carried over, not the cause.
      throw new ParsingException(e.getMessage());
    }
  }
}
