package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Weighted samples in a sliding window of total weight at most maxWeight (the oldest are dropped
 * first); estimate() gives their weighted median.
 */
public final class RateSampler {
    private static final Comparator<Sample> BY_INDEX = (a, b) -> a.index - b.index;
    private static final Comparator<Sample> BY_VALUE = (a, b) -> Float.compare(a.value, b.value);

    private static final class Sample {
        int index;
        int weight;
        float value;
    }

    public final int maxWeight;
    private final ArrayList<Sample> samples = new ArrayList<>();
    private boolean sortedByValue;
    private int nextSampleIndex;
    private int totalWeight;

    public RateSampler() {
        this(2000);
    }

    public RateSampler(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void addSample(int weight, float value) {
        if (sortedByValue) {
            Collections.sort(samples, BY_INDEX);
            sortedByValue = false;
        }
        Sample sample = new Sample();
        sample.index = nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            Sample oldest = samples.get(0);
            if (oldest.weight <= excessWeight) {
                totalWeight -= oldest.weight;
                samples.remove(0);
            } else {
                oldest.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    /** The weighted median of the samples, or NaN when there are none. */
    public float estimate() {
        if (!sortedByValue) {
            Collections.sort(samples, BY_VALUE);
            sortedByValue = true;
        }
        float desiredWeight = 0.5f * totalWeight;
        int accumulatedWeight = 0;
        for (Sample sample : samples) {
            accumulatedWeight += sample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return sample.value;
            }
        }
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }
}
