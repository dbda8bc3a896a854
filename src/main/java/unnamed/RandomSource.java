package unnamed;

/** A random source (as kotlin.random.Random); DEFAULT is the shared default one. */
public class RandomSource extends RandomBase {
    public static final RandomSource DEFAULT = RandomBase.DEFAULT;
    public static final RandomSource COMPANION = RandomBase.DEFAULT;
    public static final RandomSource platform = RandomBase.DEFAULT;
}
