package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Session;

/** Picks the running recording sessions of one provider. */
public final class ProviderPredicate implements Function1 {
    public final int providerId;
    public final int kind;

    public ProviderPredicate(int providerId, int kind) {
        this.providerId = providerId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Session) obj).id == this.providerId;
    }
}
