package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * An animated drawable with callbacks told when its animation starts and ends
 * (TransientBarAnimationListener kind 0 tells them).
 */
public abstract class AnimatedDrawable extends Drawable {
    public final ArrayList<DrawableCallback> callbacks = new ArrayList<>();
}
