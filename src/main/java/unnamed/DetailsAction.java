package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

/**
 * The "details" entry of a VOD item's menu: opens the item's details screen, as a stored item
 * opens it (VodOpenTask).
 */
public final class DetailsAction implements Function0 {
    public final Activity activity;
    public final ChapterNode item;
    public final UiCallback callback;
    public final int kind;

    public DetailsAction(Activity activity, ChapterNode item, UiCallback callback, int kind) {
        this.activity = activity;
        this.item = item;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        VodItemOpener.open$default((FragmentActivity) activity, item, null, false, null, 0, null, 0);
        return Unit.INSTANCE;
    }
}
