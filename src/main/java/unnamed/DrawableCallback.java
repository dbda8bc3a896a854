package unnamed;

/**
 * A callback of an AnimatedDrawable: TransientBarAnimationListener calls onDrawableDetached when
 * the drawable's animation starts and onDrawableAttached when it ends (the copy's names).
 */
public interface DrawableCallback {
    void onDrawableDetached(AnimatedDrawable drawable);

    void onDrawableAttached(AnimatedDrawable drawable);
}
