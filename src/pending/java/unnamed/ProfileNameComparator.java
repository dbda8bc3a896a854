package unnamed;

import java.util.Comparator;

/**
 * Compares the b fields of two yy2 values as strings. Any other element type fails with
 * ClassCastException.
 */
public final class ProfileNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return m21.r((String) ((yy2) t).b, (String) ((yy2) t2).b);
    }
}
