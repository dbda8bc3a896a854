package unnamed;

import kotlin.Unit;

/**
 * The "also in the library" checkbox row of LibraryChecklistAction, by kind: 16 flips the shared
 * flag (the row's check mark is drawn from the same holder). Any other kind throws.
 */
public final class LibraryActionDispatch implements Function0 {
    public final int kind;
    public final BooleanHolder state;

    public LibraryActionDispatch(int kind, BooleanHolder state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            this.state.value = !this.state.value;
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
