package unnamed;

/**
 * The way the DpadRecyclerView list layout (PivotLayoutHelper) lays out its rows. Its members are
 * in no file of this copy; the layout only keeps the one in use.
 */
public abstract class LayoutStrategy {
}
