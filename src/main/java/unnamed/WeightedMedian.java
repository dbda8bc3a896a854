/*
 * Keeps a sliding window of weighted float samples whose total weight is capped at maxWeight, and
 * reports their weighted median. add appends and trims the oldest weight; median re-sorts by
 * value. sortOrder records the list's current order (-1 none, 1 byIndex, 0 byValue), so
 * alternating calls pay for a sort while repeated ones skip it. Removed samples go into a
 * five-slot pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class WeightedMedian {
    public static final MergedComparator byIndex = new MergedComparator(1);
    public static final SampleValueComparator byValue = new SampleValueComparator();
    public int sequence;
    public int totalWeight;
    public int poolSize;
    public final int maxWeight;
    public final WeightedSample[] pool;
    public final ArrayList<WeightedSample> samples;
    public int sortOrder;

    public WeightedMedian(final int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new WeightedSample[5];
        this.samples = new ArrayList<WeightedSample>();
        this.sortOrder = -1;
    }

    public final void add(final int weight, final float value) {
        if (this.sortOrder != 1) {
            // median leaves the list sorted by value, so byIndex order is restored before get(0)
            // is treated as the oldest sample.
            Collections.sort(this.samples, WeightedMedian.byIndex);
            this.sortOrder = 1;
        }
        // reuse a pooled sample when one is available
        WeightedSample s;
        if (this.poolSize > 0) {
            final WeightedSample[] pool = this.pool;
            final int poolSize = this.poolSize - 1;
            this.poolSize = poolSize;
            s = pool[poolSize];
        }
        else {
            s = new WeightedSample();
        }
        // The increasing seq stamp orders samples by arrival.
        s.seq = this.sequence++;
        s.weight = weight;
        s.value = value;
        this.samples.add(s);
        this.totalWeight += weight;
        // drop or trim the oldest samples until the total weight fits
        while (this.totalWeight > this.maxWeight) {
            final int excess = this.totalWeight - this.maxWeight;
            final WeightedSample sample = this.samples.get(0);
            // Example with maxWeight 10: total 8 plus a weight of 5 gives 13, excess 3; a first
            // sample of weight 2 is removed (total 11, excess 1), then a next sample of weight 4
            // is trimmed to 3, leaving total 10.
            if (sample.weight <= excess) {
                this.totalWeight -= sample.weight;
                this.samples.remove(0);
                // Pool full: this removed sample is simply not kept.
                if (this.poolSize >= 5) {
                    continue;
                }
                this.pool[this.poolSize++] = sample;
            }
            else {
                sample.weight -= excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float median() {
        if (this.sortOrder != 0) {
            Collections.sort(this.samples, WeightedMedian.byValue);
            this.sortOrder = 0;
        }
        final float half = 0.5f * this.totalWeight;
        int totalWeight = 0;
        for (int i = 0; i < this.samples.size(); ++i) {
            final WeightedSample sample = this.samples.get(i);
            totalWeight += sample.weight;
            // Example: values 1, 3, 7 with weights 2, 3, 5 give total 10 and half 5; running sums
            // 2, then 5, so 3 is returned.
            if (totalWeight >= half) {
                return sample.value;
            }
        }
        // An empty window yields NaN.
        return this.samples.isEmpty() ? Float.NaN : ((WeightedSample)CollectionUtils.last(this.samples)).value;
    }
}
