/*
 * An AnimatorListenerAdapter that overrides nothing, so every animator callback is ignored.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {}
