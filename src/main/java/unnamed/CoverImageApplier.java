/*
 * Applies a loaded cover bitmap to a RadioCardView on the main thread. It does so only while the
 * card's container still exists and is attached, and only if the card still wants this cover.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class CoverImageApplier implements Runnable {
    public final WeakReference viewRef;
    public final RadioCardView owner;
    public final String key;
    public final Bitmap bitmap;

    public CoverImageApplier(WeakReference viewArg, RadioCardView ownerArg, String keyArg, Bitmap bmArg) {
        this.viewRef = viewArg;
        this.owner = ownerArg;
        this.key = keyArg;
        this.bitmap = bmArg;
    }

    @Override
    public final void run() {
        RadioCardView card = this.owner;

        try {
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                // A collected or detached view means the card is gone, so the bitmap is not
                // applied. A null reference skips this check.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }

            // The card may have switched station or title since the load began. The key match
            // stops an old bitmap from replacing the newer cover.
            boolean sameKey = ObjectUtils.equal(card.currentCoverUrl, this.key);
            if (sameKey) {
                card.coverView.setImageBitmap(this.bitmap);
            }
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }

    }
}
