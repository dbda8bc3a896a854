/*
 * Keeps the capacity highest-scoring entries offered to it in a binary min-heap spread over three
 * parallel arrays. The weakest kept score sits at slot 0, so a full collector compares each new
 * entry with that slot alone. RecommendationRanker makes one collector per row candidate, offers
 * each qualifying item with its source position and item index, reads size to decide whether the
 * row is shown, and finally calls toSortedList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Min-heap that keeps the entries with the highest scores.
public final class TopKCollector {
    public final int capacity;
    public final float[] scores;
    public final int[] ids;
    public final int[] featureIndexes;
    /**
     * The number of filled slots; slots 0..size-1 hold the heap.
     */
    public int size;

    public TopKCollector(int capacity) {
        this.capacity = capacity;
        this.scores = new float[capacity];
        this.ids = new int[capacity];
        this.featureIndexes = new int[capacity];
    }

    public final void offer(int nodeIndex, float s, int featureIndex) {
        if (this.size < this.capacity) {
            // While the heap is not full, the new entry sifts up: parents with larger scores move
            // down until its slot is found. A tie stops the climb.
            int i = this.size++;
            while (i > 0) {
                int p = (i - 1) / 2;
                if (!(this.scores[p] <= s)) {
                    this.scores[i] = this.scores[p];
                    this.ids[i] = this.ids[p];
                    this.featureIndexes[i] = this.featureIndexes[p];
                    i = p;
                } else {
                    break;
                }
            }
            this.scores[i] = s;
            this.ids[i] = nodeIndex;
            this.featureIndexes[i] = featureIndex;
            return;
        }

        // When full, a score no higher than the current minimum is dropped, so on a tie the
        // earlier entry stays.
        if (s <= this.scores[0]) {
            return;
        }

        // Otherwise the new entry replaces the minimum and sifts down past any child with a
        // smaller score, taking the left child when both are equal.
        int i = 0;
        while (true) {
            int left = 2 * i + 1;
            if (left >= this.size) {
                break;
            }
            int right = 2 * i + 2;
            int smallerChild = (right >= this.size || !(this.scores[right] < this.scores[left]))
                    ? left
                    : right;
            if (!(this.scores[smallerChild] >= s)) {
                this.scores[i] = this.scores[smallerChild];
                this.ids[i] = this.ids[smallerChild];
                this.featureIndexes[i] = this.featureIndexes[smallerChild];
                i = smallerChild;
            } else {
                break;
            }
        }
        this.scores[i] = s;
        this.ids[i] = nodeIndex;
        this.featureIndexes[i] = featureIndex;
    }

    public final List<ScoredEntry> toSortedList() {
        // Copies the heap out and sorts the copy by score, highest first; the collector itself is
        // left unchanged.
        ArrayList<ScoredEntry> results = new ArrayList<>(this.size);
        for (int i = 0; i < this.size; i++) {
            results.add(new ScoredEntry((int) this.ids[i], (float) this.scores[i], (int) this.featureIndexes[i]));
        }
        return CollectionUtils.sortedWith(results, new ScoredEntryComparator<>());
    }
}
