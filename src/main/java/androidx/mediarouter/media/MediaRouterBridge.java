package androidx.mediarouter.media;

import java.lang.reflect.Field;

/**
 * Public door to members of the library that the app's copies of its own lambdas reach: the
 * package-private MediaRouter.PrepareTransferNotifier, for the posted task (unnamed.TaskRunnable2
 * case 8) that ends a route transfer once its time is up; and the private controller class
 * MediaRoute2Provider.GroupRouteController (DeferredAction12 kind 6), whose field mOptimisticVolume
 * is reached by reflection.
 */
public final class MediaRouterBridge {
    private MediaRouterBridge() {
    }

    public static void finishTransfer(Object notifier) {
        ((MediaRouter.PrepareTransferNotifier) notifier).finishTransfer();
    }

    /** What the group route controller's clear-optimistic-volume runnable does: the volume set last is forgotten. */
    public static void clearOptimisticVolume(Object groupRouteController) {
        try {
            Field field = groupRouteController.getClass().getDeclaredField("mOptimisticVolume");
            field.setAccessible(true);
            field.setInt(groupRouteController, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MediaRoute2Provider.GroupRouteController.mOptimisticVolume", e);
        }
    }

    /** The package-private MediaRouter2Utils.toFwkMediaRoute2Info, for unnamed.RouteFunction kind 0. */
    public static android.media.MediaRoute2Info toFwkMediaRoute2Info(MediaRouteDescriptor descriptor) {
        return MediaRouter2Utils.toFwkMediaRoute2Info(descriptor);
    }
}
