/*
 * Shows drawables in an ImageView and keeps any Animatable drawable running only while the owning
 * lifecycle is started. onStart and onStop flip the started flag and reapply it through
 * updateAnimation. attach, detach and update all go through setDrawable, which stops the outgoing
 * animation before swapping images, so a replaced drawable does not keep animating.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AnimatedImageTarget implements ImageViewHolder, LifecycleListener, DrawableSink {
    public final ImageView imageView;
    /**
     * Set by onStart and cleared by onStop, then read by updateAnimation to choose between start
     * and stop; it starts false, so a drawable set before onStart stays stopped.
     */
    public boolean started;

    @Override
    public final void onStart() {
        this.started = true;
        updateAnimation();
    }

    @Override
    public final void onStop() {
        this.started = false;
        updateAnimation();
    }

    @Override
    public final void onDestroyed() {
    }

    @Override
    public final void onPlaceholderCleared() {
    }

    @Override
    public final void attach(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public final void detach(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public final void update(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public final ImageView getImageView() {
        return this.imageView;
    }

    public final Drawable getDrawable() {
        return this.imageView.getDrawable();
    }

    /**
     * Identity is the wrapped ImageView: two targets over the same view hash alike.
     */
    @Override
    public int hashCode() {
        return this.imageView.hashCode();
    }

    /**
     * Equal exactly when both targets wrap equal ImageViews, matching hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatedImageTarget)) {
            return false;
        }
        return ObjectUtils.equal(this.imageView, ((AnimatedImageTarget) other).imageView);
    }

    /**
     * Does nothing when the current drawable is null or not Animatable, since instanceof is false
     * for null.
     */
    public final void updateAnimation() {
        Drawable drawable = this.imageView.getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (this.started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    /**
     * The previous animation is stopped before the swap; updateAnimation then starts the new
     * drawable only if started is true.
     */
    public final void setDrawable(Drawable drawable) {
        Drawable previous = this.imageView.getDrawable();
        Animatable currentAnimatable = previous instanceof Animatable ? (Animatable) previous : null;
        if (currentAnimatable != null) {
            currentAnimatable.stop();
        }
        this.imageView.setImageDrawable(drawable);
        updateAnimation();
    }

    public AnimatedImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }
}
