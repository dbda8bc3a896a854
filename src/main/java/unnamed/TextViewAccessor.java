/*
 * Reads and writes a view's text through ViewTextProperty and compares values with
 * TextUtils.equals. Two nulls therefore match, and a String and a StringBuilder holding the same
 * characters count as equal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * View property accessor whose value is a {@link CharSequence}.
 */
public final class TextViewAccessor extends ViewPropertyAccessor {

    @Override
    public final Object getValue(View view) {
        return ViewTextProperty.getText(view);
    }

    @Override
    public final void setValue(View view, Object value) {
            ViewTextProperty.setText(view, (CharSequence) value);
    }

    @Override
    public final boolean valuesDiffer(Object value1, Object value2) {
            return !TextUtils.equals((CharSequence) value1, (CharSequence) value2);
    }

    public TextViewAccessor(int i, Class type, int i1, int viewId) {
        super(i, type, i1, viewId);
    }
}
