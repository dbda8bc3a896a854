package unnamed;

import android.app.Activity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A checklist dialog over a list of items (channels, categories, apps): each item shows by
 * textOf, and with groupKeyOf the items are grouped under the labels groupLabelOf gives. The items
 * passed to show start checked. When the dialog closes, the callback given to show gets the
 * checked items (in the order they were checked) and the unchecked ones (in list order), then
 * onClose runs.
 */
public final class ChannelPicker {
    public final Activity activity;
    public final List items;
    public final String title;
    public final Function0 onClose;
    public final Function1 groupKeyOf;
    public final Function1 groupLabelOf;
    public final Function1 textOf;
    public final LinkedHashSet selected = new LinkedHashSet();

    public ChannelPicker(Activity activity, List items, String title, Function0 onClose, Function1 textOf) {
        this(activity, items, title, onClose, null, null, textOf);
    }

    public ChannelPicker(Activity activity, List items, String title, Function0 onClose, Function1 groupKeyOf, Function1 groupLabelOf, Function1 textOf) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.onClose = onClose;
        this.groupKeyOf = groupKeyOf;
        this.groupLabelOf = groupLabelOf;
        this.textOf = textOf;
    }

    public final void show(Collection checked, Function2 callback) {
        this.selected.clear();
        this.selected.addAll(checked);
        final LinkedHashSet selection = this.selected;
        SelectionDialogBuilder builder = new SelectionDialogBuilder(this.activity, this.title, this.items, this.textOf, new Function1() {
            @Override
            public Object invoke(Object item) {
                return Boolean.valueOf(selection.contains(item));
            }
        }, new DispatchFunction(5, this));
        if (this.groupKeyOf != null) {
            builder.groupKeyOf = this.groupKeyOf;
            builder.labelOf = this.groupLabelOf;
        }
        final ArgTask deliver = new ArgTask(callback, this, 9);
        final Function0 onClose = this.onClose;
        builder.onApply = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                deliver.invoke();
                if (onClose != null) {
                    onClose.invoke();
                }
                return Unit.INSTANCE;
            }
        };
        SelectionDialogBuilder.rebuildOptional(builder, null, 1);
    }
}
