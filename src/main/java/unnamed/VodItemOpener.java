package unnamed;

import android.app.Activity;

/**
 * Opens a catalogue item from any screen: a show or a single title gets its VOD card
 * (ItemDetailsDialog); a folder is left to the caller, which browses into it (the details host or
 * the main browse fragment).
 */
public final class VodItemOpener {
    private VodItemOpener() {
    }

    /** Whether the item opens a card of its own (a further dialog): a movie or a show, not a group. */
    public static boolean opensCard(ChapterNode item) {
        return item.kind == null || item.kind == EntryKind.Show;
    }

    /**
     * Opens the item's card; false when it is not the card's (a folder) or there is no live
     * activity. depth counts the cards opened from one another (HostFragment.retryCount); onClosed
     * (a Function0 or a Runnable) runs when the card is dismissed. The trailing mask is the Kotlin default-argument mask.
     */
    public static boolean open$default(Activity activity, ChapterNode item, Object unused, boolean series, String tag, int depth, Object onClosed, int mask) {
        if (activity == null || activity.isFinishing() || item == null || !opensCard(item)) {
            return false;
        }
        ItemDetailsDialog card = new ItemDetailsDialog(item, item.metadata, DetailsOrigin.BROWSE);
        card.retryCount = depth;
        card.show(activity);
        if (onClosed != null && card.dialog != null) {
            card.dialog.setOnDismissListener(dialog -> {
                if (onClosed instanceof Runnable) {
                    ((Runnable) onClosed).run();
                } else {
                    ((kotlin.jvm.functions.Function0) onClosed).invoke();
                }
            });
        }
        return true;
    }
}
