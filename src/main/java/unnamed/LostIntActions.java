package unnamed;

/**
 * The static int actions that CharCheckConsumer (c) and InputDataIntConsumer (e) hand each value
 * to. The first commit names woodstox's WstxInputData for them, which has no such methods; their
 * class and work are lost in this copy, so both throw.
 */
public final class LostIntActions {
    public static void c(int value) {
        throw new IllegalStateException("the int action c (CharCheckConsumer) is lost in this copy");
    }

    public static void e(int value) {
        throw new IllegalStateException("the int action e (InputDataIntConsumer) is lost in this copy");
    }
}
