package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The popup menus of the player (LongClickHandler2: a long press on a panel button). The menu
 * such a press opened is not in this copy: show throws.
 */
public final class PopupHelper {
    /** The popup menus open now; nothing in this copy adds one. */
    public static final List activeMenus = new ArrayList();

    private PopupHelper() {
    }

    public static void show(PlayerState owner, Function0 builder) {
        throw new IllegalStateException("PopupHelper.show is lost in this copy");
    }
}
