/*
 * Static helpers for animators: one reads the total duration, the other seeks an animator that
 * must be an AnimatorSet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class AnimatorCompat {

    public static long getTotalDuration(Animator a) {
        return a.getTotalDuration();
    }

    public static void setCurrentPlayTime2(Animator a, long playTimeMs) {
        ((AnimatorSet) a).setCurrentPlayTime(playTimeMs);
    }
}
