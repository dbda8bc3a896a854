/*
 * Reads one block of named catalog items from an ItemUnpacker and appends them to a list that is
 * shared across calls. A header byte picks the layout and a second byte gives the value type,
 * followed by an item count. Each item takes the next id from the shared counter, so ids keep
 * rising across calls and stay the same whether an item is kept, skipped or filtered out by
 * wantedIds. An item whose room id is -1 leaves a null slot plus a PendingName naming that slot,
 * but only when no filter set is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Set;

public final class LibraryItemParser implements Function1 {
    public final FolderRef config;
    public final ArrayList items;
    public final ChannelInfo groups;
    public final Set wantedIds;
    public final ChapterNode template;
    public final Counter2 counter;

    public LibraryItemParser(Counter2 counter, Set set, ChannelInfo channelInfo, ArrayList arrayList, ChapterNode chapterNode, FolderRef folderRef) {
        this.counter = counter;
        this.wantedIds = set;
        this.groups = channelInfo;
        this.items = arrayList;
        this.template = chapterNode;
        this.config = folderRef;
    }

    @Override
    public final Object invoke(Object list) {
        try {
            ItemUnpacker unpacker = (ItemUnpacker) list;
            byte tag = unpacker.reader.readByte();
            byte uniqueTag = unpacker.reader.readByte();
            boolean uniqueMode;
            // Layout 1 stores no per-item room id, so it is treated as 0; layout 2 stores one
            // after each name; any other header ends the block without reading further.
            if (tag == 1) {
                uniqueMode = true;
            } else if (tag == 2) {
                uniqueMode = false;
            } else {
                return Unit.INSTANCE;
            }
            int i = 0;
            int count = unpacker.reader.readInt();
            while (true) {
                int index = i;
                i = index + 1;
                if (index < count) {
                    int id = ((Counter2) (counter)).value++;
                    String name = unpacker.readString();
                    int roomId = uniqueMode ? 0 : unpacker.reader.readInt();
                    Set set = wantedIds;
                    ArrayList arrayList = items;
                    if (roomId == -1) {
                        if (set == null && name != null) {
                            ChannelInfo channelInfo = groups;
                            ArrayList arrayList1 = (ArrayList) channelInfo.value;
                            // The pending-name list in groups.value is created on first use and
                            // then reused by later calls.
                            if (arrayList1 == null) {
                                arrayList1 = new ArrayList();
                                channelInfo.value = arrayList1;
                            }
                            // items.size() is read before the null is added below, so it is the
                            // index that placeholder will get.
                            arrayList1.add(new PendingName(arrayList.size(), name, id));
                        }
                        if (set == null) {
                            arrayList.add(null);
                        }
                    } else if (set == null || set.contains(id)) {
                        // Only kept items have their value parsed into a node, which is then
                        // attached to the template under its room id.
                        Object nodeB = CatalogNodeCodec.readNode(unpacker, uniqueTag).value;
                        ChapterNode chapterB = (ChapterNode) nodeB;
                        CatalogNodeCodec.attach(chapterB, template, roomId);
                        chapterB.setName(name);
                        // Example: id 4 with indexOffset 10 gives offset 15.
                        chapterB.offset = id + config.indexOffset + 1;
                        arrayList.add(chapterB);
                    } else {
                        // Value type 7 has a fixed 36-byte encoding and is skipped directly; other
                        // types are skipped by parsing them, which keeps the reader aligned for
                        // the next name.
                        if (uniqueTag == 7) {
                            unpacker.reader.skip(36);
                        } else CatalogNodeCodec.skipValue(unpacker, uniqueTag);
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
