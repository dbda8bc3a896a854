package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes the codec picked in the player's codec switch dialog (MultiActionTask kind 1). */
public final class CodecPickAction implements Function1 {
    public final ValueHolder codec;

    public CodecPickAction(ValueHolder codec) {
        this.codec = codec;
    }

    @Override
    public final Object invoke(Object option) {
        throw new IllegalStateException("CodecPickAction is lost in this copy");
    }
}
