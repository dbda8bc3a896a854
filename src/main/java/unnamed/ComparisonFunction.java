/*
 * Compares two Display.Mode values so a sort puts larger modes first: greater physical width, then
 * greater height, then higher refresh rate. For example, 3840 wide comes before 1920, and equal
 * modes give 0.
 */
package unnamed;

import android.view.Display;

public final class ComparisonFunction implements Function22 {
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        final Display.Mode mode1 = (Display.Mode) obj1;
        final Display.Mode mode2 = (Display.Mode) obj2;
        return
                mode1.getPhysicalWidth() > mode2.getPhysicalWidth() ? -1
                : mode1.getPhysicalWidth() < mode2.getPhysicalWidth() ? 1
                : mode1.getPhysicalHeight() > mode2.getPhysicalHeight() ? -1
                : mode1.getPhysicalHeight() < mode2.getPhysicalHeight() ? 1
                : mode1.getRefreshRate() > mode2.getRefreshRate() ? -1
                : mode1.getRefreshRate() < mode2.getRefreshRate() ? 1
                : 0;
    }
}
