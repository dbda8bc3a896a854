package unnamed;

/** The collection helpers of CollectionUtils, under the name some callers use. */
public final class IterableConversions extends CollectionUtils {
    private IterableConversions() {
    }
}
