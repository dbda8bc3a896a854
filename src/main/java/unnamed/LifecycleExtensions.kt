/*
 * Suspends until the lifecycle is at least STARTED, returning at once if it already is. It
 * registers a StartedObserver holding the continuation and always removes it in finally, including
 * on cancellation.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.whenStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    var observer: StartedObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val newObserver = StartedObserver(continuation)
            observer = newObserver
            addObserver(newObserver)
        }
    } finally {
        observer?.let {
            removeObserver(it)
        }
    }
}
