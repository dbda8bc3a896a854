package unnamed;

/** The walk over a ViewGroup's children met an index with no child: the group changed under it. */
public final class ChildIteration {

    public static void onMissingChild() {
        throw new IndexOutOfBoundsException();
    }
}
