/*
 * A Function0 that picks one of three actions by kind: checking that a password matches its
 * confirmation before starting the kind 0 BackgroundTask, opening a channel's EPG menu, or
 * rendering a dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class PasswordCheck implements Function0 {
    public final int kind;
    public final Object input;
    public final Object confirmation;
    public final Object name;
    public final Object target;
    public final Object callback;

    /**
     * The general constructor stores its arguments in field order: input, confirmation, name,
     * target, callback.
     */
    public PasswordCheck(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.input = obj;
        this.confirmation = obj2;
        this.name = obj3;
        this.target = obj4;
        this.callback = obj5;
    }

    /**
     * The kind 0 constructor stores taskHost in callback, str3 in name and str4 in target, which
     * is the order case 0 reads them.
     */
    public PasswordCheck(String entered, String original, TaskHost taskHost, String str3, String str4) {
        this.kind = 0;
        this.input = entered;
        this.confirmation = original;
        this.callback = taskHost;
        this.name = str3;
        this.target = str4;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String entered = (String) input;
                String original = (String) confirmation;
                TaskHost taskHost = (TaskHost) callback;
                String name = (String) this.name;
                String target = (String) this.target;
                // On a mismatch, the host is told through onMismatch and a message is shown, and
                // no request is started.
                if (!entered.equals(original)) {
                    taskHost.onMismatch(name, entered, original);
                    UiHelper helper = UiHelper.instance;
                    Activity var = taskHost.activity;
                    Context context = App.appContext;
                    UiHelper.showMessageNoDuration(helper, var, (context == null ? null : context).getString(R.string.password_does_not_match));
                    return Unit.INSTANCE;
                }
                CallbackTask3 task = new CallbackTask3(taskHost, target, 0);
                Logger5 logger5 = Clock.handler;
                // A match builds BackgroundTask(name, entered, task, 0), so its case 0 creates
                // DeferredAction7(name, entered, task, 0) and runs it only when a playlist is
                // loaded.
                Clock.runAsync(new BackgroundTask(name, entered, task, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                Channel2 sy1 = (Channel2) input;
                Activity activity = (Activity) confirmation;
                ChannelMenus.showEpgMenu(sy1, (Function0) name, (Function1) target, (Function1) callback, activity);
                return Unit.INSTANCE;
            }
            default: {
                ActionContext actionContext = (ActionContext) input;
                DialogConfig config = (DialogConfig) confirmation;
                DialogConfig otherConfig = (DialogConfig) name;
                // The dialog's position comes from otherConfig.
                DialogRenderer.render(actionContext, config, otherConfig, (Map) target, (DialogBuilder) callback, null, otherConfig.position, 160);
                return Unit.INSTANCE;
            }
        }
    }
}
