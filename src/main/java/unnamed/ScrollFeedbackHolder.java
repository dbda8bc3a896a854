/*
 * Chooses scroll feedback for a NestedScrollView once, when the holder is built. It uses the
 * platform-backed provider on API 35 and later and the no-op one otherwise, so callers need not
 * check the version.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackHolder {
    public final ScrollFeedbackProvider2 feedback;

    public ScrollFeedbackHolder(NestedScrollView view) {
        ScrollFeedbackProvider2 scrollFeedbackProvider;
        if (Build.VERSION.SDK_INT >= 35) {
            scrollFeedbackProvider = new ApiScrollFeedback(view);
        } else {
            scrollFeedbackProvider = new NoOpScrollFeedback();
        }
        this.feedback = scrollFeedbackProvider;
    }
}
