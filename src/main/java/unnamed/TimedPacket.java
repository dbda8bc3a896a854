/*
 * A block of TS bytes paired with its 33-bit timestamp. TsMuxer keeps these in per-track queues
 * and orders its output by timestamp.
 */
package unnamed;

public final class TimedPacket {
    public final long timestamp;
    public final byte[] data;

    public TimedPacket(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }
}
