package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The reader of one two-character chunk of a report server's status reply (LambdaDispatcher2
 * kind 9). The reply's format is hidden in this copy: no chunk is read, so no reply passes.
 */
public final class ChunkDecoder implements Function1 {
    public final int kind;

    public ChunkDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object chunk) {
        throw new IllegalStateException("ChunkDecoder kind " + this.kind + " is lost in this copy");
    }
}
