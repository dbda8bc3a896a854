package unnamed;

/** A touch on screen: its raw (x, y) position, as floats. */
public final class TouchEvent {
    public final Pair3<Float, Float> position;

    public TouchEvent(float x, float y) {
        this.position = new Pair3<>(x, y);
    }
}
