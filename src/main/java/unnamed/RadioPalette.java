package unnamed;

/** Colours of the radio card: accent for the waves, base for the background gradient. */
public final class RadioPalette {
    public final int accent;
    public final int base;

    public RadioPalette(int accent, int base) {
        this.accent = accent;
        this.base = base;
    }
}
