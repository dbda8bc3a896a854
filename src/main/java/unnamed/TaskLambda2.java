/*
 * Holds six values and a mode, and runs one of three UI tasks. Mode 0 shows a dialog, either
 * through the account config's onDismiss override or by rendering it directly. Mode 1 validates a
 * date text and posts a DateLista to Clock's handler. The other modes build a channel menu for a
 * chapter node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Map;

public final class TaskLambda2 implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DialogConfig accountConfig = (DialogConfig) this.first;
                ActionContext context = (ActionContext) this.second;
                DialogConfig globalConfig = (DialogConfig) this.third;
                Map parseOptions = (Map) this.fourth;
                DialogBuilder dialog = (DialogBuilder) this.fifth;
                DialogConfig defaults = (DialogConfig) this.sixth;

                // When onDismiss is set, a ShowAction is stored as the context's pendingAction
                // before the override runs, so the override finds it already set.
                Function1<ActionContext, Unit> override = accountConfig.onDismiss;
                if (override != null) {
                    context.pendingAction = new ShowAction(context, globalConfig, defaults, 1);
                    override.invoke(context);
                } else {
                    // Without an override, the dialog is rendered at once with the account
                    // config's layout parameters.
                    DialogRenderer.render(context, globalConfig, accountConfig, parseOptions, dialog, accountConfig.layoutParams, null, 192);
                }
                return Unit.INSTANCE;
            case 1:
                Function1<String, Boolean> validator = (Function1) this.first;
                String dateText = (String) this.third;
                DateListScreen screen = (DateListScreen) this.sixth;
                String titleDate = (String) this.second;
                DateTarget target = (DateTarget) this.fourth;
                Function1 callback = (Function1) this.fifth;
                // The validator's answer goes to DateLista along with the date text, and the task
                // is posted whatever the answer is.
                boolean ok = (Boolean) validator.invoke(dateText);
                long delay = -1;
                // The list container is held only weakly, so the posted task does not by itself
                // keep that view reachable.
                WeakReference<LinearLayout> ref = new WeakReference<>(screen.listContainer);
                DateLista lista = new DateLista(ref, ok, titleDate, screen, target, callback, dateText);
                if (delay <= 0) {
                    ((Handler) Clock.handler.getValue()).post(lista);
                } else {
                    ((Handler) Clock.handler.getValue()).postDelayed(lista, delay);
                }
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) this.first;
                ChapterNode node = (ChapterNode) this.third;
                ChapterNode grandParent = (ChapterNode) this.sixth;
                ContainerType page = (ContainerType) this.second;
                kotlin.jvm.functions.Function0 refresh = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function0 progress = (kotlin.jvm.functions.Function0) this.fifth;

                DecimalFormat ratingFormat = ChannelUiUtil.ratingFormat;
                // A null page falls back to Folders when a grandparent node exists, and to Catalog
                // otherwise.
                ChannelUiUtil.buildMenu(activity, new UiCallback(node, grandParent, page == null ? grandParent != null ? ContainerType.Folders : ContainerType.Catalog : page, refresh, progress));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameters come in a different order from the slots: the second argument fills third and
     * the third fills sixth. mode is taken from the caller.
     */
    public TaskLambda2(Object first, Comparable third, Object sixth, Object second, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.sixth = sixth;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Always builds a mode 0 task, with the arguments filling the slots in order.
     */
    public TaskLambda2(DialogConfig dialogConfig, ActionContext context, DialogConfig tConfig, Map params, DialogBuilder dialogBuilder, DialogConfig dialogConfig2) {
        this.mode = 0;
        this.first = dialogConfig;
        this.second = context;
        this.third = tConfig;
        this.fourth = params;
        this.fifth = dialogBuilder;
        this.sixth = dialogConfig2;
    }
}
