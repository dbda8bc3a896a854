package unnamed;

/**
 * Adds nothing of its own; both arguments go unchanged to AbstractCoroutine.
 */
public class ContentPolicyWrapper extends AbstractCoroutine {
    public ContentPolicyWrapper(ContextHolder contentPolicy, boolean z) {
        super(contentPolicy, z);
    }
}
