package unnamed;

/**
 * How the DpadRecyclerView list layout (PivotLayoutHelper) picks its pivot (anchor) item. Its
 * members are in no file of this copy; the layout only keeps it.
 */
public class AnchorPolicy {
}
