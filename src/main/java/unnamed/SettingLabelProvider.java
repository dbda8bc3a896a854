/*
 * Maps an integer selector, fixed at construction, to one branch of a switch that runs whenever
 * invoke is called. Most branches return a localized string from the app's resources and ignore
 * the argument. Others cast the argument to a channel, EPG progress or action context and read
 * from it, compute a boolean, return a fixed number, or open a dialog and return Unit. The
 * selector never changes after construction, so an instance always takes the same branch.
 */
package unnamed;

import unnamed.BuildConfigFlags;
import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.text.NumberFormat;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

// Settings entry lambdas, picked by index.
public final class SettingLabelProvider implements Function1 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28, negatives included, falls to the
     * default, which returns the reset-all label.
     */
    public final int selector;

    public SettingLabelProvider(int i) {
        this.selector = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return App.instance.getString(R.string.settings_premium);
            case 1: {
                String premium = App.instance.getString(R.string.settings_premium);
                String backup = App.instance.getString(R.string.cfg_section_backup);
                // Joins the premium label, a separator fragment, the backup section name and a
                // suffix fragment into one string.
                return DispatchingAction.newBuilderWith(premium).append(SeparatorText.get(4)).append(backup).append(SuffixText.get(1)).toString();
            }
            case 2:
                return ((Channel2) obj).name;
            case 3: {
                EpgProgress epgProgress = (EpgProgress) obj;
                // The counter is read once into a local, so the positivity test and the formatted
                // text use the same value.
                int count = epgProgress.count.get();
                String countText;
                // Only a positive count is shown: 1200 is formatted with the locale's grouping
                // (for example "1,200" in English) and put into the load-channels template; zero
                // or negative yields null for that part.
                if (count > 0) {
                    countText = String.format(App.instance.getString(R.string.load_channels_count),
                            NumberFormat.getIntegerInstance().format(Integer.valueOf(count)));
                } else {
                    countText = null;
                }
                String text = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{countText, epgProgress.subtitle}), " · ", null, null, null, 62);
                // An empty join, with no count and no subtitle, becomes null rather than an empty
                // string.
                return text.length() > 0 ? text : null;
            }
            case 4:
                return ((Channel2) obj).displayName();
            case 5:
                return DisplayModes.buildResolutionOptions((ActionContext) obj);
            case 6:
                return 49;
            case 7: {
                ActionContext action = (ActionContext) obj;
                // Does nothing unless neither build flag is set and the service is enabled; Unit
                // is returned either way.
                if (!BuildConfigFlags.restricted && !BuildConfigFlags.limited && action.serviceEnabled) {
                    Activity activity = action.activity;
                    String code = Settings2.serviceCode.stringValue(true);
                    // A stored non-blank service code opens a prompt that carries that code; a
                    // null or blank code opens a fresh code entry dialog instead.
                    if (code != null && !StringUtils.isBlank(code)) {
                        new PromptDialog(new LambdaTask(code, action, 2), "Service code").show(activity);
                    } else {
                        new CodeEntryDialog().show(activity, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8:
                return App.instance.getString(R.string.help_faq);
            case 9:
                return App.instance.getString(R.string.cfg_section_access);
            case 10:
                return App.instance.getString(R.string.rewind_speed);
            case 11:
                return App.instance.getString(R.string.cfg_arch_unp);
            case 12: {
                ActionContext action = (ActionContext) obj;
                // Opens a text input titled with the provider URL label on the action's activity,
                // and hands the entered value to a dispatch lambda bound to the same action.
                new TextInputDialog(App.instance.getString(R.string.provider_field_url), false, null, null, 30).show(action.activity, null, new DispatchLambda(3, action));
                return Unit.INSTANCE;
            }
            case 13:
                return new IntResult(75);
            case 14:
                return App.instance.getString(R.string.category_fav_channels);
            case 15:
                return App.instance.getString(R.string.cat_vr_continue);
            case 16:
                return 1985;
            case 17:
                // True while the action is not locked.
                return !((ActionContext) obj).locked;
            case 18:
                return App.instance.getString(R.string.settings_external_player);
            case 19:
                return App.instance.getString(R.string.cfg_codec_exo_q);
            case 20:
                return App.instance.getString(R.string.cfg_section_control);
            case 21:
                return App.instance.getString(R.string.cfg_tv_guide_transparency).concat("…");
            case 22:
                return 1195;
            case 23:
                return App.instance.getString(R.string.user_epg_sources).concat(" (xml, xml.gz)");
            case 24: {
                ActionContext action = (ActionContext) obj;
                boolean z = false;
                // True only for an unlocked action that either skips the license check or runs on
                // an unlicensed app; a locked action always yields false.
                if (!action.locked) {
                    if (action.checkLicense) {
                        if (!App.instance.isLicensed()) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                }
                return z;
            }
            case 25:
                return App.instance.getString(R.string.allow_using_on_demand_epg_loading_while_navigating);
            case 26:
                return 1106;
            case 27:
                return App.instance.getString(R.string.menu_settings);
            case 28:
                return 773;
            default:
                return App.instance.getString(R.string.cfg_t_reset_all);
        }
    }
}
