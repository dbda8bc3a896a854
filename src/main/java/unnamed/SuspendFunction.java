package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend step that SuspendContinuation4 resumes (its frame, with the label's sign bit set);
 * which steps there were is lost in this copy.
 */
public interface SuspendFunction {
    Object run(Object argument, Continuation continuation);
}
