package unnamed;

import android.view.View;

/**
 * Kind 8: a click on the radio bar itself (RadioBarController; its play and stop buttons have
 * their own listeners). The body is lost: it throws.
 */
public final class ClickLambda implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
