package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The VOD catalogue screen's categories and items (LoadTaskCallback asks AppState2.loader for the
 * categories, LoadTask3 for a category's items): they come from the VOD tree, movies being its
 * items without a kind and series its items of kind Show; a category is the title of the folders
 * holding them, so the same folder of two sources is one category.
 */
@RunWith(RobolectricTestRunner.class)
public class VodCatalogTest {

    @After
    public void emptyTree() {
        AppState2.treeIndex.root.getChildren().clear();
    }

    private static ChapterNode add(ChapterNode parent, EntryKind kind, String title) {
        ChapterNode node = new ChapterNode(parent, kind);
        node.metadata.prefix = title;
        parent.getChildren().add(node);
        return node;
    }

    @Test
    public void foldersOfTwoSourcesMakeOneCategory() {
        ChapterNode root = AppState2.treeIndex.root;
        ChapterNode dramaA = add(add(root, EntryKind.Group, "Source A"), EntryKind.Group, "Drama");
        ChapterNode dramaB = add(add(root, EntryKind.Group, "Source B"), EntryKind.Group, "Drama");
        ChapterNode first = add(dramaA, null, "First Film");
        ChapterNode second = add(dramaB, null, "Second Film");
        add(dramaB, EntryKind.Show, "A Series");

        List<VodCategory> movies = AppState2.loader.categories(CatalogType.Movies);
        assertEquals(1, movies.size());
        assertEquals("Drama", movies.get(0).title);
        CatalogState loaded = AppState2.loader.load(CatalogType.Movies, movies.get(0), null, null);
        assertEquals(Arrays.asList(first, second), loaded.source.extraItems);
        assertEquals(1, AppState2.loader.load(CatalogType.Series, AppState2.loader.categories(CatalogType.Series).get(0), null, null).ids.length);
    }

    @Test
    public void aCategoryReachedWithTheRemoteIsTheOneSelected() {
        // The catalogue's category list hands a dpad selection to its fifth slot
        // (CategorySelectHandler 8, selectCategory); DpadListController registers SelectionBinder for it.
        List<Object> selected = new java.util.ArrayList<>();
        com.rubensousa.dpadrecyclerview.DpadRecyclerView view = new com.rubensousa.dpadrecyclerview.DpadRecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        DpadListController list = new DpadListController(view, null, null, null, item -> selected.add(item), null, null, 0, null, 0, 0, null, 7398);
        list.setItems(Arrays.asList("Drama", "Comedy"), false);
        list.selectPosition(1);
        assertEquals(Arrays.asList("Comedy"), selected);
    }

    @Test
    public void providerSearchGetsTheQuery() {
        // The VOD search (SearchTask kind 1) asks each account's provider with the typed query.
        List<Object> asked = new java.util.ArrayList<>();
        Account2 account = new Account2();
        account.provider = new StreamProvider() {
            @Override public String buildUrl(Channel2 channel) { return null; }
            @Override public List<Channel2> getSources() { return null; }
            @Override public QuadFunction<Integer, java.util.concurrent.atomic.AtomicInteger, String, Integer, List<ChapterNode>> getSearchHandler() {
                return (generation, counter, query, limit) -> {
                    asked.add(query);
                    return null;
                };
            }
        };
        List<Account2> accounts = AccountManager.accounts;
        AccountManager.accounts = Arrays.asList(account);
        try {
            new SearchTask(Analytics3.searchGeneration.get(), 1, "news one", Arrays.asList("news", "one"), null).invoke();
        } finally {
            AccountManager.accounts = accounts;
        }
        assertEquals(Arrays.asList("news one"), asked);
    }

    @Test
    public void aLibraryPlaylistGoesUnderTheGivenFolder() throws Exception {
        // A media library playlist read into a folder (TextParser.parseInto with a parent).
        ChapterCollector collector = new ChapterCollector();
        ChapterNode library = new ChapterNode(null, EntryKind.Group);
        library.setName("Library");
        String id = collector.get(library, null);
        new TextParser(new java.io.BufferedReader(new java.io.StringReader("#EXTINF:-1,One\nhttp://127.0.0.1/one.mp4\n"
                + "#EXTINF:-1 group-title=\"Drama\",Two\nhttp://127.0.0.1/two.mp4\n"))).parseInto(collector, id);
        assertEquals(Arrays.asList(library), collector.items);
        assertEquals("One", ((ChapterNode) library.children.get(0)).metadata.prefix);
        ChapterNode drama = (ChapterNode) library.children.get(1);
        assertEquals("Two", ((ChapterNode) drama.children.get(0)).metadata.prefix);
    }
}
