package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The stream-provider factories (account to StreamProvider) of five built-in provider kinds of
 * ProviderType.Registry, picked by kind. Which source each kind builds is not known here (the
 * kinds' names are hidden), so every kind throws.
 */
public final class SourceFactory implements Function1 {
    public final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object account) {
        throw new IllegalStateException("kind " + kind);
    }
}
