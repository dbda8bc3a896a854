package unnamed;

import com.ctc.wstx.io.WstxInputData;

import j$.util.function.IntConsumer$_CC;

import java.util.function.IntConsumer;

/**
 * Passes each int straight to WstxInputData.e; andThen chains through the desugared default.
 */
public final class InputDataIntConsumer implements IntConsumer {

    @Override
    public final void accept(int cp) {
        WstxInputData.e(cp);
    }

    public IntConsumer andThen(IntConsumer consumer) {
        return IntConsumer$_CC.$default$andThen(this, consumer);
    }

}
