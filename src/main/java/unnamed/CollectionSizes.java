package unnamed;

/** The collection helpers of CollectionUtils, under the name some callers use. */
public final class CollectionSizes extends CollectionUtils {
    private CollectionSizes() {
    }
}
