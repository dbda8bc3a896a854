package unnamed;

/**
 * The list layout's settings (the DpadRecyclerView layout's configuration), as far as the copy
 * reads them: count is the number of spans (columns) per row, 1 by default.
 */
public final class LayoutConfig {
    public int count = 1;
}
