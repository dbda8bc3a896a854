/*
 * Converts EpgProgram records to and from a MessagePack stream. writeChannel emits a fixed
 * sequence of fields, and readChannel reads them back in the same order, with a format version
 * that decides which later fields are present. Times are stored as whole seconds and restored as
 * milliseconds, and empty strings and maps are written as nil. The skip bits of writeChannel pass
 * null for chosen fields in place of their values. serializeList writes two leading bytes and an
 * array header before every program, and returns an empty array when an exception stops it.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProgramCodec {
    /**
     * Accepts nil, which returns null, raw binary decoded as UTF-8, or a normal string, so fields
     * written with writeBinaryHeader read back as text.
     */
    public static String readString(ByteReader unpacker) throws IOException {
        final ValueType next = unpacker.getNextType();
        // ordinal 4 is the nil marker, ordinals 7 to 9 carry raw byte payloads
        final int format = next == null ? -1 : next.ordinal();
        if (format == 4) {
            unpacker.readNil();
            return null;
        }
        if (format == 7 || format == 8 || format == 9) {
            // The length header is read first, then exactly that many payload bytes.
            final byte[] bytes = new byte[unpacker.readBinaryLength()];
            unpacker.readPayload(bytes);
            return new String(bytes, CharsetHolder.UTF_8);
        }
        return unpacker.readString();
    }

    public static void writeChannel(MessagePacker2 packer, EpgProgram program, StringBuilder sb, int skip) {
        try {
            packer.writeString(program.separator);
            // Milliseconds are cut to whole seconds, so 1,700,000,123,456 ms is written as
            // 1,700,000,123.
            packer.writeInt((int) (program.startTime / 1000L));
            packer.writeInt((int) (program.endTime / 1000L));
            String prefix = program.prefix;
            // A null or empty prefix is written as nil, which readChannel turns back into an empty
            // prefix.
            if (prefix == null || prefix.length() == 0) {
                packer.writeNil();
            } else {
                byte[] bytes = prefix.getBytes(CharsetHolder.UTF_8);
                packer.writeBinaryHeader(bytes.length);
                packer.writeBytes(bytes);
            }
            String catchupId;
            // Bit 1 of skip drops the catch-up id. Bits 2, 4, 8, 16, 32, 64 and 128 pass null for
            // genres, tags, actors, poster, subtitles, description and icon. For example, skip 3
            // leaves out both the catch-up id and the genres.
            if ((skip & 1) != 0) {
                catchupId = null;
            } else {
                catchupId = program.getCatchupIdOrEmpty();
            }
            if (catchupId == null || catchupId.length() == 0) {
                packer.writeNil();
            } else {
                byte[] bytes2 = catchupId.getBytes(CharsetHolder.UTF_8);
                packer.writeBinaryHeader(bytes2.length);
                packer.writeBytes(bytes2);
            }
            JsonStrings.writeStringList(packer, (skip & 2) != 0 ? null : program.getGenresOrEmpty(), sb);
            JsonStrings.writeStringList(packer, (skip & 4) != 0 ? null : program.getTagsOrEmpty(), sb);
            // The casts keep only the low 16 bits of each int, and the low 8 bits for rating.
            packer.writeShort((short) program.releaseYear);
            packer.writeShort((short) program.season);
            packer.writeShort((short) program.episode);
            // Always written, though readChannel reads it only from version 5.
            packer.writeShort((short) program.year);
            JsonStrings.writeString(packer, program.subtitle);
            JsonStrings.writeStringList(packer, (skip & 8) != 0 ? null : program.getActorsOrEmpty(), sb);
            packer.writeByte((byte) program.rating);
            JsonStrings.writeString(packer, (skip & 16) != 0 ? null : program.posterUrl);
            packer.writeDouble(program.ratingValue);
            JsonStrings.writeStringList(packer, (skip & 32) != 0 ? null : program.getSubtitlesOrEmpty(), sb);
            packer.writeInt(program.reserved);
            JsonStrings.writeString(packer, (skip & 64) != 0 ? null : program.description);
            JsonStrings.writeString(packer, (skip & 128) != 0 ? null : program.iconUrl);
            Map<String, String> extras = program.extras;
            // Null and empty maps both become nil, so either one reads back as null extras.
            if (extras == null || extras.isEmpty()) {
                packer.writeNil();
            } else {
                packer.writeMapSize(extras.size());
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    packer.writeString(entry.getKey());
                    packer.writeString(entry.getValue());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void writeChannelDefault(BufferWriter2 packer, EpgProgram program, StringBuilder sb, int mask) {
        // Bit 4 of mask gives writeChannel a fresh StringBuilder instead of sb; skip is 0, so
        // every field is written.
        writeChannel(packer, program, (mask & 4) != 0 ? new StringBuilder() : sb, 0);
    }

    public static byte[] serializeList(int responseCode, List list) {
        BufferWriter2 messagePacker;
        try {
            messagePacker = Buffers.newWriter();
        } catch (Exception e) {
            Clock.log(e, null);
            return new byte[0];
        }
        byte[] byteArray;
        try {
            // These two bytes come before the array header, so a reader must consume them before
            // the list.
            byte number0x7 = 0x7;
            messagePacker.writeFormatByte((byte) -61);
            messagePacker.writeByte(number0x7);
            messagePacker.writeArrayHeader(list.size());
            Iterator iterator = list.iterator();
            StringBuilder sb = new StringBuilder();
            while (iterator.hasNext()) {
                // responseCode serves as the skip mask, so its bits decide which fields every
                // program leaves out.
                writeChannel(messagePacker, (EpgProgram) iterator.next(), sb, responseCode);
            }
            byteArray = messagePacker.toByteArray();
        } catch (Throwable wrapper0) {
            try {
                // The writer is closed with the failure attached and the failure rethrown; an
                // Exception is then logged and turned into an empty array, while an Error escapes.
                Closeables.closeFinally(messagePacker, wrapper0);
                throw wrapper0;
            } catch (Exception e) {
                Clock.log(e, null);
                return new byte[0];
            }
        }
        // The bytes are taken before close, yet if close fails the caller still gets an empty
        // array rather than them.
        try {
            messagePacker.close();
            return byteArray;
        } catch (Exception e) {
            Clock.log(e, null);
            return new byte[0];
        }
    }

    public static EpgProgram readChannel(ByteReader unpacker, byte version) throws IOException {
        EpgProgram program = new EpgProgram();
        String separator = unpacker.readString();
        // Stored seconds are scaled back to milliseconds.
        long startTime = unpacker.readLong() * 1000L;
        long endTime = unpacker.readLong() * 1000L;
        program.separator = separator;
        program.startTime = startTime;
        program.endTime = endTime;
        String prefix = readString(unpacker);
        program.prefix = prefix == null ? "" : prefix;
        program.catchupId = readString(unpacker);
        program.genres = JsonStrings.readStringList(unpacker);
        program.tags = JsonStrings.readStringList(unpacker);
        program.releaseYear = unpacker.readShort();
        program.season = unpacker.readShort();
        program.episode = unpacker.readShort();
        // The version gates later fields: year from 5, reserved from 3 (or -1), description and
        // icon from 6, and extras from 7. Data must be read with the version whose fields it
        // holds.
        if (version >= 5) {
            program.year = unpacker.readShort();
        }
        program.subtitle = JsonStrings.readString(unpacker);
        program.actors = JsonStrings.readStringList(unpacker);
        program.rating = unpacker.readByte();
        program.posterUrl = JsonStrings.readString(unpacker);
        program.ratingValue = unpacker.readDouble();
        program.subtitles = JsonStrings.readStringList(unpacker);
        readReserved:
        {
            // version -1 stores the field only when the next value is an integer
            if (version == -1 && unpacker.hasNextValue()) {
                ValueType next = unpacker.getNextType();
                if (next == ValueType.NEVER_USED) {
                    throw new org.msgpack.core.MessageNeverUsedFormatException("Cannot convert NEVER_USED to ValueType");
                }
                // Under version -1, a non-integer value falls through to the version check, and
                // since -1 is below 3, reserved stays unset.
                if (next.kind == org.msgpack.value.ValueType.INTEGER) {
                    // Read as a long and cut to int.
                    program.reserved = (int) unpacker.readLong();
                    break readReserved;
                }
            }
            if (version >= 3) {
                program.reserved = (int) unpacker.readLong();
            }
        }
        if (version >= 6) {
            program.description = JsonStrings.readString(unpacker);
            program.iconUrl = JsonStrings.readString(unpacker);
        }
        if (version >= 7) {
            ValueType next = unpacker.getNextType();
            Map<String, String> extras = null;
            if (next == ValueType.NIL) {
                unpacker.readNil();
            } else {
                int size = unpacker.readMapSize();
                // An empty map yields null extras, one entry an immutable singleton map, and more
                // a HashMap sized at twice the count; arguments are evaluated left to right, so
                // each key is read before its value.
                if (size != 0) {
                    if (size == 1) {
                        extras = Collections.singletonMap(unpacker.readString(), unpacker.readString());
                    } else {
                        HashMap<String, String> map = new HashMap<>(size * 2);
                        extras = map;
                        for (int i = 0; i < size; i++) {
                            map.put(unpacker.readString(), unpacker.readString());
                        }
                    }
                }
            }
            program.extras = extras;
        }
        return program;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
