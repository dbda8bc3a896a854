package unnamed;

/** One row of a page: its title and the list controller that shows its items. */
public final class RowState {
    public final String title;
    public final DpadListController<PageItem> listController;

    public RowState(String title, DpadListController<PageItem> listController) {
        this.title = title;
        this.listController = listController;
    }
}
