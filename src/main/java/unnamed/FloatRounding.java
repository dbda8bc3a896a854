package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import kotlin.math.MathKt;

/** Rounding to the nearest int (kotlin.math.roundToInt), the null check of array-backed immutable lists, and the top-level type of a MIME type. */
public class FloatRounding {
    protected FloatRounding() {
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int round(Double value) {
        return MathKt.roundToInt(value.doubleValue());
    }

    public static int roundFloat(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundDouble(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static String getMediaType(String mimeType) {
        return mimeType == null || mimeType.indexOf('/') < 0 ? "" : mimeType.substring(0, mimeType.indexOf('/'));
    }

    /** Throws a NullPointerException naming the first null element. */
    public static Object[] checkNoNulls(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    /** Whether the first length bytes are well-formed UTF-8. */
    public static boolean isValidUtf8(int length, byte[] bytes) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, 0, length));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
