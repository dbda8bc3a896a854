package unnamed;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Actions of the bulk channel menu of one group ({@link ChannelMenus2#showChannelOptions}).
 * Kind 0 shows that menu again: its sub-dialogs hand it on as their close and cancel action.
 * Kind 1 asks for a new name of the group.
 */
public final class Reporter implements Function0 {
    public final ChannelGroup group;
    public final Activity activity;
    public final Function0 onResult;
    public final int kind;

    public Reporter(ChannelGroup group, Activity activity, Function0 onResult, int kind) {
        this.group = group;
        this.activity = activity;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelMenus2.showChannelOptions(this.group, this.onResult, this.activity);
                return Unit.INSTANCE;
            default:
                Context context = App.context;
                TextInputDialog dialog = new TextInputDialog((context == null ? null : context).getString(R.string.ch_manage_rename), false, null, null, 30);
                TextInputDialog.setPresetWithDefault(dialog, this.group.name, 2);
                // The group's new name is stored by CallbackTask3 kind 2; a blank name clears it.
                dialog.show3(this.activity, null, new CallbackTask3(this.group, this.onResult, 2));
                return Unit.INSTANCE;
        }
    }
}
