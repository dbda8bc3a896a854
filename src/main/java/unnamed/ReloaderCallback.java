package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: the "categories" button of a provider reload report that looks like a duplicate
 * source (MultiActionFunction kind 2 gives kind 0), told the activity. What it opens is lost:
 * every kind throws.
 */
public final class ReloaderCallback implements Function1 {
    public final int kind;
    public final ProviderReloader reloader;

    public ReloaderCallback(int kind, ProviderReloader reloader) {
        this.kind = kind;
        this.reloader = reloader;
    }

    @Override
    public final Object invoke(Object activity) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
