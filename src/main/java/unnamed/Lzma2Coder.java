package unnamed;

/**
 * The LZMA2 filter's answers to the filter-chain questions of StateQuery. Guessed from the order of
 * the xz filter-coder questions (changes size, fine as a non-last filter, fine as the last filter):
 * LZMA2 changes the size, must be the last filter, and may be it.
 */
public abstract class Lzma2Coder implements StateQuery {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
