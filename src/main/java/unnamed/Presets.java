package unnamed;

/** Builds a preset by number (ArrayFactory kind 6). */
public final class Presets {
    private Presets() {
    }

    public static Object create(int preset) {
        throw new IllegalStateException("Presets.create is lost in this copy");
    }
}
