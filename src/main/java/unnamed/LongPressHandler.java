package unnamed;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/** A long press on the player surface. Kind 20: the VOD player opens its menu, as the MENU key does. */
public final class LongPressHandler implements Function0 {
    public final int kind;
    public final Object target;

    public LongPressHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                return ((VodPlayPresenter) target).processAction(KeyCode.MENU);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
