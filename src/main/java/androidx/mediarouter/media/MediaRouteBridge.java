package androidx.mediarouter.media;

import java.lang.reflect.Field;

/**
 * Door to a member of the library's MediaRoute2Provider, for the app's copy of the library's own
 * lambda (DeferredAction12 kind 6). The controller class (MediaRoute2Provider.GroupRouteController)
 * is private, so its field mOptimisticVolume is reached by reflection.
 */
public final class MediaRouteBridge {
    private MediaRouteBridge() {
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
}
