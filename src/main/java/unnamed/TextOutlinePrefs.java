package unnamed;

/**
 * The outline that OutlineTextView draws around its text. Its readers name these settings but
 * their keys are lost, so the keys are chosen here: the width in percent of 8 % of the text size
 * (0 or less: no outline), and a switch that turns outlines off for the run (read once).
 */
public final class TextOutlinePrefs {
    public static final Settings2<Integer> width = new Settings2<>("text_outline_width", Integer.valueOf(100));
    public static final Settings2<Boolean> off = new Settings2<>("text_outline_off", Boolean.FALSE);
    public static final Logger5<Boolean> disabled = new Logger5<>(() -> Boolean.valueOf(off.getBoolean(true)));

    private TextOutlinePrefs() {
    }
}
