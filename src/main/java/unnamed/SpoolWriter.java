package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Spools the index records of one stored item block (the block format LibraryItemParser reads) to
 * the spool stream of SnapshotCache's index build. Only items listed in linkByIndex (place in the
 * folder's listing -> catalog item) are spooled; itemToBlock of that item gets the record's offset
 * in the spool. A record is the one the build reads back and CacheIndexWriter stores: short name
 * length + UTF-8 name (the poster), short minutes, byte rating, short other count, short show
 * count, byte field count, int[field count] genre and tag tallies.
 */
public final class SpoolWriter implements Function1 {
    public final Counter2 counter;
    public final ChapterNode template;
    public final HashMap<Integer, Integer> linkByIndex;
    public final Catalog catalog;
    public final int[] itemToBlock;
    public final Counter2 spoolCounter;
    public final int[] fieldBuffer;
    public final DataOutputStream out;

    public SpoolWriter(Counter2 counter, ChapterNode template, HashMap<Integer, Integer> linkByIndex, Catalog catalog,
                       int[] itemToBlock, Counter2 spoolCounter, int[] fieldBuffer, DataOutputStream out) {
        this.counter = counter;
        this.template = template;
        this.linkByIndex = linkByIndex;
        this.catalog = catalog;
        this.itemToBlock = itemToBlock;
        this.spoolCounter = spoolCounter;
        this.fieldBuffer = fieldBuffer;
        this.out = out;
    }

    @Override
    public final Object invoke(Object list) {
        try {
            ItemUnpacker unpacker = (ItemUnpacker) list;
            byte tag = unpacker.reader.readByte();
            byte uniqueTag = unpacker.reader.readByte();
            boolean uniqueMode;
            if (tag == 1) {
                uniqueMode = true;
            } else if (tag == 2) {
                uniqueMode = false;
            } else {
                return Unit.INSTANCE;
            }
            int count = unpacker.reader.readInt();
            for (int i = 0; i < count; i++) {
                int id = counter.value++;
                String name = unpacker.readString();
                int roomId = uniqueMode ? 0 : unpacker.reader.readInt();
                if (roomId == -1) {
                    continue;
                }
                Integer item = linkByIndex.get(id);
                if (item == null) {
                    if (uniqueTag == 7) {
                        unpacker.reader.skip(36);
                    } else CatalogNodeCodec.skipValue(unpacker, uniqueTag);
                    continue;
                }
                ChapterNode node = (ChapterNode) CatalogNodeCodec.readNode(unpacker, uniqueTag).value;
                CatalogNodeCodec.attach(node, template, roomId);
                write(item, node);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Counts and tallies as CatalogGroupStore gives them to CacheIndexWriter.addRecord.
    private void write(int item, ChapterNode node) throws java.io.IOException {
        EpgProgram metadata = node.metadata;
        Counter2 vc = new Counter2();
        int[] counts = fieldBuffer;
        GenreTally.tally(counts, vc, metadata.getGenresOrEmpty(), 8, false);
        GenreTally.tally(counts, vc, metadata.getTagsOrEmpty(), 3, true);
        int total = vc.value;
        int otherCount = 0;
        int showCount = 0;
        if (node.kind != EntryKind.Show) {
            Iterator children = node.children.iterator();
            while (children.hasNext()) {
                if (((ChapterNode) children.next()).kind == EntryKind.Show) {
                    showCount++;
                    continue;
                }
                otherCount++;
            }
        }
        int minutes = node.kind == EntryKind.Show ? (int) (metadata.getDurationMillis() / 60000) : 0;
        int start = out.size();
        itemToBlock[item] = spoolCounter.value;
        byte[] bytes = metadata.posterUrl != null ? metadata.posterUrl.getBytes(StandardCharsets.UTF_8) : new byte[0];
        out.writeShort(bytes.length);
        out.write(bytes);
        out.writeShort(minutes);
        out.writeByte(metadata.rating);
        out.writeShort(otherCount);
        out.writeShort(showCount);
        out.writeByte(total);
        for (int j = 0; j < total; j++) {
            out.writeInt(counts[j]);
        }
        spoolCounter.value += out.size() - start;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
