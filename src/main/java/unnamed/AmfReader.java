/*
 * Parses AMF-style typed values from a ParsableByteArray, reading one type marker byte per value
 * and recursing for containers. Strings are 16-bit length-prefixed; objects (3) run until the end
 * marker; ECMA arrays (8) and strict arrays (10) carry a 32-bit count; dates (11) are a double
 * plus two extra bytes. Every read advances the shared buffer position, so callers must start
 * exactly at a marker.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfReader extends TagReaderBase {
    public AmfReader(SampleTrackOutput sampleTrackOutput) {
        super(sampleTrackOutput);
    }

    // Reads one value whose kind is given by the type marker
    public static Serializable readValue(int type, ParsableByteArray in) {
        if (type == 0) {
            // The eight bytes come back as a big-endian long, and their bits are taken as an IEEE
            // 754 double.
            return Double.valueOf(Double.longBitsToDouble(in.readLong()));
        } else if (type == 1) {
            // Only a byte equal to 1 counts as true; 0, 2 and 255 all give false.
            return in.readUnsignedByte() == 1;
        } else if (type == 2) {
            return readString(in);
        } else if (type == 3) {
            HashMap hashMap = new HashMap();
            // Entries run until the end marker 9
            while (true) {
                String readString = readString(in);
                int nextType = in.readUnsignedByte();
                // The key read just before the end marker is dropped.
                if (nextType == 9) {
                    return hashMap;
                }
                hashMap.put(readString, readValue(nextType, in));
            }
        } else if (type == 8) {
            return readMap(in);
        } else {
            if (type == 10) {
                int count = in.readInt();
                ArrayList<Object> arrayList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    arrayList.add(readValue(in.readUnsignedByte(), in));
                }
                return arrayList;
            } else if (type != 11) {
                // Markers with no branch give null and consume no payload bytes.
                return null;
            } else {
                // The double holds milliseconds and is cut to a long, so 1.5E12 becomes
                // 1500000000000L.
                Date date = new Date((long) Double.longBitsToDouble(in.readLong()));
                in.skipBytes(2);
                return date;
            }
        }
    }

    public static HashMap<String, Object> readMap(ParsableByteArray byteBuf) {
        int count = byteBuf.readInt();
        HashMap<String, Object> hashMap = new HashMap<>();
        for (int i = 0; i < count; i++) {
            hashMap.put(readString(byteBuf), readValue(byteBuf.readUnsignedByte(), byteBuf));
        }
        return hashMap;
    }

    /**
     * Example: bytes 00 03 61 62 63 give "abc" and move the position by five. The bytes are
     * decoded with the platform default charset, straight from the backing array.
     */
    public static String readString(ParsableByteArray byteBuf) {
        int length = byteBuf.readUnsignedShort();
        byte[] bArr = byteBuf.getData();
        int position = byteBuf.getPosition();
        byteBuf.skipBytes(length);
        return new String(bArr, position, length);
    }
}
