/*
 * Writes a catalog table to a MessagePacker: two fixed header bytes, then the version, the
 * compressed flag and the entry count, then one record per entry in list order. Each record
 * carries the entry's id, its parent id, its hashes, its write count, a running start index and a
 * base index, followed by the node itself. A map from id to node, filled as records are written,
 * lets each entry look up its parent's node.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TableWriter implements Function1 {
    public final int version;
    public final boolean compressed;
    public final List entries;
    public final StringBuilder buffer;

    public TableWriter(int version, boolean compressed, List entries, StringBuilder buffer) {
        this.version = version;
        this.compressed = compressed;
        this.entries = entries;
        this.buffer = buffer;
    }

    @Override
    public final Object invoke(Object obj) {
        MessagePacker messagePacker = (MessagePacker) obj;
        messagePacker.packByte((byte) 4);
        messagePacker.packByte((byte) 7);
        messagePacker.packInt(this.version);
        messagePacker.packBoolean(this.compressed);
        List list = this.entries;
        messagePacker.packInt(list.size());
        // Only entries already written are in the map, so a parent must come before its children.
        // A missing or later parent gives null to the base-index call, and a repeated id makes
        // later lookups find the most recent node.
        HashMap map = new HashMap(list.size() * 2);
        int i = 0;
        for (CatalogGroupEntry groupEntry : (List<CatalogGroupEntry>) list) {
            String id = groupEntry.id;
            ChapterNode node = groupEntry.item;
            ArrayList<Long> hashes = groupEntry.hashes;
            String parent = groupEntry.parent;
            messagePacker.packString(id);
            messagePacker.packString(parent);
            messagePacker.packInt(hashes.size());
            for (Number hash : hashes) {
                messagePacker.packLong(hash.longValue());
            }
            messagePacker.packInt(groupEntry.writes);
            // The start index is the sum of the write counts of earlier entries: with writes 3 and
            // 5, the records get 0 and 3, and the next one gets 8.
            messagePacker.packInt(i);
            i += groupEntry.writes;
            int baseIndex = CatalogNodeCodec.baseIndex(node, parent != null ? (ChapterNode) map.get(parent) : null);
            messagePacker.packInt(baseIndex);
            // The node is written with the base index just packed, so a reader meets the index
            // before the node data.
            CatalogNodeCodec.writeNode(messagePacker, node, this.buffer, baseIndex);
            map.put(groupEntry.id, node);
        }
        return Unit.INSTANCE;
    }
}
