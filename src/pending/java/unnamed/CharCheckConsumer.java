package unnamed;

import com.ctc.wstx.io.WstxInputData;


import java.util.function.IntConsumer;

/**
 * Hands each value to WstxInputData.c; andThen composes through the library's default.
 */
public final class CharCheckConsumer implements  IntConsumer {

    @Override
     public final void accept(int i) {
        WstxInputData.c(i);
    }

    @Override
    public IntConsumer andThen(IntConsumer after) {
        return IntConsumer.super.andThen(after);
    }


}
