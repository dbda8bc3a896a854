/*
 * Array helpers for searching, dropping nulls, joining, reversing in place and converting to
 * lists, each a standalone static method over the array it receives. The search helpers scan
 * linearly from index 0 and stop at the first match. filterNotNull and listOfNotNull both delegate
 * to nonNullList, and join forwards to joinInts.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ArrayUtils extends Ints {
    /**
     * Returns true when v occurs anywhere in receiver, and false for an empty array. found holds
     * the first matching index or -1, and only its sign decides the result.
     */
    public static boolean containsInt(int v, int[] receiver) {
        int found;
        int len = receiver.length;
        int index = 0;
        while (true) {
            if (index >= len) {
                found = -1;
                break;
            } else if (v == receiver[index]) {
                found = index;
                break;
            } else {
                index++;
            }
        }
        return found >= 0;
    }

    /**
     * Same scan as containsInt for chars: for receiver {'a','b'} and v 'b', found becomes 1 and
     * the result is true.
     */
    public static boolean containsChar(char[] receiver, char v) {
        int found;
        int len = receiver.length;
        int index = 0;
        while (true) {
            if (index >= len) {
                found = -1;
                break;
            } else if (v == receiver[index]) {
                found = index;
                break;
            } else {
                index++;
            }
        }
        return found >= 0;
    }

    /**
     * Relies on indexOf, so a null el matches a null slot and any other value matches by equals.
     */
    public static <T> boolean contains(T[] receiver, T el) {
        return indexOf(receiver, el) >= 0;
    }

    /**
     * Builds a new ArrayList of the non-null elements in their original order; an empty or
     * all-null input gives an empty list.
     */
    public static <T> List<T> nonNullList(T... receiver) {
        ArrayList<T> arr = new ArrayList<>();
        for (T e : receiver) {
            if (e != null) {
                arr.add(e);
            }
        }
        return arr;
    }

    /**
     * Out-of-range indexes, negative ones included, yield null instead of throwing, so a null
     * result can mean either a bad index or a stored null.
     */
    public static Object getOrNull(int index, Object[] receiver) {
        if (index >= 0 && index < receiver.length) {
            return receiver[index];
        }
        return null;
    }

    /**
     * Null is matched by identity and any other value by el.equals, so stored elements are never
     * asked to compare themselves; the first match wins and -1 means none.
     */
    public static <T> int indexOf(T[] receiver, T el) {
        int index = 0;
        if (el == null) {
            int len = receiver.length;
            for (; index < len; index++) {
                if (receiver[index] == null) {
                    return index;
                }
            }
        } else {
            int len = receiver.length;
            for (; index < len; index++) {
                if (el.equals(receiver[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    public static String joinInts(String separator, int[] values) {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (int value : values) {
            // The separator goes before every element except the first: values {1, 2, 3} with ", "
            // give "1, 2, 3", and an empty array gives an empty string.
            if (++count > 1) {
                builder.append(separator);
            }
            builder.append(String.valueOf(value));
        }
        builder.append("");
        return builder.toString();
    }

    public static String joinBytes(byte[] receiver, String separator, Function1 transform) throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (byte b : receiver) {
            if (++count > 1) {
                builder.append(separator);
            }
            // transform must return a CharSequence for each byte; any other result fails the cast
            // with ClassCastException.
            builder.append((CharSequence) transform.invoke(Byte.valueOf(b)));
        }
        builder.append("");
        return builder.toString();
    }

    public static void reverse(byte[] receiver) {
        // lastIndex is the last left-hand index to swap: length 5 gives 1, so pairs (0,4) and
        // (1,3) swap and the middle stays put; length 0 or 1 gives -1 and nothing changes.
        int lastIndex = receiver.length / 2 - 1;
        if (lastIndex >= 0) {
            int k = receiver.length - 1;
            int i = 0;
            while (true) {
                byte tmp = receiver[i];
                receiver[i] = receiver[k];
                receiver[k] = tmp;
                k--;
                if (i == lastIndex) {
                    return;
                }
                i++;
            }
        }
    }

    public static List<Integer> toIntList(int[] receiver) {
        // Sizes 0 and 1 return fixed library lists that reject changes; only two or more values
        // produce a fresh, mutable ArrayList.
        switch (receiver.length) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(receiver[0]);
            default:
                ArrayList<Integer> result = new ArrayList<>(receiver.length);
                for (int value : receiver) {
                    result.add(Integer.valueOf(value));
                }
                return result;
        }
    }

    public static <T> List<T> toList(T[] receiver) {
        switch (receiver.length) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(receiver[0]);
            default:
                // Arrays.copyOf detaches the list from the caller's array, and Arrays.asList makes
                // it fixed-size: set works, but add and remove throw.
                return Arrays.asList(Arrays.copyOf(receiver, receiver.length));
        }
    }

    public static <T> List<T> filterNotNull(T[] receiver) {
        return nonNullList(receiver);
    }

    public static <T> List<T> listOfNotNull(T[] receiver) {
        return nonNullList(receiver);
    }

    public static String join(String separator, int[] values) {
        return joinInts(separator, values);
    }
}
