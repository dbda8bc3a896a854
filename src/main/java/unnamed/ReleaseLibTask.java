package unnamed;

import kotlin.Unit;

import org.videolan.libvlc.LibVLC;

/** Gives back a hold on a LibVLC the VLC engine no longer uses, on the main thread. */
public final class ReleaseLibTask implements Function0<Unit> {
    public final int kind;
    public final LibVLC library;

    public ReleaseLibTask(int kind, LibVLC library) {
        this.kind = kind;
        this.library = library;
    }

    @Override
    public final Unit invoke() {
        library.release();
        return Unit.INSTANCE;
    }
}
