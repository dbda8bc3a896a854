package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function1 whose work is picked by kind. Kind 28 makes the stream provider of a plain playlist
 * account (ProviderFactory's "_playlist" type): a playlist source with every default. The other
 * kinds' bodies are not known here and throw.
 */
public final class ItemHandler implements Function1 {
    public final int kind;

    public ItemHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 28:
                return new PlaylistSource2(null, null, null, 15);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
