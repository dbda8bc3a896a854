package unnamed;

/**
 * A source of media samples that hands out its reading side to the renderer that uses it.
 */
public interface ValueSource {
    SampleSource getValue();
}
