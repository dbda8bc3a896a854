package unnamed;

/** List display settings: a small gap between list items, and the animation tier of list focus. */
public final class UiPrefs {
    public static final Settings2<Boolean> listSpacing = new Settings2<>("list_spacing", Boolean.FALSE);

    /** -1 no focus highlight or animation, 0 light, any other value full (see DpadListController). */
    public static final Settings2<Integer> listAnimation = new Settings2<>("list_animation", Integer.valueOf(1));

    private UiPrefs() {
    }
}
