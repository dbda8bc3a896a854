package unnamed;

/** A selection screen's entries (PlayerMenuFunction's default kind asks whether one is disabled). */
public final class SelectionScreen {
    private SelectionScreen() {
    }

    public static final class Item {
        public boolean enabled;
    }
}
