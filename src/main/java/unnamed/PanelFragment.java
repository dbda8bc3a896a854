package unnamed;

/** What TaskRunnable2 kind 16 posts: a panel that redraws itself, without animation from there. */
public interface PanelFragment {
    void update(boolean animate);
}
