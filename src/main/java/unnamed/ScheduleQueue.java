/*
 * Wraps a priority queue of ChapterNode, ordered by MixedKeyComparator(7), with an initial
 * capacity of 51.
 */
package unnamed;

import java.util.PriorityQueue;

public final class ScheduleQueue {
    public final PriorityQueue<ChapterNode> queue = new PriorityQueue<>(51, new MixedKeyComparator(7));
}
