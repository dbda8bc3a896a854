package unnamed;

/** A received media packet, known to SequencedQueue by its 16-bit sequence number. */
public final class Packet {
    public final int seq;

    public Packet(int seq) {
        this.seq = seq;
    }
}
