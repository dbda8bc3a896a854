package androidx.mediarouter.media;

/**
 * Public door to the library's package-private MediaRouter.PrepareTransferNotifier, for the posted
 * task (unnamed.TaskRunnable2 case 8) that ends a route transfer once its time is up.
 */
public final class MediaRouterBridge {
    private MediaRouterBridge() {
    }

    public static void finishTransfer(Object notifier) {
        ((MediaRouter.PrepareTransferNotifier) notifier).finishTransfer();
    }
}
