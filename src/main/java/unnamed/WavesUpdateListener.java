/*
 * Recenters the card's waves on the cover at each animation frame, so they follow the info column
 * while it drifts.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class WavesUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadioCardView card;

    public WavesUpdateListener(RadioCardView localCard) {
        this.card = localCard;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        this.card.updateWavesPosition();
    }
}
