/*
 * Base class with no-op attach and detach hooks for drawables, plus a CallbackHost field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbacks {

	public CallbackHost callback;

	public void onDrawableAttached(Drawable drawable) {}

	public void onDrawableDetached(Drawable drawable) {}
}
