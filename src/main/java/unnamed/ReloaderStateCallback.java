package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: the "fix" button of a failed provider reload report (MultiActionFunction kind 2
 * gives kind 0), shown only when the reload has an onFinish hook, which no caller sets. Its body
 * is lost: every kind throws.
 */
public final class ReloaderStateCallback implements Function1 {
    public final ProviderReloader reloader;
    public final EpgState state;
    public final int kind;

    public ReloaderStateCallback(ProviderReloader reloader, EpgState state, int kind) {
        this.reloader = reloader;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object activity) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
