/*
 * Computes encoded byte counts for varints, tags, strings and length-prefixed messages. Every
 * method is static. Only messageSizeWithTag has a side effect: it stores a computed size on the
 * message.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class VarintSizer {
    public static final Logger logger = Logger.getLogger(VarintSizer.class.getName());

    public static final boolean unsafeEnabled = UnsafeSupport.available;
    public ByteOutput output;

    public VarintSizer() {}

    public static int varint32Size(int x) {
        // The masks test for bits above 7, 14, 21 and 28. For example, 300 has a bit above 7 but
        // none above 14, so it takes 2 bytes. Any negative int takes 5.
        if ((x & 0xFFFFFF80) == 0) return 1;
        if ((x & 0xFFFFC000) == 0) return 2;
        if ((x & 0xFFE00000) == 0) return 3;
        if ((x & 0xF0000000) == 0) return 4;
        return 5;
    }


    public static int varint64Size(long v) {
    if ((v & (0xFFFFFFFFFFFFFF80L)) == 0) {
      return 1;
    }

    // A negative long has its top bit set, so it needs the full 10 bytes.
    if (v < 0) {
      return 10;
    }

    // Starts from 2 bytes and adds bytes for bits at or above 35, 21 and 14. For example, 20000
    // passes only the last test, giving 3.
    int result = 2;
    if ((v & (0xFFFFFFF800000000L)) != 0) {
      result += 4;
      v >>>= 28;
    }
    if ((v & (0xFFFFFFFFFFE00000L)) != 0) {
      result += 2;
      v >>>= 14;
    }
    if ((v & (0xFFFFFFFFFFFFC000L)) != 0) {
      result += 1;
    }
    return result;
  }


    @Deprecated
    public static int messageSizeWithTag(int fieldNumber, MessageDescriptor value, SizeSchema schema) {
        // The tag size is counted twice and no length prefix is added. The schema computes the
        // body size only when cachedSize is -1, and that result is then cached.
        int tagSize = VarintSizer.varint32Size(fieldNumber << 3);
        int size = tagSize + tagSize;

        SizedMessage message = (SizedMessage) value;
        int serializedSize = message.cachedSize();
        if (serializedSize == -1) {
            serializedSize = schema.serializedSize(message);
            message.setCachedSize(serializedSize);
        }

        return size + serializedSize;
    }

    public static int int32Size(int v) {
        // A negative value is sized at 10 bytes, the length of a sign-extended 64-bit varint.
        return v >= 0 ? VarintSizer.varint32Size(v) : 10;
    }

    public static int stringSize(String s) {
        int length;
        try {
            length = Utf8Lengths.encodedLength(s);
        } catch (InvalidUtf8Exception ex) {
            // This path is taken when encodedLength rejects the string. The JDK's UTF-8 byte count
            // is used instead.
            byte[] bytes = s.getBytes(ProtoUtil.UTF_8);
            length = bytes.length;
        }

        // The length prefix plus the bytes; for example, "abc" gives 1 + 3 = 4.
        int prefix = VarintSizer.varint32Size(length);
        return prefix + length;
    }

    public static int tagSize(int fieldNumber) {
        // Shifting the field number past the three wire-type bits means field 16 gives 128, which
        // is a 2-byte tag.
        return VarintSizer.varint32Size(fieldNumber << 3);
    }

    public VarintSizer(int i) {}
}
