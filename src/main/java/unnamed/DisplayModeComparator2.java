/*
 * Orders display modes by one score, physical height times 100 plus refresh rate. For example,
 * 1080 lines at 60 Hz score 108060.
 */
package unnamed;

import android.view.Display;

import java.util.Comparator;

public final class DisplayModeComparator2 implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Display.Mode mode1 = Joiner.asDisplayMode(a);
        float f1 = mode1.getRefreshRate() + (mode1.getPhysicalHeight() * 100);
        Display.Mode mode2 = Joiner.asDisplayMode(b);
        return ComparableUtils.compareValues(f1, mode2.getRefreshRate() + (mode2.getPhysicalHeight() * 100));
    }
}
