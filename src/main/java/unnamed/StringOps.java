package unnamed;

/** String helpers of kotlin.text (see StringUtils). */
public final class StringOps extends StringUtils {
    private StringOps() {
    }
}
