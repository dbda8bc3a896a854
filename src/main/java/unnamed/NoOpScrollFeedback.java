/*
 * Scroll feedback that ignores both callbacks; ScrollFeedbackHolder uses it below API level 35.
 */
package unnamed;

public final class NoOpScrollFeedback implements ScrollFeedbackProvider2 {
    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInViewPort) {
    }
}
