/*
 * Implements one Function1 whose behaviour is chosen by the kind given at construction. Most kinds
 * build a fresh object from the argument, or ignore the argument and return a preset value. Kind
 * 10 decodes a saved playlist snapshot from an ItemUnpacker, reading groups and their entries in
 * strict stream order and filling defaults for fields that older format versions lack.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemMapper implements Function1 {
    /**
     * Kinds above 12 take the default branch, which behaves exactly like kind 12.
     */
    public final int kind;

    public ItemMapper(int i) {
        this.kind = i;
    }

    /**
     * The argument's type depends on the kind: a View for 5, 8 and 11, an Account2 for 1, a
     * ChapterNode for 7, an ItemUnpacker for 10, and a SwitchItem for 12 and above. A mismatched
     * argument fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A preset source that uses shift catch-up, a 72-hour age limit and ordered
                // entries.
                PlaylistSource2 source = new PlaylistSource2(null, 1, null, 11);
                source.catchupType = CatchupMode.Shift;
                source.maxAgeHours = 72.0d;
                source.ordered = true;
                return source;
            case 1:
                return new PlaylistSource2(Integer.valueOf(2), null, new AccountCallback((Account2) obj, 0), 6);
            case 2:
                return new Importer(EncodedStringResolverA.decodeString(4), null, null, 62);
            case 3:
                return new RemotePlaylistSource(null, null, null, 15);
            case 4:
                return new MsListSource();
            case 5:
                return new ProvidersDialog.ProviderViewHolder((View) obj);
            case 6:
                return Boolean.TRUE;
            case 7:
                // The label is the entry's prefix, or a fixed fallback string when nullIfBlank
                // returns null.
                String prefix = StringUtils2.nullIfBlank(((ChapterNode) obj).metadata.prefix);
                if (prefix == null) {
                    return "\ud83c\udf9e";
                }
                return prefix;
            case 8:
                return new RowViewHolder((View) obj);
            case 9:
                return FeatureFlags.current().settings.value;
            case 10: {
              // The reader's IOException (a cut-off snapshot) is rethrown unchecked.
              try {
                ItemUnpacker unpacker = (ItemUnpacker) obj;
                ByteReader reader = unpacker.reader;
                // The version byte comes first. An unsupported version returns a null snapshot
                // instead of throwing, and the rest of the stream is left unread.
                byte version = reader.readByte();
                PlaylistSnapshot snapshot;
                // Only format versions 2 to 6 are readable
                if (version != 6 && version != 5 && version != 4 && version != 3 && version != 2) {
                    snapshot = null;
                } else {
                    String name = unpacker.readString();
                    if (name == null) {
                        name = "";
                    }
                    // Version 2 has neither the extra string nor the header list; these become ""
                    // and EmptyItems.INSTANCE.
                    boolean hasHeaders = version != 2;
                    String extra;
                    if (!hasHeaders || (extra = unpacker.readString()) == null) {
                        extra = "";
                    }
                    List headers;
                    if (hasHeaders) {
                        int headerCount = reader.readInt();
                        ArrayList headerList = new ArrayList<>(headerCount);
                        headers = headerList;
                        for (int h = 0; h < headerCount; h++) {
                            String key = unpacker.readString();
                            String keyOrEmpty = key == null ? "" : key;
                            String value = unpacker.readString();
                            String valueOrEmpty = value == null ? "" : value;
                            // Null keys and values are stored as "", so header pairs never hold
                            // null.
                            headerList.add(new Pair3(keyOrEmpty, valueOrEmpty));
                        }
                    } else {
                        headers = EmptyItems.INSTANCE;
                    }
                    ArrayList groups = new ArrayList<>();
                    int groupCount = reader.readInt();
                    for (int g = 0; g < groupCount; g++) {
                        String groupName = unpacker.readString();
                        String groupNameOrEmpty = groupName == null ? "" : groupName;
                        int typeCode = reader.readInt();
                        // The stored code is matched by a linear search over GroupType.entries;
                        // with no match, the group is typed Collection.
                        Iterator iterator = GroupType.entries.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((GroupType) found).code != typeCode);
                        GroupType groupType = (GroupType) found;
                        if (groupType == null) {
                            groupType = GroupType.Collection;
                        }
                        int sortMode;
                        // Only version 6 stores the sort mode. Older versions derive it from the
                        // group type's ordinal: ordinal 0 gives 5, ordinals 4 and 5 give 3, and
                        // any other gives 0. For example, ordinal 4 gives 3.
                        if (version == 6) {
                            sortMode = reader.readInt();
                        } else {
                            int ordinal = groupType.ordinal();
                            sortMode = ordinal != 0 ? ordinal != 4 && ordinal != 5 ? 0 : 3 : 5;
                        }
                        String groupTitle = unpacker.readString();
                        String groupTitleOrEmpty = groupTitle == null ? "" : groupTitle;
                        // Unlike the name and title, the icon string is kept as read, so it may be
                        // null.
                        String groupIcon = unpacker.readString();
                        ArrayList entries = new ArrayList<>();
                        int entryCount = reader.readInt();
                        for (int e = 0; e < entryCount; e++) {
                            String entryName = unpacker.readString();
                            String typeName = unpacker.readString();
                            // The entry type is matched by enum name; an unknown or null name
                            // falls back to Show.
                            EntryKind[] types = (EntryKind[]) EntryKind.lookup.getValue();
                            int length = types.length;
                            int t = 0;
                            EntryKind nodeType;
                            while (true) {
                                if (t >= length) {
                                    nodeType = null;
                                    break;
                                }
                                nodeType = types[t];
                                if (Equality.areEqual(nodeType.name(), typeName)) {
                                    break;
                                }
                                t++;
                            }
                            if (nodeType == null) {
                                nodeType = EntryKind.Show;
                            }
                            ChapterNode node = new ChapterNode(null, nodeType);
                            // Each following read must keep exactly this order. Moving or skipping
                            // one read shifts every later field and corrupts the rest of the
                            // snapshot.
                            int progress = reader.readInt();
                            int entryLength = reader.readInt();
                            String title = unpacker.readString();
                            EpgProgram info = node.metadata;
                            String infoPrefix = unpacker.readString();
                            if (infoPrefix == null) {
                                infoPrefix = "";
                            }
                            info.prefix = infoPrefix;
                            node.metadata.description = unpacker.readString();
                            node.metadata.subtitle = unpacker.readString();
                            node.metadata.year = reader.readInt();
                            node.metadata.ratingValue = reader.readDouble();
                            node.metadata.genre = unpacker.readString();
                            node.metadata.season = reader.readInt();
                            node.metadata.episode = reader.readInt();
                            node.metadata.duration = reader.readInt();
                            node.metadata.posterUrl = unpacker.readString();
                            node.metadata.ageLimit = reader.readInt();
                            // The adult flag is set only when true; otherwise the node keeps the
                            // value it was constructed with.
                            if (reader.readBoolean()) {
                                node.adult = Boolean.TRUE;
                            }
                            String streamUrl = unpacker.readString();
                            int number = reader.readInt();
                            int archiveDays = reader.readInt();
                            String logoUrl = unpacker.readString();
                            // The update timestamp exists from version 4 on; versions 2 and 3 use
                            // 0.
                            long updatedAt = version != 3 && version != 2 ? unpacker.readLong() : 0L;
                            int backupCount;
                            String backupUrl;
                            String note;
                            int priority;
                            long lastPlayed;
                            // Version 6 stores a full backup block. Version 5 stores only a backup
                            // URL, and the count becomes 1 if that URL is non-null. Versions 2 to
                            // 4 have no backup data.
                            if (version == 6) {
                                backupCount = reader.readInt();
                                backupUrl = unpacker.readString();
                                note = unpacker.readString();
                                priority = reader.readInt();
                                lastPlayed = unpacker.readLong();
                            } else {
                                if (version == 5) {
                                    backupUrl = unpacker.readString();
                                    lastPlayed = 0L;
                                    backupCount = backupUrl != null ? 1 : 0;
                                } else {
                                    lastPlayed = 0L;
                                    backupCount = 0;
                                    backupUrl = null;
                                }
                                note = null;
                                priority = 0;
                            }
                            node.source = backupUrl;
                            node.note = note;
                            node.providerId = priority;
                            // The backup count is reduced to a flag here, so any count above zero
                            // reads as true.
                            entries.add(new ItemState(node, entryName, backupCount != 0, title, progress, entryLength, node.metadata.subtitle,
                                    lastPlayed, number, streamUrl, logoUrl, archiveDays, updatedAt, 0));
                        }
                        // The row's kind is stored by its SectionKind ordinal; an unknown one reads as Collection.
                        SectionKind sectionKind = typeCode >= 0 && typeCode < SectionKind.values().length ? SectionKind.values()[typeCode] : SectionKind.Collection;
                        // Groups are appended in stream order, so the snapshot keeps the saved
                        // group order.
                        groups.add(new RawRow(groupNameOrEmpty, sectionKind, groupTitleOrEmpty, entries, groupIcon,
                                sortMode));
                    }
                    snapshot = new PlaylistSnapshot(groups, name, extra, headers);
                }
                return snapshot;
              } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
              }
            }
            case 11:
                // Wraps the given view in a new hook object.
                return new FacebookAdHook((View) obj);
            case 12:
                // Returns the opposite of the item's current checked state.
                return Boolean.valueOf(!((SwitchItem) obj).checked);
            default:
                return Boolean.valueOf(!((SwitchItem) obj).checked);
        }
    }
}
