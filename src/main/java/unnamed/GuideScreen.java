package unnamed;

import android.app.Activity;

/** Opens the TV guide screen at an item (ActionRunner kind 28). */
public final class GuideScreen {
    private GuideScreen() {
    }

    public static void open(ProgramGuide guide, Activity activity, GuideItem item, boolean focus, int mask) {
        throw new IllegalStateException("GuideScreen.open is lost in this copy");
    }
}
