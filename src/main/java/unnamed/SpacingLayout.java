package unnamed;

/**
 * A DpadRecyclerView list's spacing value, as the functions that update it (SpanLayoutLambda,
 * RecyclerActionFunction kind 0) read it: SpanLayoutA for grids (four values), SpanLayoutB for
 * single-column lists (three values). Which spacing each value is is lost in this copy; the
 * functions set the one the caller names and keep the others.
 */
public abstract class SpacingLayout {
}
