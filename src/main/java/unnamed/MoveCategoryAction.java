package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;

/**
 * The "move to category" entry of a group's bulk menu (ChannelMenus2.showChannelOptions): the
 * category picker opens, and every channel of the group moves to the chosen (or newly named)
 * category, as one channel's move does; closing the picker reopens the group's menu (reporter).
 */
public final class MoveCategoryAction implements Function0 {
    public final Activity activity;
    public final Reporter reporter;
    public final ChannelGroup group;
    public final Logger5 channels;
    public final kotlin.jvm.functions.Function0 onResult;
    public final int kind;

    public MoveCategoryAction(Activity activity, Reporter reporter, ChannelGroup group, Logger5 channels, kotlin.jvm.functions.Function0 onResult, int kind) {
        this.activity = activity;
        this.reporter = reporter;
        this.group = group;
        this.channels = channels;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UiHelper.showCategoryPicker(UiHelper.instance, activity, reporter, picked -> {
            String name = picked instanceof ChannelGroup ? ((ChannelGroup) picked).name : (String) picked;
            for (Object channel : (List) channels.getValue()) {
                AppState2.channels.moveToGroup((Channel2) channel, name);
            }
            if (onResult != null) {
                onResult.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
