/*
 * Behaviour depends on kind. Kind 0 takes an address string, shows a searching message, resets the
 * cast manager and starts a lookup after 300 ms. Any other kind opens a ChapterNode through the
 * app navigator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class SendToTvHandler implements Function1 {
    public final int kind;
    public final Activity activity;

    public SendToTvHandler(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Activity caller = this.activity;
                String s = (String) value;
                // Input for which StringUtils.F0 returns true returns at once, with no message.
                if (StringUtils.F0(s)) {
                    return Unit.INSTANCE;
                }
                UiHelper.showMessageNoDuration(UiHelper.instance, caller, App.appContext.getString(R.string.send_to_tv_searching));
                CallbackTask3 onFound = new CallbackTask3(caller, s, 11);
                // The string passes through StringUtils.g1 and then O0 with "/". An empty result
                // leaves only the searching message shown.
                String address = StringUtils.O0(StringUtils.g1(s).toString(), "/");
                if (address.length() != 0) {
                    CastManager.reset();
                    // The delayed task receives the processed address and a CallbackTask3 holding
                    // the activity and the original string.
                    Clock.postDelayed(Integer.valueOf(300).longValue(), new TaskDispatcher4(address, onFound, 7));
                }
                return Unit.INSTANCE;
            default:
                Activity owner = this.activity;
                ChapterNode node = (ChapterNode) value;
                AppState2.instance.getClass();
                // openNode is called with false and 60 as its last two arguments.
                TreeIndex.openNode(AppState2.navigator, owner, node, false, 60);
                return Unit.INSTANCE;
        }
    }
}
