/*
 * Mutable holder linking a running Animator to its view, transition values, owning androidx
 * Transition, window id and tag.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public Animator animator;
    public View view;
    public TransitionValues transition;
    public androidx.transition.Transition owner;
    public WindowId windowId;
    public String tag;
}
