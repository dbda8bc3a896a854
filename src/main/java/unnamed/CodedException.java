/*
 * Exception carrying a numeric code and a timestamp alongside the usual message and cause.
 */
package unnamed;

public class CodedException extends Exception {
  public final int code;
  public final long timestamp;

  public CodedException(String message, Throwable cause, int code, long timestamp) {
    super(message, cause);
    this.code = code;
    this.timestamp = timestamp;
  }

}
