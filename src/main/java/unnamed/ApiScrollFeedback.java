/*
 * Adapts the platform ScrollFeedbackProvider to the app's ScrollFeedbackProvider2 interface by
 * forwarding both callbacks unchanged to a provider created for one NestedScrollView. The platform
 * class exists only from API level 35, so ScrollFeedbackHolder creates this class only on those
 * devices.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ApiScrollFeedback implements ScrollFeedbackProvider2 {
    public final ScrollFeedbackProvider provider;

    public ApiScrollFeedback(NestedScrollView recyclerView) {
        this.provider = ScrollFeedbackProvider.createProvider(recyclerView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isAtLimit) {
        this.provider.onScrollLimit(inputDeviceId, source, axis, isAtLimit);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInViewPort) {
        this.provider.onScrollProgress(inputDeviceId, source, axis, deltaInViewPort);
    }
}
