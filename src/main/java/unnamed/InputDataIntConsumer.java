package unnamed;



import java.util.function.IntConsumer;

/**
 * Passes each int straight to LostIntActions.e (lost in this copy); andThen chains through the interface default.
 */
public final class InputDataIntConsumer implements IntConsumer {

    @Override
    public final void accept(int cp) {
        LostIntActions.e(cp);
    }

    public IntConsumer andThen(IntConsumer consumer) {
        return IntConsumer.super.andThen(consumer);
    }

}
