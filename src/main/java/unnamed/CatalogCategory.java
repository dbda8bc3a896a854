package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The categories of the recordings catalog, in label order: in progress, continue, unwatched,
 * all, manage. ORDER is the order the category panel shows them in.
 */
public enum CatalogCategory {
    Now,
    Continue,
    Unwatched,
    All,
    Manage;

    public static final List<CatalogCategory> ORDER = Arrays.asList(values());
}
