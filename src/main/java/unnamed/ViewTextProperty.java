package unnamed;

import android.view.View;

/**
 * The framework text a TextViewAccessor reads and writes. ViewCompat has two such text properties
 * (the accessibility pane title and the state description); nothing in this copy creates the
 * accessor, so which one it is can't be told: reading or writing throws.
 */
public final class ViewTextProperty {
    private ViewTextProperty() {
    }

    public static CharSequence getText(View view) {
        throw new IllegalStateException("the view text property of TextViewAccessor is lost in this copy");
    }

    public static void setText(View view, CharSequence text) {
        throw new IllegalStateException("the view text property of TextViewAccessor is lost in this copy");
    }
}
