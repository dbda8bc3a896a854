package unnamed;

/** Tells whether a range, given by its five int bounds, matches. */
public interface RangeMatcher {
    boolean matches(int c, int c2, int hookLen, int random, int i);
}
