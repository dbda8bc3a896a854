package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackHolder {
    public final CompositeCallback feedback;

    public ScrollFeedbackHolder(NestedScrollView view) {
        CompositeCallback scrollFeedbackProvider;
        if (Build.VERSION.SDK_INT >= 35) {
            scrollFeedbackProvider = new ApiScrollFeedback(view);
        } else {
            scrollFeedbackProvider = new NoOpScrollFeedback();
        }
        this.feedback = scrollFeedbackProvider;
    }
}
