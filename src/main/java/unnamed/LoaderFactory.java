package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stream-provider factories (account to StreamProvider) of built-in provider kinds, picked by
 * kind. Kind 5 is the generated entry of ProviderType.Registry.buildProviders that always exists:
 * it has the same host lists as its premium twin (MappingFunction kind 4, the remote metadata
 * source on the first base address) and takes the same source on the other one. Kinds 2 to 4 are
 * not known here and throw.
 */
public final class LoaderFactory implements Function1 {
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object account) {
        switch (kind) {
            case 5:
                return new RemoteMetadataSource(true);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
