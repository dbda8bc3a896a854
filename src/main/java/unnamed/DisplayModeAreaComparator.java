/*
 * Orders display modes by physical pixel area, height times width, in ascending order. For
 * example, 1920x1080 (2073600) sorts before 3840x2160 (8294400), and equal areas compare as 0.
 */
package unnamed;

import android.view.Display;

import java.util.Comparator;

public final class DisplayModeAreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Display.Mode mode = Strings.asDisplayMode(first);
        int area = mode.getPhysicalHeight() * mode.getPhysicalWidth();
        Display.Mode otherMode = Strings.asDisplayMode(second);
        return Integer.compare(area, otherMode.getPhysicalHeight() * otherMode.getPhysicalWidth());
    }
}
