package unnamed;

/**
 * What a VOD screen saves when its view goes (VodScreen.lastState): the category shown, the
 * entry selected in it, and the scroll position of the item list (first position and its offset).
 */
public final class VodScreenState {
    public final ChapterNode category;
    public final ChapterNode selected;
    public final Integer scrollIndex;
    public final Integer scrollOffset;

    public VodScreenState(ChapterNode category, ChapterNode selected, Integer scrollIndex, Integer scrollOffset) {
        this.category = category;
        this.selected = selected;
        this.scrollIndex = scrollIndex;
        this.scrollOffset = scrollOffset;
    }
}
