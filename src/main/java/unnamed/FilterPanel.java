package unnamed;

/** The filter choices of a screen's list; clearing the filter sets the screen's filter to null. */
public final class FilterPanel {
    /** A screen whose list the panel filters. */
    public interface Screen {
        void setFilter(Object filter);
    }

    public final Screen screen;

    public FilterPanel(Screen screen) {
        this.screen = screen;
    }
}
