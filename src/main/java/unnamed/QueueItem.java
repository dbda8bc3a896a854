/*
 * Pairs a Packet with a time value; SequencedQueue.poll releases the packet once the current time
 * reaches it.
 */
package unnamed;

public final class QueueItem {
    public final Packet packet;
    public final long arrivalTime;

    public QueueItem(Packet packet, long arrivalTime) {
        this.packet = packet;
        this.arrivalTime = arrivalTime;
    }
}
