package unnamed;

import kotlin.Unit;

/**
 * The season and episode actions the VOD card hands its seasons controller (TaskRunnable2 kind
 * 18): kind 5 for a season, kind 28 for an episode. The controller of this copy keeps them but
 * never calls them, and their bodies are lost, so both kinds throw.
 */
public final class SeasonCardAction implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final int kind;
    public final HostFragment host;

    public SeasonCardAction(int kind, HostFragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke(Object item) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
