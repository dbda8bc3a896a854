package unnamed;

/** One item of a page row: its title and the object it stands for. */
public final class PageItem {
    public final String title;
    public final Object data;

    public PageItem(String title, Object data) {
        this.title = title;
        this.data = data;
    }
}
