package unnamed;

/**
 * What DispatchingCallable kind 3 looks a VOD node up in (nothing in this copy makes that kind or
 * one of these); the lookup is lost in this copy.
 */
public final class ChapterIndex {
    public static Object lookup(ChapterIndex index, ChapterNode node, Object first, Object second, int mask) {
        throw new IllegalStateException("ChapterIndex.lookup is lost in this copy");
    }
}
