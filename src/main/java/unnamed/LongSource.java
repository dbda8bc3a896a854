/*
 * SeekMap that also reports a limit and a long value sampled at a given time.
 */
package unnamed;

public interface LongSource extends SeekMap {
    long limit();
    long sample(long timeUs);
}
