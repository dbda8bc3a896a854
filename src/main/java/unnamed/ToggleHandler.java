package unnamed;

/** What TaskRunner kind 4 posts: a control switched off (toggle(false)) when run. */
public interface ToggleHandler {
    void toggle(boolean on);
}
