package unnamed;

/**
 * The Codecs instance AppStd.setUp makes.
 */
public final class CodecsHolder {
    public static volatile Codecs codecs;
}
