/*
 * One step of the card's drift animation. While the container is attached and the card is not
 * stopped, it moves the info column to a random offset and moves the clock by a smaller amount. It
 * then schedules the next step through scheduleAnimation, carrying delayMs along.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AppFlags;

public final class WavesAnimationRunnable implements Runnable {
    public final WeakReference viewRef;
    public final RadioCardView owner;
    public final long delayMs;

    public WavesAnimationRunnable(WeakReference viewArg, RadioCardView ownerArg, long delayArg) {
        this.viewRef = viewArg;
        this.owner = ownerArg;
        this.delayMs = delayArg;
    }

    @Override
    public final void run() {
        RadioCardView card = this.owner;
        View container = card.container;

        try {
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }

            if (!card.isStopped) {
                RandomBase.Companion.getClass();
                RandomSource inst = RandomBase.source;
                // Offsets fall within ±12 percent of width and ±8 percent of height. A nextFloat
                // of 0.75 on a 1000-px width gives 0.5 × 1000 × 0.12 = 60 px.
                float dx = (inst.nextFloat() * 2.0F - 1.0F) * container.getWidth() * 0.12F;
                float dy = (inst.nextFloat() * 2.0F - 1.0F) * container.getHeight() * 0.08F;
                long duration;
                if (AppFlags.animationsEnabled()) {
                    duration = 4000L;
                } else {
                    duration = 0L;
                }

                card.infoLayout.animate().translationX(dx).translationY(dy).setDuration(duration).setUpdateListener(new WavesUpdateListener(card)).start();
                // The clock moves by 30 percent of the column's offset, opposite in x and the same
                // way in y, so for dx 60 it shifts −18.
                card.timeView.animate().translationX(-dx * 0.3F).translationY(dy * 0.3F).setDuration(duration).start();
                // With animations off the move is instant, so a WavesRefresher is posted to
                // recenter the waves after the jump.
                if (duration == 0L) {
                    container.post(new WavesRefresher(card));
                }

                card.scheduleAnimation(this.delayMs);
            }
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }

    }
}
