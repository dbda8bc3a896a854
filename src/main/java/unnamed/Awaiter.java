package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Re-entry of coil's "await until the lifecycle is started" suspend function from the copy of its
 * frame (SuspendStateMachine). The served coil keeps that function in a class whose name Java can't
 * write (coil.util.-Lifecycles) and resumes only its own frames: lost in this copy, it throws.
 */
public final class Awaiter {
    private Awaiter() {
    }

    public static Object await(Object lifecycle, Continuation continuation) {
        throw new IllegalStateException("awaiting a started lifecycle from a copied frame is lost in this copy");
    }
}
