package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads a VOD catalog category (LoadTask3) and lists a catalog type's categories (LoadTaskCallback).
 * The catalog is read from the VOD tree (AppState2.treeIndex): movies are its items without a kind
 * and series its items of kind Show (as TreeIndex.hasMovieCategories and hasSeriesCategories tell
 * them apart), favourites the items the tree keeps as favourites, "all" every item. A category is
 * the title of the folders holding such items, so the same folder of several sources is one
 * category; its entries list is empty, as it stands for the category itself
 * (SortableCatalogScreen.openCategory). The items are handed over as the source's loaded entries
 * (CatalogSource.extraItems), in tree order; the catalog's stored blocks are not read in this copy.
 */
public final class LoaderRouter {

    /** Gives the items of the category at once; isCurrent and onResult are not needed then. */
    public final CatalogState load(CatalogType type, VodCategory category, Function0 isCurrent, Function1 onResult) {
        List<ChapterNode> items = itemsByCategory(type).get(category.id);
        if (items == null || items.isEmpty()) {
            return CatalogState.EMPTY;
        }
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        return new CatalogState(new CatalogSource(Collections.<CatalogBlock>emptyList(), items), ids);
    }

    /** The categories of the type, in the order the tree first shows them. */
    public final List<VodCategory> categories(CatalogType type) {
        ArrayList<VodCategory> result = new ArrayList<>();
        for (String title : itemsByCategory(type).keySet()) {
            result.add(new VodCategory(title, title, type, Collections.<ChapterNode>emptyList()));
        }
        return result;
    }

    /** The visible items of the type by the title of the folder that holds them. */
    private static Map<String, List<ChapterNode>> itemsByCategory(final CatalogType type) {
        final TreeIndex tree = AppState2.treeIndex;
        Function1 filter = new Function1() {
            @Override
            public Object invoke(Object node) {
                ChapterNode item = (ChapterNode) node;
                switch (type) {
                    case Movies:
                        return Boolean.valueOf(item.kind == null);
                    case Series:
                        return Boolean.valueOf(item.kind == EntryKind.Show);
                    case Favorites:
                        return Boolean.valueOf(tree.favorites.ids.contains(TreeIndex.keyOf(item)));
                    default:
                        return Boolean.TRUE;
                }
            }
        };
        LinkedHashMap<String, List<ChapterNode>> groups = new LinkedHashMap<>();
        for (ChapterNode item : TreeIndex.findNodes(tree, false, filter, 0)) {
            ChapterNode folder = item.parent;
            String title = folder != null ? folder.metadata.prefix : null;
            if (title == null) {
                title = "";
            }
            List<ChapterNode> items = groups.get(title);
            if (items == null) {
                items = new ArrayList<>();
                groups.put(title, items);
            }
            items.add(item);
        }
        return groups;
    }
}
