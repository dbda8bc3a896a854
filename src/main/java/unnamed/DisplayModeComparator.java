/*
 * Orders Display.Mode values by physical width × height × refresh rate, compared as floats through
 * ComparableUtils.compareValues. For example, 1920×1080 at 60 Hz scores 124,416,000, which sorts
 * below 3840×2160 at 30 Hz at 248,832,000.
 */
package unnamed;

import android.view.Display;

import java.util.Comparator;

public final class DisplayModeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj_2) {
        Display.Mode mode = (Display.Mode) obj;
        int height_1 = mode.getPhysicalHeight();
        float area_1 = mode.getPhysicalWidth() * height_1;
        Float f = mode.getRefreshRate() * area_1;
        Display.Mode mode_2 = (Display.Mode) obj_2;
        int height_2 = mode_2.getPhysicalHeight();
        float area_2 = mode_2.getPhysicalWidth() * height_2;
        return ComparableUtils.compareValues(f, mode_2.getRefreshRate() * area_2);
    }
}
