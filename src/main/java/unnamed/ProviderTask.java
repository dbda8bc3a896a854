package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Work TaskRunner5 (case 0) posts when a playlist is current, with a block to run (kind 1, block
 * InitValueProvider 0: nothing). What kind 1 does before the block is lost in this copy: it throws.
 */
public final class ProviderTask implements Function0 {
    public final Function0 block;
    public final int kind;

    public ProviderTask(Function0 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
