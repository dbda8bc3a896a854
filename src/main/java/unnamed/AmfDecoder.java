/*
 * Decodes values in the AMF0 binary format from a ParsableByteArray, where a one-byte type marker
 * precedes each value. readValue switches on the marker and calls itself again for the nested
 * values of objects and strict arrays. readEcmaArray and readString are the entry points for keyed
 * arrays and length-prefixed strings. The decoding methods are static and keep no state between
 * calls; the instance only passes its TrackOutput to AmfBase.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends AmfBase {
    public long position;
    public long[] ticks;
    public long[] offsets;

    // Reads one value for the given type marker; unknown markers yield null.
    public static Serializable readValue(int type, ParsableByteArray data) {
        // Multi-byte reads are big-endian, so marker 0 reads eight bytes as an IEEE double, and
        // marker 1 is true only when its byte is exactly 1 (a byte of 2 gives false). Values whose
        // marker is not handled come back as null and are dropped from the enclosing map or list.
        Serializable result;
        switch (type) {
            case 0:
                result = Double.longBitsToDouble(data.readLong());
                break;
            case 1:
                result = data.readUnsignedByte() == 1;
                break;
            case 2:
                result = readString(data);
                break;
            case 3:
                HashMap<String, Object> properties = new HashMap<>();
                while (true) {
                    // The key is read before the type byte, so the end marker 9 also consumes a
                    // key slot (normally a zero-length string) before the loop stops.
                    String key = readString(data);
                    int valueType = data.readUnsignedByte();
                    // Marker 9 ends the object.
                    if (valueType == 9) {
                        result = properties;
                        break;
                    } else {
                        Serializable value = readValue(valueType, data);
                        if (value != null) {
                            properties.put(key, value);
                        }
                    }
                }
                break;
            case 8:
                result = readEcmaArray(data);
                break;
            case 10:
                // The element count is a signed 32-bit int; each element carries its own type
                // marker.
                int count = data.readInt();
                ArrayList<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; ++i) {
                    Serializable value = readValue(data.readUnsignedByte(), data);
                    if (value != null) {
                        list.add(value);
                    }
                }
                result = list;
                break;
            case 11:
                // The double holds milliseconds and is truncated to a long; the two-byte time-zone
                // field that follows is skipped.
                result = new Date((long) Double.longBitsToDouble(data.readLong()));
                data.skipBytes(2);
                break;
            default:
                result = null;
        }
        return result;
    }

    public static HashMap<String, Object> readEcmaArray(ParsableByteArray data) {
        // A count of 0 returns an empty map without reading further.
        int count = data.readInt();
        HashMap<String, Object> contentValues = new HashMap<>(count);
        for (int i = 0; i < count; ++i) {
            String key = readString(data);
            Serializable value = readValue(data.readUnsignedByte(), data);
            if (value != null) {
                contentValues.put(key, value);
            }
        }
        return contentValues;
    }

    public static String readString(ParsableByteArray data) {
        // A two-byte unsigned length of 0 to 65535 comes first; the bytes after it are turned into
        // a String with the platform default charset and the read position moves past them.
        int length = data.readUnsignedShort();
        int position = data.getPosition();
        data.skipBytes(length);
        return new String(data.getData(), position, length);
    }

    public AmfDecoder(TrackOutput output) {
        super(output);
    }
}
