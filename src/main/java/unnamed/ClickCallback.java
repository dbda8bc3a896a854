package unnamed;

import kotlin.Unit;

/** Applying the folders' mass-hide list (kind 16) runs the caller's change callback, when there is one. */
public final class ClickCallback implements Function0<Unit> {
    public final int kind;
    public final Function0 onChanged;

    public ClickCallback(int kind, Function0 onChanged) {
        this.kind = kind;
        this.onChanged = onChanged;
    }

    @Override
    public final Unit invoke() {
        if (this.onChanged != null) {
            this.onChanged.invoke();
        }
        return Unit.INSTANCE;
    }
}
