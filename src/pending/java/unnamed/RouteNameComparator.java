package unnamed;

import androidx.mediarouter.media.l$g;

import java.util.Comparator;

public final class RouteNameComparator implements Comparator<l$g> {
    public static final RouteNameComparator INSTANCE = new RouteNameComparator();

    @Override
    public final int compare(l$g lhs, l$g rhs) {
        return lhs.d.compareToIgnoreCase(rhs.d);
    }
}
