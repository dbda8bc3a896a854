package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function1;

/**
 * The player's group search (PlayerKeyHandler key 55): a searchable list over the given adapter
 * whose picked group goes to onSelect (GroupSelectedCallback kind 2). The last argument is the
 * Kotlin default-argument mask (bit 4 drops the third argument). The dialog itself is lost in
 * this copy.
 */
public final class GroupSearchDialog {
    public final BaseAdapter adapter;
    public final Function1 onSelect;
    public final Object extra;

    public GroupSearchDialog(BaseAdapter adapter, Function1 onSelect, Object extra, int defaults) {
        this.adapter = adapter;
        this.onSelect = onSelect;
        this.extra = (defaults & 4) != 0 ? null : extra;
    }

    public final void show(Activity activity) {
        throw new IllegalStateException("GroupSearchDialog is lost in this copy");
    }
}
