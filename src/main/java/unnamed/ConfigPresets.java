package unnamed;

/** The ready-made configs the add-provider flow can launch (DispatchTask kind 3). */
public final class ConfigPresets {
    private ConfigPresets() {
    }

    /** One ready-made config: where it is loaded from, and the name it is offered under. */
    public static final class Preset {
        public final String address;
        public final String label;

        public Preset(String address, String label) {
            this.address = address;
            this.label = label;
        }
    }
}
