package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue's node record (format 7): the fields of a ChapterNode and of its metadata as 36
 * values in a fixed order, so a reader that does not want a node skips 36 values. A node's source
 * is written without the first base characters it shares with a reference node (its group or its
 * parent in the table); the reader puts them back from the same reference (attach). Parent and
 * children are not part of the record: the tables and pages that hold the records link them.
 */
public final class CatalogNodeCodec {
    /** The one record format written. */
    public static final byte FORMAT = 7;
    /** Values in a record of format 7. */
    public static final int VALUES = 36;

    private CatalogNodeCodec() {
    }

    /** A node read from a record. */
    public static final class Read {
        public final ChapterNode value;

        public Read(ChapterNode value) {
            this.value = value;
        }
    }

    /** How many leading characters of the node's source the reference node's source shares. */
    public static int commonPrefixLength(ChapterNode node, ChapterNode reference) {
        if (reference == null) {
            return 0;
        }
        String a = node.source;
        String b = reference.source;
        if (a == null || b == null) {
            return 0;
        }
        int max = Math.min(a.length(), b.length());
        int i = 0;
        while (i < max && a.charAt(i) == b.charAt(i)) {
            i++;
        }
        return i;
    }

    /** The base a node is written with against its parent (none: 0). */
    public static int baseIndex(ChapterNode node, ChapterNode parent) {
        return commonPrefixLength(node, parent);
    }

    /** Writes the node's record; its source leaves out the first base characters. */
    public static void writeNode(MessagePacker packer, ChapterNode node, StringBuilder scratch, int base) {
        EpgProgram m = node.metadata != null ? node.metadata : new EpgProgram();
        packer.packInt(node.kind != null ? node.kind.ordinal() : -1);
        packer.packString(node.key);
        String source = node.source;
        if (source != null && base > 0) {
            scratch.setLength(0);
            scratch.append(source, Math.min(base, source.length()), source.length());
            source = scratch.toString();
        }
        packer.packString(source);
        packer.packInt(node.sourceType);
        packer.packString(node.playlistUrl);
        packer.packString(node.note);
        packer.packString(node.description);
        packer.packString(node.extra);
        packer.packInt(node.sortOrder != null ? node.sortOrder.intValue() : Integer.MIN_VALUE);
        packer.packInt(node.adult == null ? 0 : node.adult.booleanValue() ? 2 : 1);
        packer.packInt(node.sizeHint);
        packer.packInt(m.ageRating);
        packer.packLong(node.order);
        packer.packInt(node.providerId);
        packer.packInt(node.accountId);
        packer.packInt(node.offset);
        packer.packBoolean(node.topFlagged);
        packer.packInt(m.season);
        packer.packInt(m.episode);
        ArrayList<String> attributes = null;
        if (node.attributes != null && !node.attributes.isEmpty()) {
            attributes = new ArrayList<>();
            for (Map.Entry<String, String> entry : node.attributes.entrySet()) {
                attributes.add(entry.getKey());
                attributes.add(entry.getValue());
            }
        }
        packer.packList(attributes);
        packer.packString(m.prefix);
        packer.packString(m.subtitle);
        packer.packString(m.description);
        packer.packString(m.posterUrl);
        packer.packString(m.iconUrl);
        packer.packString(m.id);
        packer.packString(m.programId);
        packer.packInt(m.year);
        packer.packInt(m.releaseYear);
        packer.packInt(m.rating);
        packer.packLong(Double.doubleToLongBits(m.ratingValue));
        packer.packInt(m.duration);
        packer.packList(m.genres);
        packer.packList(m.countries);
        packer.packList(m.actors);
        packer.packList(m.directors);
    }

    /** Reads a record of the given format (only 7 is written); its source still lacks its base. */
    public static Read readNode(ItemUnpacker unpacker, byte format) {
        if (format != FORMAT) {
            throw new IllegalStateException("node format " + format);
        }
        try {
            ByteReader reader = unpacker.reader;
            int kind = reader.readInt();
            ChapterNode node = new ChapterNode(null, kind >= 0 ? EntryKind.values()[kind] : null);
            EpgProgram m = node.metadata;
            node.key = unpacker.readString();
            node.source = unpacker.readString();
            node.sourceType = reader.readInt();
            node.playlistUrl = unpacker.readString();
            node.note = unpacker.readString();
            node.description = unpacker.readString();
            node.extra = unpacker.readString();
            int sortOrder = reader.readInt();
            node.sortOrder = sortOrder != Integer.MIN_VALUE ? Integer.valueOf(sortOrder) : null;
            int adult = reader.readInt();
            node.adult = adult == 0 ? null : Boolean.valueOf(adult == 2);
            node.sizeHint = reader.readInt();
            m.ageRating = reader.readInt();
            node.order = reader.readLong();
            node.providerId = reader.readInt();
            node.accountId = reader.readInt();
            node.offset = reader.readInt();
            node.topFlagged = reader.readBoolean();
            m.season = reader.readInt();
            m.episode = reader.readInt();
            List<String> attributes = unpacker.readList();
            if (attributes != null) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                for (int i = 0; i + 1 < attributes.size(); i += 2) {
                    map.put(attributes.get(i), attributes.get(i + 1));
                }
                node.attributes = map;
            }
            String prefix = unpacker.readString();
            m.prefix = prefix != null ? prefix : "";
            m.subtitle = unpacker.readString();
            m.description = unpacker.readString();
            m.posterUrl = unpacker.readString();
            m.iconUrl = unpacker.readString();
            m.id = unpacker.readString();
            m.programId = unpacker.readString();
            m.year = reader.readInt();
            m.releaseYear = reader.readInt();
            m.rating = reader.readInt();
            m.ratingValue = Double.longBitsToDouble(reader.readLong());
            m.duration = reader.readInt();
            m.genres = unpacker.readList();
            m.countries = unpacker.readList();
            m.actors = unpacker.readList();
            m.directors = unpacker.readList();
            return new Read(node);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Skips a record of the given format. */
    public static void skipValue(ItemUnpacker unpacker, byte format) {
        if (format != FORMAT) {
            throw new IllegalStateException("node format " + format);
        }
        try {
            unpacker.reader.skip(VALUES);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Puts back the first base characters of the node's source from the reference node's source. */
    public static void attach(ChapterNode node, ChapterNode reference, int base) {
        if (base <= 0 || reference == null || reference.source == null) {
            return;
        }
        String rest = node.source != null ? node.source : "";
        node.source = reference.source.substring(0, Math.min(base, reference.source.length())) + rest;
    }

    // Rethrows checked exceptions from the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
