package unnamed;

import com.ctc.wstx.io.WstxInputData;


import java.util.function.IntConsumer;

/**
 * Passes each int straight to WstxInputData.e; andThen chains through the interface default.
 */
public final class InputDataIntConsumer implements IntConsumer {

    @Override
    public final void accept(int cp) {
        WstxInputData.e(cp);
    }

    public IntConsumer andThen(IntConsumer consumer) {
        return IntConsumer.super.andThen(consumer);
    }

}
