/*
 * Immutable bundle of the entry, its parent, its container mode and the optional primary and
 * secondary actions, built once and passed through menu building and posted actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiCallback {
    public final ChapterNode item;
    public final ChapterNode parent;
    public final ContainerType mode;
    public final Function0<Unit> primaryAction;
    public final Function0<Unit> secondaryAction;

    public UiCallback(ChapterNode item, ChapterNode parent, ContainerType mode, Function0<Unit> primary, Function0<Unit> secondary) {
        this.item = item;
        this.parent = parent;
        this.mode = mode;
        this.primaryAction = primary;
        this.secondaryAction = secondary;
    }
}
