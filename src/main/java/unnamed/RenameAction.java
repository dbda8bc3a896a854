/*
 * A deferred action for channel management whose kind chooses the job. Kinds 0 and 1 open the
 * channel menu for a channel, and kind 2 opens a rename dialog for a channel group. The fields are
 * typed Object because each constructor fills them with different things, and invoke casts them
 * back by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class RenameAction implements Function0 {

    public final int kind;
    public final Object owner;
    public final Activity activity;
    public final Function0 onConfirm;
    public final Object items;
    public final Object name;

    /**
     * Used for kinds 0 and 1; passing 2 here would make invoke cast the channel to ChannelGroup
     * and fail.
     */
    public RenameAction(int id, Channel2 channel, Function0 onConfirm, Function1 onSelect, Function1 onRename, Activity activity) {
        this.kind = id;
        this.owner = channel;
        this.activity = activity;
        this.onConfirm = onConfirm;
        this.items = onSelect;
        this.name = onRename;
    }

    /**
     * Always sets kind 2, storing the group, its list and a title for the dialog's callback.
     */
    public RenameAction(ChannelGroup group, Activity activity, List list, Function0 onConfirm, String title) {
        this.kind = 2;
        this.owner = group;
        this.activity = activity;
        this.items = list;
        this.onConfirm = onConfirm;
        this.name = title;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object name = this.name;
        Function0 onConfirm = this.onConfirm;
        Object items = this.items;
        Activity activity = this.activity;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ChannelMenus.showChannelMenu((Channel2) owner, onConfirm, (Function1) items, (Function1) name, activity);
                break;
            case 1:
                ChannelMenus.showChannelMenu((Channel2) owner, onConfirm, (Function1) items, (Function1) name, activity);
                break;
            default:
                ChannelGroup group = (ChannelGroup) owner;
                List list = (List) items;
                String title = (String) name;
                TextInputDialog textInputDialog = new TextInputDialog(App.appContext.getString(R.string.ch_manage_rename), false, null, null, 30);
                // The input starts with the group's current name. On confirm, CompositeCallback2
                // receives the group, list, onConfirm and title.
                TextInputDialog.setDefaultText(textInputDialog, group.name, 2);
                textInputDialog.show(activity, null, new CompositeCallback2(group, list, onConfirm, title));
                break;
        }
        return Unit.INSTANCE;
    }
}
