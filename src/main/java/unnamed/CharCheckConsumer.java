package unnamed;



import java.util.function.IntConsumer;

/**
 * Hands each value to LostIntActions.c (lost in this copy); andThen composes through the library's default.
 */
public final class CharCheckConsumer implements  IntConsumer {

    @Override
     public final void accept(int i) {
        LostIntActions.c(i);
    }

    @Override
    public IntConsumer andThen(IntConsumer after) {
        return IntConsumer.super.andThen(after);
    }


}
