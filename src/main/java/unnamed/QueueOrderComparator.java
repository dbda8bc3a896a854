package unnamed;

import java.util.Comparator;

/** Orders queued packets by sequence number, counting across the 65535 to 0 wrap. */
public final class QueueOrderComparator implements Comparator<QueueItem> {
    public final int kind;

    public QueueOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(QueueItem a, QueueItem b) {
        return SequencedQueue.seqDistance(a.packet.seq, b.packet.seq);
    }
}
