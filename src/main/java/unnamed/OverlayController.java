package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player's list overlay (ActionRunner kind 26 hides it and resets its list controllers after
 * a track switch). Nothing makes one in this copy; hiding it is lost.
 */
public final class OverlayController {
    public final Menu menu = new Menu();

    public final void hide() {
        throw new IllegalStateException("OverlayController.hide is lost in this copy");
    }

    public static final class Menu {
        public final Lists lists = new Lists();
    }

    public static final class Lists {
        public final Map<Integer, DpadListController<Object>> controllers = new LinkedHashMap<>();
    }
}
