package unnamed;

/** The collection helpers of CollectionUtils, under the name some callers use. */
public final class IterableSizes extends CollectionUtils {
    private IterableSizes() {
    }
}
