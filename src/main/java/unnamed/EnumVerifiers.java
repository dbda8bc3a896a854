package unnamed;

/**
 * The verifier the protobuf-lite messages name beside their enum fields in their field info. The enums
 * behind them are lost in this copy (and the field info is hidden), so it takes every number, as an
 * open enum does.
 */
public final class EnumVerifiers {
    public interface Verifier {
        boolean isInRange(int number);
    }

    public static final Verifier DEFAULT = number -> true;

    private EnumVerifiers() {
    }
}
