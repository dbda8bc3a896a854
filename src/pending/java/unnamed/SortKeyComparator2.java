package unnamed;

import java.util.Comparator;

public final class SortKeyComparator2 implements Comparator {
    public final Listener$KeyComparator keyComparator = new Listener$KeyComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        FormatHolder2 formatHolder2Left = (FormatHolder2) obj;
        FormatHolder2 formatHolder2Right = (FormatHolder2) obj2;

        Listener left = formatHolder2Left.listener;
        Listener right = formatHolder2Right.listener;
        return keyComparator.compare(left, right);
    }
}
