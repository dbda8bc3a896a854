package unnamed;

import kotlin.Unit;

/**
 * A callback that takes the LibVLC made in the background and does nothing more: the VLC engine
 * asks for the library as soon as it is built, and VlcRuntime keeps it for the playback that
 * follows.
 */
public final class ActionDispatcher1 implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final int kind;

    public ActionDispatcher1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object library) {
        return Unit.INSTANCE;
    }
}
