/*
 * Handles long presses for a few screens, choosing by kind how to cast owner and payload; every
 * branch returns true, so the press counts as consumed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class LongClickHandler3 implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public LongClickHandler3(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View v) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ((ActivityOpener) owner).open((Activity) payload);
                return true;
            case 1:
                SearchController controller = (SearchController) payload;
                // Recent items are skipped here, yet the press is still reported as handled.
                if (!(owner instanceof RecentItem)) {
                    SearchController.onItemLongClick(controller, owner);
                }
                return true;
            // Any kind other than 0 and 1 treats the owner as a one-argument function and calls it
            // with the payload.
            default:
                ((kotlin.jvm.functions.Function1) owner).invoke((ChapterNode) payload);
                return true;
        }
    }
}
