package unnamed;

/**
 * A countdown moved on by steps on each click (remaining is reduced by step before advance);
 * one of the meanings ActivityOpener had. What advance does is not known: it throws.
 */
public final class StepAdvancer {
    public int remaining;
    public int step;

    public final void advance() {
        throw new IllegalStateException("StepAdvancer.advance");
    }
}
