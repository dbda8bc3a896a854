package unnamed;

/**
 * Lost lambda, kind 2 (ParserLambda's search of a VOD screen): searches the node for the pattern
 * and shows what it finds on the screen. Its body is lost: it throws.
 */
public final class SearchResultTask implements Function0 {
    public final Object screen;
    public final ChapterNode searchNode;
    public final String pattern;
    public final String searchText;
    public final ChapterNode node;
    public final int kind;

    public SearchResultTask(Object screen, ChapterNode searchNode, String pattern, String searchText, ChapterNode node, int kind) {
        this.screen = screen;
        this.searchNode = searchNode;
        this.pattern = pattern;
        this.searchText = searchText;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
