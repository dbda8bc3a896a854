package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.IconWithText;

/**
 * Shows the label of an IconWithText only while it has focus (and only when text is not empty).
 */
public final class FocusLabelListener implements View.OnFocusChangeListener {
    public final IconWithText view;
    public final String text;

    public FocusLabelListener(IconWithText view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.view.label.setVisibility(hasFocus && this.text.length() != 0 ? View.VISIBLE : View.GONE);
    }
}
