package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the settings pages that DialogConfig trees describe, as sheets of DialogBuilder.
 * The hooks are set once at start (AppStd) or left null; a null hook leaves the built-in
 * behaviour of its caller (for the premium hooks: the "requires premium" message).
 */
public final class DialogRenderer {
    /** Hooks AppStd installs. */
    public static FormatFactoryHook sdfFactory;
    public static DispatchHook primary;
    public static CallbackHook secondary;
    public static DispatchHandler tertiary;

    /** Hooks invoked as (activity, argument); null when none is installed. */
    public static Function2 premiumPrompt;
    public static Function2 premiumHandler;
    public static Function2 d;
    public static Function2 showFacade;
    public static Function2 overrideHandler;

    private DialogRenderer() {
    }

    /**
     * Shows page config: its title and subtitle, and a row for each child, with selected focused.
     * An open sheet (builder) is filled again; else a new one opens over the context's activity.
     * Choosing a child with children of its own opens that page; else the child's action runs or its
     * choices are listed (TaskLambda2 0), or its yes/no setting flips (DeferredMainActivityAction 0), or its text is asked for
     * (TaskDispatcher3 3).
     */
    public static void show(ActionContext context, DialogConfig config, DialogConfig selected, DialogBuilder builder, int defaults) {
        context.config = config;
        CharSequence title = config.title != null ? config.title.invoke(context) : null;
        DialogBuilder sheet = builder != null ? builder : new DialogBuilder(0, null, title, false);
        sheet.title = title;
        sheet.subtitle = config.subtitle != null ? config.subtitle.invoke(context) : null;
        // What a row's dialog runs when it is done (CallbackRunner, DelayedAction, DeferredCallback,
        // the backup menu's onFinish: ConfigItemLambda 17): the page is shown again with its new values.
        context.callback = () -> {
            show(context, config, null, sheet, 0);
            return Unit.INSTANCE;
        };
        sheet.sheetItems.clear();
        sheet.selectedIndex = -1;
        List<DialogConfig> children = config.children;
        if (children != null) {
            for (DialogConfig child : children) {
                // A row is listed only when it is enabled and its show check says so (isVisible);
                // the check runs before anything else of the row is read.
                if (!isVisible(context, child)) {
                    continue;
                }
                context.config = child;
                CharSequence childTitle = child.title != null ? child.title.invoke(context) : null;
                CharSequence description = child.subtitle != null ? child.subtitle.invoke(context) : null;
                context.config = config;
                Function0 open = () -> {
                    if (child.children != null && !child.children.isEmpty()) {
                        show(context, child, null, null, 0);
                    } else if (child.onDismiss != null || child.extras != null) {
                        // A row's own action (its fourteenth slot) runs, else its choices (eighth
                        // slot) are listed to be stored in its setting (TaskLambda2 0). onShow is
                        // the after-change hook (ClickActionRunnable, RequestCallback 0).
                        Map options = child.extras != null ? optionMap(((kotlin.jvm.functions.Function1) child.extras).invoke(context)) : null;
                        new TaskLambda2(child, context, config, options, sheet, child).invoke();
                    } else if (child.layoutParams != null && child.layoutParams.isBoolean) {
                        // A yes/no row flips its setting and runs its after-change hook
                        // (DeferredMainActivityAction 0); the page shows the new state with the
                        // row focused while its sheet is still open (ConditionalStartTask).
                        new DeferredMainActivityAction(child, context, 0).invoke();
                        new ConditionalStartTask(sheet, context, config, child).run();
                    } else if (child.layoutParams != null) {
                        // A text row asks for its text and stores it (TaskDispatcher3 3, MultiFunction2 2).
                        new TaskDispatcher3(child, context, config, child, 3).invoke();
                    } else if (child.onShow != null) {
                        // A check row without a setting makes its change in its hook (the VOD
                        // library menu's second row, ClosureTask 16: DispatchingLambda 9).
                        child.onShow.invoke(context);
                    }
                    return Unit.INSTANCE;
                };
                DialogBuilder.addItem(sheet, childTitle, description, null, false, false, null, null, null, null, null, null,
                        child == selected, null, null, false, null, null, null, open, 0);
            }
        }
        if (builder != null && builder.isOpen()) {
            builder.reloadItems();
        } else {
            DialogBuilder.show(sheet, context.activity, 0);
        }
    }

    /**
     * A row's choices as value to label: its options slot gives a map, or a list of pairs (value
     * first, label second; SettingOptionProvider 5, SettingsEntryProvider 24) kept in order.
     */
    static Map optionMap(Object choices) {
        if (!(choices instanceof List)) {
            return (Map) choices;
        }
        Map map = new java.util.LinkedHashMap();
        for (Object pair : (List) choices) {
            if (pair instanceof Pair3) {
                map.put(((Pair3) pair).first, ((Pair3) pair).second);
            } else if (pair instanceof Pair2) {
                map.put(((Pair2) pair).first, ((Pair2) pair).second);
            }
        }
        return map;
    }

    public static void render(ActionContext context, DialogConfig config, DialogConfig selected, DialogBuilder builder, int defaults) {
        show(context, config, selected, builder, defaults);
    }

    /**
     * Shows the choices of option (values to labels) in builder; choosing one stores its value in
     * setting (or key) and shows page again.
     */
    public static void render(ActionContext context, DialogConfig page, DialogConfig option, Map options, DialogBuilder builder,
            Settings2 setting, CacheKeyInfo key, int defaults) {
        context.config = option;
        DialogBuilder sheet = builder != null ? builder : new DialogBuilder(0, null, null, false);
        sheet.title = option.title != null ? option.title.invoke(context) : null;
        sheet.sheetItems.clear();
        sheet.selectedIndex = -1;
        Object current = setting != null ? setting.getValue(true) : null;
        for (Map.Entry entry : (Iterable<Map.Entry>) options.entrySet()) {
            DialogBuilder.addItem(sheet, String.valueOf(entry.getValue()), null, null, false, false, null, null, null, null, null, null,
                    ObjectUtils.equal(current, entry.getKey()), null, null, false, null, null, null,
                    new ClickActionRunnable(setting, entry, key, option, context, page, sheet), 0);
        }
        if (builder != null && builder.isOpen()) {
            builder.reloadItems();
        } else {
            DialogBuilder.show(sheet, context.activity, 0);
        }
    }

    /**
     * The summary of the settings row being shown (context.config): the current value of its
     * setting as text, "" when the row has no setting or the setting is unset.
     */
    public static String render(ActionContext context) {
        DialogConfig config = context.config;
        Settings2 setting = config != null ? config.layoutParams : null;
        Object value = setting != null ? setting.getValue(true) : null;
        return value != null ? String.valueOf(value) : "";
    }

    /** The row summary of render(context), for the rows that read it under this name. */
    public static String describe(ActionContext context) {
        return render(context);
    }

    /** The row summary of render(context), for the rows that read it under this name. */
    public static String c(ActionContext context) {
        return render(context);
    }

    /** After a choice: shows page again with option focused. */
    public static void dismiss(ActionContext context, DialogConfig page, DialogConfig option) {
        show(context, page, option, null, 0);
    }

    /**
     * A full-screen list opened from the settings (the providers screen, ProvidersDialog) was closed. What else
     * the closing did is not in this copy: the screen below shows again, nothing more is done.
     */
    public static void onScreenClosed(android.app.Activity activity, boolean reopen) {
    }

    /**
     * Whether a settings node is shown at all: it is enabled and its show check (DialogConfig's
     * twelfth constructor slot, the field cancellable; by default SettingsValueFunction 0, TRUE)
     * answers true for this context. The check is a Boolean function in every row the first commit
     * builds (e.g. SettingsValueFunction 3: the 12-hour clock row only for English;
     * SettingsEntryProvider 18, ConfigItemLambda 16, SettingLabelProvider 24: rows behind app,
     * build and licence state). A check whose body is lost throws, and the page stops there, as it
     * would with the lost code; one that answers no Boolean fails the same way. A row built with
     * no check at all (null) is shown. The settings search (LambdaDispatcher2 5) asks the same.
     */
    public static boolean isVisible(ActionContext holder, DialogConfig config) {
        return config.enabled && (config.cancellable == null || config.cancellable.invoke(holder));
    }
}
