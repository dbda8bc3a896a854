package unnamed;

/**
 * Adds nothing of its own; both arguments go unchanged to AbstractCoroutine.
 */
public class ContentPolicyWrapper extends kotlinx.coroutines.AbstractCoroutine<kotlin.Unit> {
    public ContentPolicyWrapper(kotlin.coroutines.CoroutineContext contentPolicy, boolean z) {
        super(contentPolicy, true, z);
    }

    /** CastPlaybackTimeline.dispose's call once this completed: what it set is lost in this copy. */
    public void setValue(Object value) {
        throw new IllegalStateException("ContentPolicyWrapper.setValue is lost in this copy");
    }
}
