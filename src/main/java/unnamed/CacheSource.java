package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A list kept in the keyed cache (SyncCache): the key it is stored under, how one element is
 * packed (TaskInvoker kind 1 writes the list with it) and how one is read back (MovieJsonParser
 * kind 1 reads the list with it). Subclasses (ChannelGroupsCallback) name the key and codecs.
 */
public class CacheSource {
    public final String key;
    /** Packs one element: (MessagePacker, element). */
    public Function2 elementWriter;
    /** Reads one element: (ItemUnpacker, type byte) to the element. */
    public Function2 itemReader;

    public CacheSource(String key) {
        this.key = key;
    }
}
