package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 9: reads a playlist straight from its URL through the source, as accounts that can't
 * self-update are read (PlaylistSource2.openLocalReader opens them the same way).
 */
public final class HostReader implements Function1 {
    public final int kind;
    public final PlaylistSource2 source;

    public HostReader(int kind, PlaylistSource2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object url) {
        return this.source.openReader((String) url);
    }
}
