package unnamed;

/**
 * The spool of recordings that were being written when the app stopped (cache folder "rec-spool":
 * one folder per storage root, named in its root.txt, holding one folder per recording).
 * ValueSupplier kind 16 hands each spooled file to record; what record does with it is lost in
 * this copy.
 */
public final class RecordingSpool {
    private RecordingSpool() {
    }

    public static void record(LocalStorage store, String folder, String fileName) {
        throw new IllegalStateException("RecordingSpool.record is lost in this copy");
    }
}
