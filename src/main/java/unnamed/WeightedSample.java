/*
 * Mutable record of one WeightedMedian entry: arrival sequence, weight, value.
 */
package unnamed;

public final class WeightedSample {
    public int seq;
    public int weight;
    public float value;
}
