package unnamed;

/**
 * Adds nothing of its own; both arguments go unchanged to AbstractCoroutine.
 */
public class ContentPolicyWrapper extends AbstractCoroutine {
    public ContentPolicyWrapper(ContentPolicy contentPolicy, boolean z) {
        super(contentPolicy, z);
    }
}
