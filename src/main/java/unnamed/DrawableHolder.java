/*
 * An immutable pair of a Drawable and an enabled flag that compares and hashes by both values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableHolder {
    public final Drawable drawable;
    public final boolean enabled;

    public DrawableHolder(Drawable drawable, boolean enabled) {
        this.drawable = drawable;
        this.enabled = enabled;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DrawableHolder) {
            DrawableHolder drawableHolder = (DrawableHolder) object;
            return ObjectUtils.equal(this.drawable, drawableHolder.drawable) && this.enabled == drawableHolder.enabled;
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses. Hashing calls drawable.hashCode(),
        // so drawable must be non-null here.
        return (this.drawable.hashCode() * 31) + (this.enabled ? 1231 : 1237);
    }
}
