/*
 * Writes a Channel2 to a MessagePacker and reads one back from an ItemUnpacker. readEntry always
 * emits the full layout. decode reads the same sequence but takes a format version byte that
 * decides whether the group type and rating (version 2 or higher) and the EPG reference (version 3
 * or higher) are present. Both methods must keep the same field order, since nothing in the stream
 * names the fields. decode shares ChannelGroup objects through the caller's groupMap and maps
 * extras keys through the static keyCache.
 */
package unnamed;

import kotlin.Unit;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EntryCodec {
    /**
     * Shared by every decode call, so extras keys that recur across entries all pass through one
     * cache.
     */
    public static final MapCache<String, String> keyCache = new MapCache<>(3);

    /**
     * A missing group is written as a null group name and type 0.
     */
    public static void readEntry(MessagePacker packer, Channel2 entry) throws IOException {
        packer.packString(entry.id);
        // The double and the extras map header go straight to the inner packer; all other values
        // use the outer packer's methods.
        MessagePacker2 messagePacker2 = packer.packer;
        packer.packString(entry.name);
        packer.packString(entry.name);
        packer.packString(entry.groupName);
        packer.packString(entry.url);
        ChannelGroup channelGroup = entry.group;
        packer.packString(channelGroup == null ? null : channelGroup.name);
        ChannelGroup channelGroup2 = entry.group;
        int i = 0;
        if (channelGroup2 != null) {
            GroupType categoryType = channelGroup2.type;
            if (categoryType != null) {
                i = categoryType.ordinal();
            }
        }
        // decode treats 0 as no type, so a group whose type has ordinal 0 comes back with its type
        // untouched.
        packer.packInt(i);
        packer.packString(entry.logo);
        packer.packString(entry.epgId);
        packer.packBoolean(entry.isMarked);
        packer.packLong(entry.expiryOffset);
        packer.packInt(entry.number);
        packer.packInt(entry.sort_order);
        packer.packInt(entry.sortKey);
        messagePacker2.packDouble(entry.rating);
        List list = entry.extras.entries();
        // The extras go out as a map header with the entry count, followed by alternating key and
        // value strings, the form decode reads back.
        messagePacker2.packMapHeader(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Entry entry2 = (Entry) it.next();
            String str = (String) entry2.key;
            String str2 = (String) entry2.value;
            messagePacker2.packString(str);
            packer.packString(str2);
            Unit unit = Unit.INSTANCE;
        }
        EpgProgramRef epgProgram = entry.epgRef;
        // The flag precedes the three longs so a reader knows whether start, end and duration
        // follow.
        packer.packBoolean(epgProgram != null);
        if (epgProgram != null) {
            packer.packLong(epgProgram.start);
            packer.packLong(epgProgram.end);
            packer.packLong(epgProgram.duration);
        }
    }

    /**
     * b is the format version of the stream; groupMap is updated in place with any group name not
     * seen before.
     */
    public static Channel2 decode(ItemUnpacker unpacker, HashMap groupMap, byte b) {
        try {
            Map map;
            Channel2 entry = new Channel2();
            String s = unpacker.readString();
            ByteReader byteReader = unpacker.reader;
            // A null id or name becomes an empty string before setName.
            if (s == null) {
                s = "";
            }
            String s2 = unpacker.readString();
            if (s2 == null) {
                s2 = "";
            }
            entry.setName(s, s2);
            entry.name = s2;
            // The name set just above is replaced by the third string read.
            entry.name = unpacker.readString();
            entry.setDisplayName(unpacker.readString());
            entry.url = unpacker.readString();
            String groupName = unpacker.readString();
            // A missing group name becomes "?". Entries with equal group names share one
            // ChannelGroup, created on first sight and stored in groupMap.
            if (groupName == null) {
                groupName = "?";
            }
            Object channelGroup = groupMap.get(groupName);
            if (channelGroup == null) {
                channelGroup = new ChannelGroup(groupName, groupName);
                groupMap.put(groupName, channelGroup);
            }
            entry.group = (ChannelGroup) channelGroup;
            if (b >= 2) {
                int readInt = byteReader.readInt();
                Number number = readInt;
                // Values of zero or below mean no type. A positive value indexes GroupType.VALUES,
                // and an index past the end yields null; for example, 99 with fewer values leaves
                // the type unchanged.
                if (readInt <= 0) {
                    number = null;
                }
                if (number != null) {
                    GroupType value2 = (GroupType) ArrayUtils.getOrNull(number.intValue(), (GroupType[]) GroupType.VALUES.getValue());
                    if (value2 != null) {
                        ChannelGroup group = entry.group;
                        if (group != null) {
                            // The type is set on the shared group, so it applies to every entry in
                            // that group.
                            group.type = value2;
                        }
                    }
                }
            }
            entry.logo = unpacker.readString();
            entry.epgId = unpacker.readString();
            entry.isMarked = byteReader.readBoolean();
            entry.expiryOffset = unpacker.readLong();
            entry.number = byteReader.readInt();
            entry.sort_order = byteReader.readInt();
            entry.sortKey = byteReader.readInt();
            if (b >= 2) {
                double readDouble = byteReader.readDouble();
                // Ratings below 0.5 are dropped; for example, 0.3 leaves the entry's existing
                // rating.
                if (readDouble >= 0.5d) {
                    entry.rating = readDouble;
                }
            }
            Map map2 = null;
            // A nil marker in place of a map header means the entry has no extras.
            if (byteReader.peekType() == ValueType.NIL) {
                byteReader.readNil();
                map = null;
            } else {
                int readMapSize = byteReader.readMapSize();
                map = new LinkedHashMap(readMapSize);
                for (int i = 0; i < readMapSize; i++) {
                    String s3 = unpacker.readString();
                    // A null key is stored as the empty string, and a repeated key keeps its last
                    // value.
                    map.put(s3 != null ? s3 : "", unpacker.readString());
                }
            }
            if (map != null) {
                // An empty map is handled like a nil one.
                if (map.isEmpty()) {
                    map = null;
                }
                if (map != null) {
                    HashMap hashMap = new HashMap(8);
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        String str = (String) entry2.getKey();
                        String str2 = (String) entry2.getValue();
                        // Each key is replaced by what keyCache holds for it, computed through
                        // CodeRequest on a miss.
                        String str3 = (String) keyCache.getOrPut(str, new CodeRequest(str, 0));
                        // Blank values are turned into null.
                        if (str2 != null && StringUtils.isBlank(str2)) {
                            str2 = null;
                        }
                        hashMap.put(str3, str2);
                    }
                    if (!hashMap.isEmpty()) {
                        map2 = new HashMap(hashMap.size());
                        for (Map.Entry entry3 : (Set<Map.Entry>) hashMap.entrySet()) {
                            String str4 = (String) entry3.getKey();
                            String str5 = (String) entry3.getValue();
                            // Null values are put one at a time; the non-null ones are collected
                            // and added in a single putAll.
                            if (str5 == null) {
                                entry.extras.put(str4, null);
                            } else {
                                map2.put(str4, str5);
                            }
                        }
                        entry.extras.putAll(map2);
                    }
                }
            }
            // Version 3 streams carry a presence flag, then start, end and duration when it is
            // true.
            if (b >= 3 && byteReader.readBoolean()) {
                entry.epgRef = new EpgProgramRef(unpacker.readLong(), unpacker.readLong(), unpacker.readLong());
            }
            return entry;
        } catch (Throwable throwable) {
            // Any failure, including a checked IOException, is rethrown as the same object rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the unpacker without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it cannot fail; the original throwable is thrown, and the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
