package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The branch a `when` over an enum reaches only with a value it doesn't know. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
