package unnamed;

/**
 * The grid kind of SpacingLayout: four values. copy is the data class's copy with defaults: a set
 * bit i of mask keeps value i+1 of the source, any other value comes from the arguments.
 */
public final class SpanLayoutA extends SpacingLayout {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public SpanLayoutA(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static SpanLayoutA copy(SpanLayoutA source, int first, int second, int third, int fourth, int mask) {
        return new SpanLayoutA((mask & 1) != 0 ? source.first : first, (mask & 2) != 0 ? source.second : second,
                (mask & 4) != 0 ? source.third : third, (mask & 8) != 0 ? source.fourth : fourth);
    }
}
