package unnamed;

/**
 * A random source (as kotlin.random.Random); DEFAULT is this class's default one. It is made here, not
 * read from RandomBase, whose setup can set this class up first, while its own DEFAULT is still null.
 */
public class RandomSource extends RandomBase {
    public static final RandomSource DEFAULT = new RandomBase.Key2();
    public static final RandomSource COMPANION = DEFAULT;
    public static final RandomSource platform = DEFAULT;
}
