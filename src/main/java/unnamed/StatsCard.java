package unnamed;

/**
 * A card of figures: each item is a value with the label under it.
 */
public final class StatsCard {
    private StatsCard() {
    }

    public static final class Item {
        public final String value;
        public final String label;

        public Item(String value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
