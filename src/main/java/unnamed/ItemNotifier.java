package unnamed;

/** Passes item events on to a fragment's listeners. How it did is lost in this copy: dispatch throws. */
public class ItemNotifier {
    public void dispatch(ItemEvent event) {
        throw new IllegalStateException("ItemNotifier.dispatch is lost in this copy");
    }
}
