/*
 * Gives every thread its own Long value, starting at 0.
 */
package unnamed;

public final class LongThreadLocal extends ThreadLocal<Long> {
  @Override
  public final Long initialValue() {
    return 0L;
  }
}
