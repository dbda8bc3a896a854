/*
 * Helpers the media code shares: cached platform values, a CRC-32 lookup table filled once in the
 * static block, null-safe comparisons, range clamps, floor and ceiling binary searches,
 * codec-string filtering, PCM frame sizes and a growing inflate routine. The methods keep no state
 * between calls; only the constants are shared, and the table is complete before any method can
 * run.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Platform values and small array, number and codec helpers shared by the media code.
 */
public final class Defaults {
    /**
     * The ten int constants from here to DEFAULT_VALUE all hold the same SDK level, so every name
     * reads the same value.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int sdkLevel = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    public static final int apiLevel = SDK_INT;
    public static final int level = SDK_INT;
    public static final int version = SDK_INT;
    public static final int VERSION = SDK_INT;
    public static final int defaultValue = SDK_INT;
    public static final int DEFAULT_VALUE = SDK_INT;
    public static final String MODEL = Build.MODEL;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * The same zero-length instance as EMPTY_BYTES, so the two are equal by reference.
     */
    public static final byte[] DEFAULT_BYTES = EMPTY_BYTES;
    /** CRC-32 table, most significant bit first (polynomial 0x04C11DB7). */
    public static final int[] crc32Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // The byte starts in the top eight bits and is shifted left eight times, with the
            // polynomial XORed in whenever the top bit falls out; for i = 1, 0x01000000 takes
            // seven shifts to reach the top bit and the eighth yields 0x04C11DB7.
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            crc32Table[i] = crc;
        }
    }

    private Defaults() {}

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean contains(Object[] items, Object item) {
        // Objects.equals lets a null item match a null element; an empty array gives false.
        for (Object o : items) {
            if (Objects.equals(o, item)) {
                return true;
            }
        }
        return false;
    }

    /** The four characters of a box or track type packed big-endian into an int, e.g. "vide". */
    public static int fourCc(String string) {
        int result = 0;
        for (int i = 0; i < string.length(); i++) {
            // Each character takes eight bits: "vide" gives 0x76696465, and characters past the
            // fourth shift the first ones out of the int.
            result = (result << 8) | string.charAt(i);
        }
        return result;
    }

    public static int clamp(int value, int min, int max) {
        // When min exceeds max the result is min.
        return Math.max(min, Math.min(value, max));
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long l(long value, long min, long max) {
        return constrain(value, min, max);
    }

    public static int ceilDivide(int numerator, int denominator) {
        // Rounds up for positive arguments: 10 and 4 give (10 + 3) / 4 = 3.
        return (numerator + denominator - 1) / denominator;
    }

    public static <T> T[] truncate(int length, T[] items) {
        return Arrays.copyOf(items, length);
    }

    /** value * multiplier / divisor without overflowing where the factors allow it. */
    public static long scaleLargeValue(long value, long multiplier, long divisor) {
        // When one factor divides the other exactly, only integer division or multiplication is
        // used: 5000 * 1000 / 1000000 becomes 5000 / 1000 = 5. Otherwise the ratio is taken as a
        // double, which loses precision for large values.
        if (divisor >= multiplier && (divisor % multiplier) == 0) {
            return value / (divisor / multiplier);
        } else if (divisor < multiplier && (multiplier % divisor) == 0) {
            return value * (multiplier / divisor);
        } else {
            return (long) (value * ((double) multiplier / divisor));
        }
    }

    /** Index of the last element below value (or equal to it, when inclusive); -1 when none. */
    public static int binarySearchFloor(int value, int[] array) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // A miss encodes the insertion point p as -(p + 1); -(index + 2) turns it into p - 1,
            // the last element below value, or -1 when value is below every element.
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {}
        }
        return index;
    }

    /** Index of the first of the elements equal to value, else of the last element below it; with stayInBounds at least 0. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {}
            // The walk stops just below the run of equal elements and this steps back onto its
            // first one; for {1, 3, 3, 5}, value 3 gives 1 and value 4 gives 2.
            index++;
        }
        // A value below every element gives -1, which stayInBounds raises to 0.
        return stayInBounds ? Math.max(0, index) : index;
    }

    public static <T extends Comparable<? super T>> int binarySearchFloor(List<? extends Comparable<? super T>> list, T value, boolean stayInBounds) {
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && list.get(index).compareTo(value) == 0) {}
            index++;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        return binarySearchFloor(array, value, stayInBounds);
    }

    public static <T extends Comparable<? super T>> int floorIndex(List<? extends Comparable<? super T>> list, T value, boolean stayInBounds) {
        return binarySearchFloor(list, value, stayInBounds);
    }

    /** Index of the first element after value (of the last one equal to it, when inclusive); array.length when none. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // Without a match, ~index is the insertion point: the first element greater than
            // value, or array.length.
            return ~index;
        }
        while (++index < array.length && array[index] == value) {}
        // After the walk, index is one past the last equal element: for {1, 3, 3, 5} and value 3
        // it is 3, and inclusive gives 2.
        return inclusive ? index - 1 : index;
    }

    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        // Uses the calling thread's looper when it has one, else the main looper, so a thread
        // without a looper can still make a handler.
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** The codecs of the given track type (C.TRACK_TYPE_AUDIO 1, C.TRACK_TYPE_VIDEO 2) joined by commas, or null. */
    public static String codecsOfType(int trackType, String codecs) {
        if (TextUtils.isEmpty(codecs)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // The pattern absorbs spaces around each comma, and limit -1 keeps empty pieces, which
        // match no track type; "avc1.64001f, mp4a.40.2" with type 2 gives "avc1.64001f".
        for (String codec : codecs.trim().split("(\\s*,\\s*)", -1)) {
            if (MimeTypes.getTrackTypeOfCodec(codec) == trackType) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(codec);
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    public static int countCodecsOfType(int trackType, String codecs) {
        int count = 0;
        if (!TextUtils.isEmpty(codecs)) {
            for (String codec : codecs.trim().split("(\\s*,\\s*)", -1)) {
                if (MimeTypes.getTrackTypeOfCodec(codec) == trackType) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Linear PCM encodings (C.ENCODING_PCM_*). */
    public static boolean isValidEncoding(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 0x10000000 || encoding == 0x20000000
                || encoding == 0x30000000 || encoding == 4;
    }

    public static boolean isPassthroughEncoding(int encoding) {
        // Every value outside the list above counts as passthrough.
        return !isValidEncoding(encoding);
    }

    public static int computeBytesPerFrame(int encoding, int channelCount) {
        // Bytes per frame are bytes per sample times channels: encoding 2 with two channels gives
        // 4. Any unlisted encoding throws.
        switch (encoding) {
            case 3:
                return channelCount;
            case 2:
            case 0x10000000:
                return channelCount * 2;
            case 0x20000000:
                return channelCount * 3;
            case 4:
            case 0x30000000:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** Inflates input's remaining bytes into output; false when the data is not valid deflate data. */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] outputData = output.getData();
        // The existing output array is reused when it can hold at least the compressed size;
        // otherwise a new one twice that size is made.
        if (outputData.length < input.bytesLeft()) {
            outputData = new byte[2 * input.bytesLeft()];
        }
        inflater.setInput(input.getData(), input.getPosition(), input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.length - outputSize);
                if (inflater.finished()) {
                    output.reset(outputData, outputSize);
                    return true;
                }
                // Truncated input or a preset dictionary is reported as failure instead of looping
                // without progress.
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                // A full buffer is doubled, and inflation resumes where it stopped.
                if (outputSize == outputData.length) {
                    outputData = Arrays.copyOf(outputData, outputData.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Resetting in finally leaves the inflater reusable after every path, including the
            // exception.
            inflater.reset();
        }
    }
}
