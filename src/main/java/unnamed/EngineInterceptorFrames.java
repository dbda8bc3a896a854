package unnamed;

import coil.intercept.EngineInterceptor;
import kotlin.coroutines.Continuation;

/**
 * Re-entry of coil's EngineInterceptor private suspend functions from the copies of their frames
 * (NfContinuation = the frame of execute, SuspendContinuation = the frame of fetch). The served coil resumes only its own frame classes, and
 * its functions are private (reached only through synthetic accessors): resuming through a copy's
 * frame is lost in this copy.
 */
public final class EngineInterceptorFrames {
    private EngineInterceptorFrames() {
    }

    public static Object execute(EngineInterceptor owner, Object request, Object data, Object options, Object eventListener, Continuation continuation) {
        throw new IllegalStateException("EngineInterceptor.execute resumed from a copied frame is lost in this copy");
    }

    public static Object fetch(EngineInterceptor owner, Object components, Object request, Object data, Object options, Object eventListener, Continuation continuation) {
        throw new IllegalStateException("EngineInterceptor.fetch resumed from a copied frame is lost in this copy");
    }
}
