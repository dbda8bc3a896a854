package unnamed;

/**
 * Scroll feedback of a scrolling view (haptics at the scroll limit and on progress): the platform
 * provider from API 35 (ApiScrollFeedback), none before (NoOpScrollFeedback).
 */
public interface ScrollFeedbackProvider2 {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isAtLimit);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInViewPort);
}
