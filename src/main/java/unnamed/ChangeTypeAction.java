package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The category menu's "change category type" row: the kinds a provider's category can take (not
 * the program's own ones nor the hidden ones), the current one checked; choosing one stores it
 * (DeferredAction7 kind 2) and then runs onResult.
 */
public final class ChangeTypeAction implements Function0 {
    public final Activity activity;
    public final ChannelGroup group;
    public final Function0 onResult;
    public final Function1 onRearrange;

    public ChangeTypeAction(Activity activity, ChannelGroup group, Function0 onResult, Function1 onRearrange) {
        this.activity = activity;
        this.group = group;
        this.onResult = onResult;
        this.onRearrange = onRearrange;
    }

    @Override
    public final Object invoke() {
        DialogBuilder dialog = new DialogBuilder(12, null, App.appContext.getString(R.string.change_category_type), false);
        for (GroupType type : GroupType.entries) {
            if (type.isSpecial() || type.isHidden()) {
                continue;
            }
            DialogBuilder.addItem(dialog, type.name(), null, null, false, false, null, type.icon, null, null, null, this.group.type == type, false, null, null, false, null, null, null,
                    new DeferredAction7(this.group, type, this.onResult, 2), 523262);
        }
        dialog.show(this.activity);
        return Unit.INSTANCE;
    }
}
