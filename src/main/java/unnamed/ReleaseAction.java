/*
 * Function0 whose type selects the action: 0 releases the LibVLC target, and any other value
 * clears the player of a MediaSessionHelper target. The target must match the type or the cast
 * throws; both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import org.videolan.libvlc.LibVLC;

public final class ReleaseAction implements Function0 {
    public final int type;
    public final Object target;

    public ReleaseAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((LibVLC) this.target).release();
                return Unit.INSTANCE;
            default:
                ((MediaSessionHelper) this.target).setPlayer(null);
                return Unit.INSTANCE;
        }
    }
}
