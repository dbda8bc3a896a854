/*
 * Four distinct ByteSource3 instances; the class has no fields or methods of its own, so the four
 * differ only by identity.
 */
package unnamed;

public final class SingletonTokens implements ByteSource3 {
    public static final SingletonTokens FIRST = new SingletonTokens();
    public static final SingletonTokens SECOND = new SingletonTokens();
    public static final SingletonTokens THIRD = new SingletonTokens();
    public static final SingletonTokens FOURTH = new SingletonTokens();
}
