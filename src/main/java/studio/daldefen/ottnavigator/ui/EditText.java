/*
 * An EditText that handles the IME next and previous actions itself by moving focus with
 * focusSearch and requestFocus; on API 23 and up it hides the soft keyboard when no view takes
 * focus, and every other action gets the default handling.
 */
package studio.daldefen.ottnavigator.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditText extends AppCompatEditText {
    public EditText(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no default style attribute supplies values to this view.
        super(context, attrs, 0);
    }

    @Override
    public void onEditorAction(int actionCode) {
        Integer direction;

        // IME "next" moves focus forward, IME "previous" moves it backward
        if (actionCode == 5) {
            direction = View.FOCUS_FORWARD;
        } else if (actionCode != 7) {
            direction = null;
        } else {
            direction = View.FOCUS_BACKWARD;
        }

        if (direction != null) {
            int dd = direction;

            // focusSearch can return null when no focusable view lies in that direction, and
            // requestFocus can refuse; either case falls through to the branches below.
            View v = this.focusSearch(dd);

            if (v != null && v.requestFocus(dd)) {
                return;
            } else if (Build.VERSION.SDK_INT < 23) {
                return;
            } else {
                // No view to move to: close the soft keyboard instead
                InputMethodManager imm = this.getContext().getSystemService(InputMethodManager.class);

                if (imm != null) {
                    if (imm.isActive(this))
                        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
                }
            }
        } else {
            // Any other action, such as done or search, keeps the framework behaviour.
            super.onEditorAction(actionCode);
        }
    }
}
