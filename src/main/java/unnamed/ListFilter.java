package unnamed;

import java.util.List;

/**
 * Takes the items of a list as they are loaded, a page at a time (JsonArrayParser,
 * TreeIndex.requestChildren): accept answers whether loading goes on; onLimitChanged tells of the
 * number of items the source will give.
 */
public interface ListFilter<T> {
    boolean accept(List<T> list);

    void onLimitChanged(int limit);
}
