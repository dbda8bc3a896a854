/*
 * Receives timestamped float sample frames one at a time, with a flush call.
 */
package unnamed;

public interface FrameConsumer {
    void consumeFrame(long timestampUs, float[] samples);
    void flush();
}
