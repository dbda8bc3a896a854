package unnamed;

/** Something SwitchRunnable kind 6 brings up to date when it runs. */
public interface StateUpdater {
    void update();
}
