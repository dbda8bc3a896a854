/*
 * Holds protobuf-style helpers: a UTF-8 charset, a shared empty byte array, a long hash, and a
 * merge of two messages of the same runtime type.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoUtil {
    public static final Charset UTF_8;

    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        // The lookups that are not kept only check that these charsets resolve at class
        // initialization.
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low ones, e.g. 0x100000002 gives 2 ^ 1 = 3.
        return (int) (j ^ (j >>> 32));
    }

    public static ProtoBase2 mergeFrom2(Object obj1, Object obj2) {
        BaseApiClient builder = ((MessageDescriptor)obj1).getFields();
        MessageDescriptor msg2 = (MessageDescriptor) obj2;

        // Merging goes ahead only when obj2 is an instance of the builder prototype's class;
        // otherwise Errors.throwIllegalArgumentMessage is called.
        if (builder.prototype.getClass().isInstance(msg2)) {
            builder.mergeFrom((ProtoBase2) msg2);
            return builder.build();
        }
        Errors.throwIllegalArgumentMessage("mergeFrom(MessageLite) can only merge messages of the same type.");
        return null;
    }
}
