package unnamed;

import android.view.View;

/**
 * A view property kept for accessibility (the copy of ViewCompat's AccessibilityViewProperty):
 * the view tag it is stored under before the framework has it, its value type, the
 * content-change type reported when it changes and the first SDK level with framework support.
 * Subclasses read and write the framework value and say when two values differ.
 */
public abstract class ViewPropertyAccessor {
    public final int tagKey;
    public final Class type;
    public final int contentChangeType;
    public final int frameworkMinimumSdk;

    public ViewPropertyAccessor(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.frameworkMinimumSdk = frameworkMinimumSdk;
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object value1, Object value2);
}
