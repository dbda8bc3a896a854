package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads a catalogue's group table (as TableWriter writes it) back into a CatalogHead: each group's
 * node, its source completed from its parent's, with a FolderRef naming the group, its item count,
 * first index and page hashes. Groups without a parent are the catalogue's items; every group is
 * in groups and, by id, in the lookup map. A table of another layout gives null.
 */
public final class CatalogReader implements Function1 {
    public final String key;
    public final long version;
    public final List groups;
    public final MapCache pageCache;
    public final List items;
    public final HashMap lookup;
    public final Catalog catalog;
    public final long time;

    public CatalogReader(String key, long version, List groups, MapCache pageCache, List items, HashMap lookup,
                         HashMap lookupAgain, Catalog catalog, String keyAgain, long versionAgain, List itemsAgain,
                         List groupsAgain, long time) {
        this.key = key;
        this.version = version;
        this.groups = groups;
        this.pageCache = pageCache;
        this.items = items;
        this.lookup = lookup;
        this.catalog = catalog;
        this.time = time;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            ItemUnpacker unpacker = (ItemUnpacker) arg;
            ByteReader reader = unpacker.reader;
            if (reader.readByte() != 4) {
                return null;
            }
            byte format = reader.readByte();
            reader.readInt();
            reader.readBoolean();
            int count = reader.readInt();
            for (int i = 0; i < count; i++) {
                String id = unpacker.readString();
                String parent = unpacker.readString();
                int hashCount = reader.readInt();
                long[] hashes = new long[hashCount];
                for (int h = 0; h < hashCount; h++) {
                    hashes[h] = reader.readLong();
                }
                int writes = reader.readInt();
                int first = reader.readInt();
                int base = reader.readInt();
                ChapterNode node = CatalogNodeCodec.readNode(unpacker, format).value;
                ChapterNode parentNode = parent != null ? (ChapterNode) this.lookup.get(parent) : null;
                CatalogNodeCodec.attach(node, parentNode, base);
                FolderRef folder = new FolderRef();
                folder.rootKey = this.key;
                folder.headHash = this.version;
                folder.name = id;
                folder.itemCount = writes;
                folder.indexOffset = first;
                folder.blockHashes = hashes;
                node.fileRef = folder;
                if (parentNode != null) {
                    node.parent = parentNode;
                    parentNode.children.add(node);
                } else {
                    this.items.add(node);
                }
                this.groups.add(node);
                this.lookup.put(id, node);
            }
            return new CatalogHead(this.key, this.version, this.items, this.groups, this.time);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
