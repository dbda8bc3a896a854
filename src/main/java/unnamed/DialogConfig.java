/*
 * Describes a dialog or settings row as functions over an ActionContext plus layout flags, and can
 * show itself through DialogRenderer. The mask constructor lets callers pass only some arguments:
 * a set bit swaps the matching argument for its default before everything is forwarded to the full
 * constructor. show wraps an activity in a new ActionContext carrying the given config and hands
 * it, with this object, to DialogRenderer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

import java.util.List;
import java.util.Map;

public class DialogConfig {
    /**
     * Each Function1 field takes the ActionContext the dialog is shown with; all of them except
     * cancellable become null when their mask bit is set.
     */
    public final Function1<ActionContext, String> title;
    public final Function1<ActionContext, CharSequence> subtitle;
    public final Function1<ActionContext, CharSequence> description;
    public final Function1<ActionContext, Object> icon;
    public final Function1<ActionContext, IntResult> colorScheme;
    public final CacheKeyInfo position;
    public final Settings2 layoutParams;
    public final Function1<ActionContext, Map<String, String>> extras;
    public final boolean enabled;
    public final Function1<ActionContext, List<String>> requiredPermissions;
    public final Function1<ActionContext, List<String>> optionalPermissions;
    /** The row's show check (slot 11; DialogRenderer.isVisible): false hides the row. */
    public final Function1<ActionContext, Boolean> cancellable;
    public final List<DialogConfig> children;
    public final Function1<ActionContext, Unit> onShow;
    public final Function1<ActionContext, Unit> onDismiss;
    /**
     * In the mask constructor these booleans come only from bits: dismissible, showTitleBar,
     * showCloseButton, animated and wrapContent are true unless their bit is set, and fullWidth is
     * true only when bit 0x200000 is set.
     */
    public final boolean dismissible;
    public final Function1<ActionContext, Unit> onCancel;
    public final boolean showTitleBar;
    public final boolean showCloseButton;
    public final boolean animated;
    public final boolean fullWidth;
    /**
     * Null when bit 0x400000 is set, otherwise 1 in the mask constructor.
     */
    public final Integer gravity;
    public final boolean wrapContent;
    /** Called with the activity when the dialog's entry is chosen (BackgroundTask2 kind 5); what it does is lost in this copy. */
    public final Function1<ActivityHolder, Unit> onSelect = holder -> {
        throw new IllegalStateException("DialogConfig.onSelect is lost in this copy");
    };
    /** The button action left pending while a button's main action runs (ActionTask6 case 2). */
    public kotlin.jvm.functions.Function0 pendingAction;

    public DialogConfig() {
        // Mask 0xFFFFFF sets bits 0 to 23, giving enabled true, every function and list null
        // except cancellable (a SettingsValueFunction(0)), gravity null, fullWidth true, and
        // dismissible, showTitleBar, showCloseButton, animated and wrapContent false.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFFFF);
    }

    // Each bit of mask set means the matching argument falls back to its default
    // (enabled, bit 0, is given by no call and defaults to shown; read as hidden, no row was shown)
    public DialogConfig( Function1 title,  Function1 subtitle,  Function1 description,  Function1 icon,  SettingsOptionsFactory colorScheme,  Settings2 layoutParams,  CacheKeyInfo position,  Function1 extras,  Function1 requiredPermissions,  Function1 optionalPermissions,  Function1 cancellable,  List children,  Function1 onShow,  Function1 onDismiss,  Function1 onCancel, int mask) {
        // Example: mask 0x1006 makes title and subtitle null, replaces cancellable with
        // SettingsValueFunction(0), leaves enabled false, sets gravity to 1 and fullWidth false,
        // and makes the other five booleans true.
        this((mask & 1) != 0, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : description, (mask & 0x10) != 0 ? null : icon, (mask & 0x40) != 0 ? null : colorScheme, (mask & 0x80) != 0 ? null : layoutParams, (mask & 0x100) != 0 ? null : position, (mask & 0x200) != 0 ? null : extras, (mask & 0x400) != 0 ? null : requiredPermissions, (mask & 0x800) != 0 ? null : optionalPermissions, (mask & 0x1000) != 0 ? new SettingsValueFunction(0) : cancellable, (mask & 0x2000) != 0 ? null : children, (mask & 0x4000) != 0 ? null : onShow, (mask & 0x8000) != 0 ? null : onDismiss, (mask & 0x10000) == 0, (mask & 0x20000) != 0 ? null : onCancel, (mask & 0x40000) == 0, (mask & 0x80000) == 0, (mask & 0x100000) == 0, (mask & 0x200000) != 0, (mask & 0x400000) != 0 ? null : 1, (mask & 0x800000) == 0);
    }

    public DialogConfig(boolean enabled, Function1 title,  Function1 subtitle,  Function1 description,  Function1 icon,  Function1 colorScheme,  Settings2 layoutParams,  CacheKeyInfo position,  Function1 extras,  Function1 requiredPermissions,  Function1 optionalPermissions,  Function1 cancellable,  List children,  Function1 onShow,  Function1 onDismiss,  boolean dismissible,  Function1 onCancel,  boolean showTitleBar,  boolean showCloseButton,  boolean animated,  boolean fullWidth,  Integer gravity,  boolean wrapContent) {
        super();
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.colorScheme = colorScheme;
        this.layoutParams = layoutParams;
        this.position = position;
        this.extras = extras;
        this.requiredPermissions = requiredPermissions;
        this.optionalPermissions = optionalPermissions;
        this.cancellable = cancellable;
        this.children = children;
        this.onShow = onShow;
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
        this.onCancel = onCancel;
        this.showTitleBar = showTitleBar;
        this.showCloseButton = showCloseButton;
        this.animated = animated;
        this.fullWidth = fullWidth;
        this.gravity = gravity;
        this.wrapContent = wrapContent;
    }

    public final Settings2 getLayoutParams() {
        return this.layoutParams;
    }

    public final Function1<ActionContext, CharSequence> getDescription() {
        return this.description;
    }

    public final Function1<ActionContext, CharSequence> getSubtitle() {
        return this.subtitle;
    }

    public final CacheKeyInfo getPosition() {
        return this.position;
    }

    public final Function1<ActionContext, IntResult> getColorScheme() {
        return this.colorScheme;
    }

    public final Function1<ActionContext, String> getTitle() {
        return this.title;
    }

    /**
     * The config argument, not this object, is stored on the new context; this object is passed to
     * DialogRenderer.show together with two nulls and 28.
     */
    public final void show(Activity activity, DialogConfig config) {
        ActionContext actionContext = new ActionContext(activity);
        actionContext.config = config;
        DialogRenderer.show(actionContext, this, null, null, 28);
    }
}
