package unnamed;

/** The map helpers of MapUtils, under the name some callers use. */
public final class MapsHelper extends MapUtils {
    private MapsHelper() {
    }
}
