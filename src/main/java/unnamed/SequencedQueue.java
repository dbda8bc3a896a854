package unnamed;

import java.util.TreeSet;

public final class SequencedQueue {
    // The underlying TreeSet that stores packets. Kept sorted on iteration.

    public final TreeSet<QueueItem> items = new TreeSet<>(new QueueOrderComparator(0));

    // Tracks whether packets were received.
    public boolean started;
    // The sequence id of the last polled packet.
    public int lastPolledSeq;
    // The sequence id of the last added packet.
    public int lastAddedSeq;

    public SequencedQueue() {
        this.reset();
    }

    public static int seqDistance(int a, int b) {
        int diff = a - b;
        if (Math.abs(diff) > 1000) {
            int lower = Math.min(a, b);
            int higher = Math.max(a, b);
            int wrapped = 65536 - higher + lower;
            if(wrapped < 1000) {
                return a < b ? wrapped : -wrapped;
            }
        }
        return diff;
    }

    public final synchronized void offer(Packet packet, long arrivalTime) {

        // Don't add more elements if the size limit is already exceeded.
        if (items.size() >= 5000) {
            throw new IllegalStateException("Queue size limit of 5000 reached.");
        }

        int seq = packet.seq;

        if (!started) {
            // First packet received: expect it to be polled next.
            reset();
            lastPolledSeq = FieldArithmetic.wrapSeq(seq - 1);
            started = true;
            addItem(new QueueItem(packet, arrivalTime));
            return;
        }

        // Try to calculate the distance from the next newest to this packet.
        // If this distance is significant, reset the queue to use this packet as the
        // initial element.

        int distance = seqDistance(seq, FieldArithmetic.wrapSeq(lastAddedSeq + 1));
        if (Math.abs(distance) < 1000) {
            // Only add it if it comes after the last polled packet.
            distance = seqDistance(seq, lastPolledSeq);
            if (distance > 0) {
                addItem(new QueueItem(packet, arrivalTime));
            }
        } else {
            // Reset the last seen sequence and clear the queue.
            lastPolledSeq = FieldArithmetic.wrapSeq(seq - 1);
            items.clear();
            addItem(new QueueItem(packet, arrivalTime));
        }
    }

    public final synchronized Packet poll(long currentTime) {

        if (items.isEmpty()) return null;

        QueueItem head = items.first();
        int seq = head.packet.seq;

        if (seq == FieldArithmetic.wrapSeq(lastPolledSeq + 1) || currentTime >= head.arrivalTime) {
            items.pollFirst();
            lastPolledSeq = seq;
            return head.packet;
        }

        return null;
    }

    public final synchronized void reset() {
        items.clear();
        started = false;
        lastPolledSeq = -1;
        lastAddedSeq = -1;
    }

    public final synchronized void addItem(QueueItem item) {
        lastAddedSeq = item.packet.seq;
        items.add(item);
    }
}
