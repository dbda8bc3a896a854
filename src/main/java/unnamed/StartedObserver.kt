/*
 * A lifecycle observer that resumes one suspended coroutine when its lifecycle starts.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the coroutine waiting in whenStarted once its lifecycle reaches STARTED.
 */
class StartedObserver(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A later ON_START, after the continuation has resumed or been cancelled, is skipped,
        // since a second resume would throw.
        if (event == Lifecycle.Event.ON_START && continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
