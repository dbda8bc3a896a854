package unnamed;

/**
 * The single-column kind of SpacingLayout: three values. copy is the data class's copy with
 * defaults: a set bit i of mask keeps value i+1 of the source, any other value comes from the
 * arguments.
 */
public final class SpanLayoutB extends SpacingLayout {
    public final int first;
    public final int second;
    public final int third;

    public SpanLayoutB(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static SpanLayoutB copy(SpanLayoutB source, int first, int second, int third, int mask) {
        return new SpanLayoutB((mask & 1) != 0 ? source.first : first, (mask & 2) != 0 ? source.second : second,
                (mask & 4) != 0 ? source.third : third);
    }
}
