package unnamed;

import java.util.Comparator;

/**
 * Orders weighted samples by value, smallest first.
 */
public final class SampleValueComparator implements Comparator<WeightedSample> {
    @Override
    public int compare(WeightedSample a, WeightedSample b) {
        return Float.compare(a.value, b.value);
    }
}
