package unnamed;

import android.view.Display;

import java.util.List;

/**
 * Orders display modes by physical width, then height, then refreshRateDistance to targetRate (lower
 * first), then by refresh rate band.
 */
public final class RefreshRateComparator implements Function22 {
    public final double targetRate;

    public RefreshRateComparator(double targetRate) {
        this.targetRate = targetRate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Display.Mode mode = (Display.Mode) obj;
        Display.Mode mode2 = (Display.Mode) obj2;
        int physicalWidth = mode.getPhysicalWidth();
        int physicalWidth2 = mode2.getPhysicalWidth();
        if (physicalWidth < physicalWidth2) {
            return -1;
        }
        if (physicalWidth > physicalWidth2) {
            return 1;
        }
        int physicalHeight = mode.getPhysicalHeight();
        int physicalHeight2 = mode2.getPhysicalHeight();
        if (physicalHeight < physicalHeight2) {
            return -1;
        }
        if (physicalHeight > physicalHeight2) {
            return 1;
        }
        List<Integer> list = DisplayModeSwitcher.preferredModeIds;
        if (DisplayModeSwitcher.refreshRateDistance(mode.getRefreshRate(), this.targetRate) < DisplayModeSwitcher.refreshRateDistance(mode2.getRefreshRate(), this.targetRate)) {
            return -1;
        }
        if (DisplayModeSwitcher.refreshRateDistance(mode.getRefreshRate(), this.targetRate) > DisplayModeSwitcher.refreshRateDistance(mode2.getRefreshRate(), this.targetRate)) {
            return 1;
        }
        float refreshRate = mode.getRefreshRate();
        float refreshRate2 = mode2.getRefreshRate();
        // Rates whose rounded value is at least 50 sort before lower ones. Within that band rates
        // ascend; below it they descend. Example order: 50, 60, 30, 24.
        boolean highRate = FloatRounding.roundFloat(refreshRate) >= 50;
        if (highRate != (FloatRounding.roundFloat(refreshRate2) >= 50)) {
            return highRate ? -1 : 1;
        }
        if (highRate) {
            return Float.compare(refreshRate, refreshRate2);
        }
        return Float.compare(refreshRate2, refreshRate);
    }
}
