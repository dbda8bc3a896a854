/*
 * A function object whose kind number picks what it does with an ActionContext and two
 * DialogConfig values. Kind 0 wraps the same three values in a new kind-2 ShowAction. If
 * DialogRenderer.showFacade is set, it passes that action and the activity to the facade;
 * otherwise it runs the action at once. Every other kind, including that kind 2, renders the
 * dialog through DialogRenderer.render.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import java.util.HashMap;

import studio.daldefen.ottnavigator.App;
import unnamed.AppGlobals;

public final class ShowAction implements Function0 {
    public final ActionContext host;
    public final DialogConfig first;
    public final DialogConfig second;
    public final int kind;

    public ShowAction(ActionContext actionContext, DialogConfig DialogConfig, DialogConfig DialogConfig2, int i) {
        this.kind = i;
        this.host = actionContext;
        this.first = DialogConfig;
        this.second = DialogConfig2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DialogConfig configuration = this.second;
        DialogConfig dialogConfig = this.first;
        ActionContext actionContext = this.host;
        Activity activity;
        ShowAction obj;
        switch (i) {
            case 0:
                activity = actionContext.activity;
                // Kind 2 takes the default branch, so running this object renders the dialog with
                // the same two configs.
                obj = new ShowAction(actionContext, dialogConfig, configuration, 2);
                kotlin.jvm.functions.Function2 dialogShowFacade = DialogRenderer.showFacade;
                if (dialogShowFacade != null) {
                    dialogShowFacade.invoke(activity, obj);
                } else {
                    App appContext = App.appContext;
                    AppGlobals.appInfo.getValue();
                    HashMap<String, String> valueMap = AppGlobals.values;
                    obj.invoke();
                }

                return Unit.INSTANCE;
            default: {

                DialogRenderer.render(actionContext, dialogConfig, configuration, null, 24);
           }
        }
        return Unit.INSTANCE;
    }


}
