/*
 * Function1 whose selector value picks one of many small label or value producers. Most cases read
 * a localized string from the static App.appContext. Some render an ActionContext through
 * DialogRenderer, some return a Boolean, an IntResult or fixed key names, and the default case
 * opens a palette dialog. The return type depends on the selector, so callers must know which type
 * their selector yields. Only the ActionContext cases read the argument.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;

import kotlin.jvm.functions.Function1;
import java.util.Locale;

public final class ResourceStringResolver implements Function1 {
    public final int selector;

    /**
     * The selector is fixed at construction: values 0 to 28 have their own cases, and any other
     * value falls to the default.
     */
    public ResourceStringResolver(int i) {
        selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            // Joins the escaped prefix, the left-key label and the archive label in parentheses
            // through CutoutModeReader.concat.
            case 0: {
                ActionContext context = (ActionContext) obj;
                // Every string lookup in this method dereferences App.appContext, so it must be
                // set before invoke runs.
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                if (appContext == null) appContext = null;
                String keyLeft = appContext.getString(studio.daldefen.ottnavigator.R.string.remote_key_left);
                android.content.Context appContext2 = studio.daldefen.ottnavigator.App.appContext;
                return CutoutModeReader.concat("\u2190 ", keyLeft, " (", (appContext2 != null ? appContext2 : null).getString(studio.daldefen.ottnavigator.R.string.remote_in_archive), ")");
            }
            case 1: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                // Returns the same left-key label with the prefix, but without the archive suffix.
                return "\u2190 ".concat((appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.remote_key_left));
            }
            case 2: {
                ActionContext context = (ActionContext) obj;
                // Cases 2, 12, 20, 21, 23 and 24 all cast the argument to ActionContext and return
                // the result of DialogRenderer.render. Any other argument type throws
                // ClassCastException.
                return DialogRenderer.render(context);
            }
            case 3: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                if (appContext == null) appContext = null;
                String unbind = appContext.getString(studio.daldefen.ottnavigator.R.string.cfg_play_action_unbind);
                // An empty string skips capitalization and yields just "0-9: ".
                if (unbind.length() > 0) {
                    StringBuilder capBuilder = new StringBuilder();
                    char firstChar = unbind.charAt(0);
                    // Only a lowercase first character goes through Preconditions2.titlecase with
                    // the default locale; other characters are kept as they are. The rest of the
                    // string, from index 1, is appended unchanged.
                    String capitalized = Character.isLowerCase(firstChar)
                            ? Preconditions2.titlecase(firstChar, Locale.getDefault()) : String.valueOf(firstChar);
                    // Capitalized first character followed by the rest of the string from index 1
                    unbind = capBuilder.append(capitalized).append(unbind, 1, unbind.length()).toString();
                }
                return "0-9: " + unbind;
            }
            case 4: {
                Logger5 logger = AppGlobals.logger;
                // Returns a Boolean that is true when the resolved mode's enabled flag is false;
                // case 8 repeats this exactly.
                DeviceTypeFlags playMode = DeviceProfiles.resolveMode();
                return !playMode.enabled;
            }
            case 5: {
                // Fixed key names that are not localized.
                return "F9";
            }
            case 6: {
                return "F11";
            }
            case 7: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                // Cases 7, 10, 13 to 19 and 27 each return a single localized string looked up by
                // resource id.
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.cfg_t_reset_remote);
            }
            case 8: {
                Logger5 logger = AppGlobals.logger;
                DeviceTypeFlags playMode = DeviceProfiles.resolveMode();
                return !playMode.enabled;
            }
            case 9: {
                // Cases 9, 22, 26 and 28 ignore the argument and wrap a constant in a new
                // IntResult on each call.
                return new IntResult(0x2f);
            }
            case 10: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.cfg_play_action_btn_blue);
            }
            case 11: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                // Puts an escaped symbol prefix before the search-key label.
                return "\ud83d\udd0e ".concat((appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.remote_key_search));
            }
            case 12: {
                ActionContext context = (ActionContext) obj;
                return DialogRenderer.render(context);
            }
            case 13: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.ch_man_restrict_access);
            }
            case 14: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.duration_to_keep_access);
            }
            case 15: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.menu_settings);
            }
            case 16: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.cfg_sys_settings);
            }
            case 17: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.cfg_t_media_session);
            }
            case 18: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.settings_player_pip_position_bl);
            }
            case 19: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.pos_center_left);
            }
            case 20: {
                ActionContext context = (ActionContext) obj;
                return DialogRenderer.render(context);
            }
            case 21: {
                ActionContext context = (ActionContext) obj;
                return DialogRenderer.render(context);
            }
            case 22: {
                return new IntResult(0x32);
            }
            case 23: {
                ActionContext context = (ActionContext) obj;
                return DialogRenderer.render(context);
            }
            case 24: {
                ActionContext context = (ActionContext) obj;
                return DialogRenderer.render(context);
            }
            case 25: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                if (appContext == null) appContext = null;
                String doubleTap = appContext.getString(studio.daldefen.ottnavigator.R.string.double_tap);
                android.content.Context appContext2 = studio.daldefen.ottnavigator.App.appContext;
                if (appContext2 == null) appContext2 = null;
                String swipeHorizontal = appContext2.getString(studio.daldefen.ottnavigator.R.string.swipe_horizontal);
                android.content.Context appContext3 = studio.daldefen.ottnavigator.App.appContext;
                // Joins three gesture labels with a comma and space, in the order double tap,
                // horizontal swipe, vertical swipe.
                return (doubleTap + ", " + swipeHorizontal + ", " + (appContext3 != null ? appContext3 : null).getString(studio.daldefen.ottnavigator.R.string.swipe_vertical));
            }
            case 26: {
                return new IntResult(0x30);
            }
            case 27: {
                android.content.Context appContext = studio.daldefen.ottnavigator.App.appContext;
                return (appContext != null ? appContext : null).getString(studio.daldefen.ottnavigator.R.string.cfg_tvguide_large_preview);
            }
            case 28: {
                return new IntResult(0x46);
            }
            default: {
                ActionContext context = (ActionContext) obj;
                // Shows a PaletteSelectDialog on the context's activity, starting from
                // Settings2.palette and given a CacheCleanupLambda built from the same context.
                // Returns Unit once show2 has been called.
                PaletteSelectDialog dialog = new PaletteSelectDialog(Settings2.palette,
                        new CacheCleanupLambda(context, 2), 7);
                dialog.show2(context.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
