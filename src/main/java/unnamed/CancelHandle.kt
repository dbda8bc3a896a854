package unnamed

/**
 * Lets another thread cancel a blocking open: the fetcher sets onCancel before it blocks, and
 * cancel runs it.
 */
class CancelHandle {
    @Volatile
    var onCancel: (() -> Unit)? = null

    @Volatile
    var isCancelled = false

    fun cancel() {
        isCancelled = true
        onCancel?.invoke()
    }
}
