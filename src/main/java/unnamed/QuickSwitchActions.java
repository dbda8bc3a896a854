package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * The player commands that move the quick-switch selection (channel up and down). Any other command
 * first commits the channel the quick switch has selected (PlayerKeyHandler.runAction).
 */
public final class QuickSwitchActions {
    public static final Set<KeyCode> keepOpen = EnumSet.of(KeyCode.NEXT, KeyCode.PREVIOUS);
}
