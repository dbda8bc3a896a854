/*
 * Shows a list-browser dialog backed by a BaseAdapter. The constructor can drop either callback
 * using flag bits. show2 first lets the superclass build the dialog and then shows it. It then
 * attaches click, long-click and focus handlers to the adapter, each holding this dialog. Finally
 * it hands the root layout, activity and adapter to a new MapResolver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.R;

public final class BrowserDialog extends ThemedDialog {
    public final BaseAdapter listState;
    public final Function22<Channel2, MediaTrack2, Unit> onSelect;
    public final Function1<Channel2, Unit> onItemAction;

    public BrowserDialog(
            BaseAdapter listState, Function22 onSelect, Function1 onItemAction, int defaults
    ) {
        super(20);
        // Bit 2 of defaults clears onSelect and bit 4 clears onItemAction. For example, defaults 6
        // leaves both null, while 0 keeps both as passed.
        Function22 function22 = ((defaults & 2) != 0) ? null : onSelect;
        Function1 function1 = ((defaults & 4) != 0) ? null : onItemAction;

        this.listState = listState;
        this.onSelect = function22;
        this.onItemAction = function1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d_list_browser;
    }

    @Override
    public final int getContentId() {
        return R.id.root_layer;
    }

    @Override
    public final void show2(Activity activity) {
        super.show2(activity);
        ViewGroup rootLayout = (ViewGroup) ((Dialog) this.dialog).findViewById(R.id.root_layer);
        ((ActiveDialog) this.dialog).show();
        // The handlers are attached only after the dialog is shown, and each one gets this dialog,
        // so adapter events reach it.
        HostWriter clickAction = new HostWriter(2, this);
        BaseAdapter baseBrowserAdapter = this.listState;
        baseBrowserAdapter.onItemClick = clickAction;
        baseBrowserAdapter.onItemLongClick = new DispatchingLambda(6, this);
        baseBrowserAdapter.onItemFocus = new BrowserFocusHandler(this);
        // The MapResolver is built but never stored; all it is given is the root layout, the
        // activity and the adapter.
        new MapResolver(rootLayout, activity, baseBrowserAdapter);

    }
}
