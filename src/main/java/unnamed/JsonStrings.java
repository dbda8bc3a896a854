/*
 * MessagePack write and read helpers for strings and string lists. A null or empty value is
 * written as nil and reads back as null, and a list travels as one pipe-joined string.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class JsonStrings {
    public static void writeStringList(MessagePacker2 writer, List list, StringBuilder tempSb) throws IOException {
        if (list == null || list.isEmpty()) {
            writer.writeNil();
            return;
        }
        // The caller's builder is cleared and reused; for example, ["a","b"] is written as "a|b".
        tempSb.setLength(0);
        CollectionUtils.joinTo(list, tempSb, "|", "", "", null);
        writer.writeString(tempSb.toString());
    }

    public static void writeString(MessagePacker2 writer, String str) throws IOException {
        if (str == null || str.length() == 0) {
            writer.writeNil();
        } else {
            writer.writeString(str);
        }
    }

    public static List readStringList(ByteReader reader) throws IOException {
        if (reader.peekType() == ValueType.NIL) {
            reader.readNil();
            return null;
        }
        String data = reader.readString();
        // Splitting on "|" reverses writeStringList, so a list element that itself contains a pipe
        // reads back as several elements.
        List parts = StringUtils.split(data, new String[]{"|"}, 0, 6);
        return parts;
    }

    public static String readString(ByteReader reader) throws IOException {
        if (reader.peekType() == ValueType.NIL) {
            reader.readNil();
            return null;
        }
        return reader.readString();
    }
}
