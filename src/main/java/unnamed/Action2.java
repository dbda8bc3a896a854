package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Shows the VOD library menu (ClosureTask case 16): a page titled with the description of the
 * current node, whose rows are the page's own items (when there are any) followed by the fixed
 * rows.
 */
public final class Action2 implements Function0 {
    public final boolean hasEntries;
    public final String description;
    public final List entries;
    public final List fixedItems;
    public final Activity activity;

    public Action2(boolean hasEntries, String description, List entries, List fixedItems, Activity activity) {
        this.hasEntries = hasEntries;
        this.description = description;
        this.entries = entries;
        this.fixedItems = fixedItems;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ArrayList rows = new ArrayList();
        if (this.hasEntries) {
            rows.addAll(this.entries);
        }
        rows.addAll(this.fixedItems);
        DialogConfig page = new DialogConfig(new TextLabel(this.description, 0), null, null, null, null, null, null, null, null, null, null, rows, null, null, null, 0xFFFFFF & ~0x2003);
        DialogRenderer.show(new ActionContext(this.activity), page, null, null, 0);
        return Unit.INSTANCE;
    }
}
