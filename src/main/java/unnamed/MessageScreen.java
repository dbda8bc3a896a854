package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * A screen showing a message that may be longer than the window, in a scroll view above a bar of
 * buttons. On each layout the scroll view is fitted to the window, and when the message comes to
 * need scrolling (or stops needing it) the scroll view takes (or gives up) focus.
 */
public final class MessageScreen {
    public View rootView;
    public MaxHeightScrollView scrollView;
    public TextView messageView;
    public LinearLayout buttonBar;
    /** Whether the message needed scrolling at the last layout (null before the first). */
    public Boolean scrollable;

    public MessageScreen(View rootView, MaxHeightScrollView scrollView, TextView messageView, LinearLayout buttonBar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.messageView = messageView;
        this.buttonBar = buttonBar;
        rootView.addOnLayoutChangeListener(new LayoutChangeHandler(this, 0));
    }
}
