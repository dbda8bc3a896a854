package com.google.android.material.carousel;

/**
 * Door to CarouselLayoutManager's private refreshKeylineState(), which the library's own
 * size-change lambda posts and which the app's copy of that lambda (DispatchRunnable16 kind 2)
 * calls. The served 1.12.0 has no public member doing the same work, so it is reached by
 * reflection.
 */
public final class CarouselLayoutManagerBridge {

    private CarouselLayoutManagerBridge() {
    }

    public static void refreshKeylineState(CarouselLayoutManager layoutManager) {
        try {
            unnamed.ReflectiveCall.invoke(CarouselLayoutManager.class.getDeclaredMethod("refreshKeylineState"), layoutManager);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
