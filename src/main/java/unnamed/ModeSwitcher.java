package unnamed;

/** What TaskRunnable2 kind 15 posts: a switcher that applies its mode when run. */
public interface ModeSwitcher {
    void apply();
}
