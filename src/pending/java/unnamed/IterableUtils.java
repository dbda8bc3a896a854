package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class IterableUtils extends Checks {
    public static <T> int sizeOf(Iterable<? extends T> iterable, int defaultSize) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return defaultSize;
    }

    public static ArrayList flatten(Iterable iterable) {
        ArrayList list = new ArrayList<>();
        for (Iterable item : (Iterable<Iterable>) iterable) {
            ListSorter.addAll(list, item);
        }
        return list;
    }
}
