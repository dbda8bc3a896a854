package unnamed;

import java.util.List;

/**
 * Receives the items of a catalog node as a provider reads them (StreamProvider.fetchItemsTo),
 * one batch at a time.
 */
public interface ItemSink {
    void accept(List<ChapterNode> items);
}
