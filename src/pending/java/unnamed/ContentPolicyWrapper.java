package unnamed;

/**
 * Adds nothing of its own; both arguments go unchanged to AbstractCoroutine.
 */
public class ContentPolicyWrapper extends kotlinx.coroutines.AbstractCoroutine<kotlin.Unit> {
    public ContentPolicyWrapper(kotlin.coroutines.CoroutineContext contentPolicy, boolean z) {
        super(contentPolicy, true, z);
    }
}
