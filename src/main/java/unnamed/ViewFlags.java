package unnamed;

/** A view-wide switch that a runnable raises while it works and puts back afterwards. */
public final class ViewFlags {
    public static boolean flag;

    private ViewFlags() {
    }
}
