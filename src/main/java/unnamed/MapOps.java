package unnamed;

/** The map helpers of MapUtils, under the name some callers use. */
public final class MapOps extends MapUtils {
    private MapOps() {
    }
}
