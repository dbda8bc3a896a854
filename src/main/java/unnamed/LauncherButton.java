package unnamed;

/** One launcher button entry: its id, its place in the row, its title and whether it is shown. */
public final class LauncherButton {
    public final int id;
    public final int position;
    public final String title;
    public final boolean enabled;

    public LauncherButton(int id, int position, String title, boolean enabled) {
        this.id = id;
        this.position = position;
        this.title = title;
        this.enabled = enabled;
    }
}
