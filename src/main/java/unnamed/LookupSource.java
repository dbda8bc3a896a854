/*
 * Creates a LookupSourceBase for one id, giving it two tasks built from that same id.
 */
package unnamed;

public final class LookupSource extends LookupSourceBase {
    public LookupSource(String id) {
        super(id, new StreamLookupTask1(6, id), new SourceTask(2, id));
    }
}
