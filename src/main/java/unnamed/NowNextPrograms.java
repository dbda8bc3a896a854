package unnamed;

/**
 * The programmes on now and next as the guide cache holds them (AppCache primary: now,
 * secondary: next), by programme key; DeferredAction12 kind 14 fills items from the cache.
 */
public final class NowNextPrograms {
    public final ObservableMap<String, Item> items;

    public NowNextPrograms(ObservableMap<String, Item> items) {
        this.items = items;
    }

    /** One programme and whether it is on now (false: next). */
    public static final class Item {
        public final EpgProgram program;
        public final boolean current;

        public Item(EpgProgram program, boolean current) {
            this.program = program;
            this.current = current;
        }

        /** The programme's key: its channel and start, as MediaIndexCache.buildKey keys it. */
        public final String key() {
            return this.program.separator + "/" + this.program.startTime;
        }
    }
}
