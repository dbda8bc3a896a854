package unnamed;

/**
 * The two search switches that the channel/programme search reads (ActionRunner kind 21):
 * decoding in parallel and the rich-media (poster/metadata) pass. Their setting keys are not
 * known in this copy; the keys here are chosen, both default off.
 */
public final class SearchOptions {
    public static final Settings2<Boolean> parallelDecode = new Settings2<>("search_parallel_decode", Boolean.FALSE);
    public static final Settings2<Boolean> richMedia = new Settings2<>("search_rich_media", Boolean.FALSE);

    private SearchOptions() {
    }
}
