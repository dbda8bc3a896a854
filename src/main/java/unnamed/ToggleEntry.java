package unnamed;

import kotlin.Unit;

/** A switch item of a settings sheet: onChange runs when it is toggled. */
public final class ToggleEntry {
    public final Function0<Unit> onChange;

    public ToggleEntry(Function0<Unit> onChange) {
        this.onChange = onChange;
    }
}
