/*
 * Gathers static helpers that screens share for window size, unit conversion, theming, messages
 * and help dialogs. Window size flows from getWindowSize through getDisplayCompat and
 * getRealScreenSize into applyWindowPadding, while isWideLayout and isCompactLayout classify the
 * width in dp. Theme colors and dimensions are resolved once per attribute id into attrCache,
 * which tintIcon, showSnackbar and others read. Messages go through showMessage, which shows a
 * snackbar when an activity is given and a posted toast otherwise; showSnackbar re-posts itself to
 * the main thread when called from another thread. Static state such as pipSize,
 * displayUnavailable, lastFocusedView and touchUiForced is shared by every caller.
 */
package unnamed;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import kotlin.jvm.functions.Function1;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import androidx.browser.customtabs.CustomTabsIntent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.views.FrameSize;
import studio.daldefen.ottnavigator.ui.views.FrameState;
import studio.daldefen.ottnavigator.ui.views.SizeClassHelper;
import studio.daldefen.ottnavigator.ui.views.WindowSizeClass;
import studio.daldefen.ottnavigator.R;

public final class UiHelper {
    /**
     * Set after Activity.getDisplay throws once, so getDisplayCompat goes straight to the window
     * manager's default display from then on.
     */
    public static boolean displayUnavailable;
    /**
     * Last picture-in-picture size in pixels taken from a configuration; getWindowSize reuses it
     * while in PiP and clears it on leaving.
     */
    public static Pair3<Integer, Integer> pipSize;
    /**
     * When true, usesTouchUi reports touch UI even on a TV build.
     */
    public static boolean touchUiForced;
    /**
     * Held weakly, so a remembered view does not keep its window alive; isTouchMode falls back to
     * it when called without a view.
     */
    public static WeakReference<View> lastFocusedView;
    public static boolean uiFlag;
    public static final UiHelper instance = new UiHelper();
    /**
     * Each holder loads its font from resources through the lambda it is built with; getTypeface
     * reads them.
     */
    public static final Logger5 regularTypeface = new Logger5(() -> ResourcesCompat.getFont(App.instance, R.font.fira_condensed_regular));
    public static final Logger5 semiboldTypeface = new Logger5(() -> ResourcesCompat.getFont(App.instance, R.font.fira_condensed_semibold));
    public static final int compactCode = 0x133;
    public static final int fallbackCode = 0x376;
    /**
     * Maps a theme attribute id to its resolved color or pixel size and holds up to 10 entries;
     * colors and dimensions share it, keyed only by id, so the value resolved against the first
     * context is returned for later contexts too.
     */
    public static final LruCache<Integer, Integer> attrCache = new LruCache<>(10);

    /**
     * Passing a null color makes tintIcon use the theme's fg_normal color.
     */
    public static void tintIconDefault(UiHelper uiHelper, IconView view, int code) {
        tintIcon(view, code, null);
    }

    public static void tintIcon(IconView view, int code, Integer color) {
        Context context = view.getContext();
        // A given color wins; otherwise fg_normal is resolved from the view's context through
        // attrCache.
        int i = color != null ? color.intValue() : getCachedColor(R.attr.fg_normal, context);
        MaterialDrawableBuilder icon = MaterialDrawableBuilder.with(context);
        icon.setIcon(code);
        icon.setColor(i);
        view.setImageDrawable(icon.build());
    }

    public static void scrollListTo(UiHelper uiHelper, ListView listView, int i) {
        // Negative indexes clamp to 0. The top offset is 40 dp per row for up to three rows, so
        // index 1 sits 40 dp below the top and index 5 sits 120 dp below it.
        int max = Math.max(i, 0);
        listView.setSelectionFromTop(max, max > 0 ? dpToPx(40) * Math.min(max, 3) : 0);
    }

    public static boolean isWideLayout(Activity activity) {
        if (activity == null) {
            return false;
        }
        // An activity that reports an expanded layout state counts as wide without the window
        // being measured.
        if (activity instanceof LayoutHost && ((LayoutHost) activity).getLayoutState().isExpanded()) {
            return true;
        }
        FrameState info;
        // When SizeClassHelper is overridden the window is not measured, and FrameState.DEFAULT
        // decides instead.
        if (SizeClassHelper.isOverridden()) {
            info = FrameState.DEFAULT;
        } else {
            WindowSizeClass metrics = SizeClassHelper.computeWindowSize(activity);
            float widthDp = metrics.widthDp;
            // Width breakpoints in dp: below 600 compact, below 840 medium, else expanded.
            info = new FrameState(widthDp < 600.0F ? FrameSize.COMPACT
                    : widthDp < 840.0F ? FrameSize.MEDIUM : FrameSize.EXPANDED, metrics.isLow(), false);
        }
        // A 700 dp window builds a MEDIUM frame and a 900 dp one an EXPANDED frame; the answer is
        // the negation of that frame's isCompact.
        return !info.isCompact();
    }

    /**
     * A window below 600 dp wide, measured as for isWideLayout; never with the TV interface or
     * without an activity.
     */
    public static boolean isCompactLayout(Activity activity) {
        if (activity == null || SizeClassHelper.isOverridden()) {
            return false;
        }
        return SizeClassHelper.computeWindowSize(activity).widthDp < 600.0F;
    }

    /**
     * True when either a support contact or the community link is configured; showHelpDialog
     * returns without a dialog otherwise.
     */
    public static boolean hasProvider() {
        return ProviderInfo.supportContact != null || ProviderInfo.communityEnabled;
    }

    /**
     * Pads the content view inside the decor view, only on a TV build while the resolved device
     * mode is not enabled; a padding setting of 0 or a null window leaves the view alone.
     */
    public final void applyWindowPadding(Window window) {
        if (AppEnv.tvBuild) {
            if (!DeviceProfiles.resolveMode().enabled) {
                int i = (int) Settings2.SCREEN_PADDING.getNumber(true);
                if (i != 0 && window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View view = decorView.findViewById(android.R.id.content);
                        if (view != null) {
                            if (i < 0) {
                                // Negative values are a percentage of the window size.
                                Context context = window.getContext();
                                Activity activity;
                                if (context instanceof Activity) {
                                    activity = (Activity) context;
                                } else {
                                    activity = null;
                                }
                                // A window whose context is not an Activity gets no percentage
                                // padding.
                                if (activity != null) {
                                    Pair3<Integer, Integer> windowSize = getWindowSize(activity, null);
                                    int intValue = windowSize.first.intValue();
                                    int intValue2 = windowSize.second.intValue();
                                    // Half the percentage goes on each side: -10 on a 1920x1080
                                    // window gives 96 px left and right and 54 px top and bottom.
                                    int i1 = (int) (Math.abs(i) * intValue / 100.0d / 2.0d);
                                    int i2 = (int) (Math.abs(i) * intValue2 / 100.0d / 2.0d);
                                    // Padding is only rewritten when it differs from the computed
                                    // values.
                                    if (view.getPaddingLeft() != i1 || view.getPaddingTop() != i2) {
                                        view.setPadding(i1, i2, i1, i2);
                                        return;
                                    }
                                }
                            } else {
                                // Positive values are dp applied equally on all four sides; for
                                // example, 20 dp at density 2 gives 40 px.
                                int o = dpToPx(i);
                                if (view.getPaddingLeft() != o) {
                                    view.setPadding(o, o, o, o);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a focus StateListAnimator into every non-null view, only on a TV build; the first
     * non-null view supplies the context, and when every view is null nothing happens.
     */
    public static void applyFocusAnimator(View... viewArr) {
        int length;
        if (viewArr.length != 0) {
            length = viewArr.length;
            View view = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                View view2 = viewArr[i];
                if (view2 != null) {
                    view = view2;
                    break;
                }
                i++;
            }
            if (view != null) {
                if (AppEnv.tvBuild) {
                    // Layout mode 0 picks the small focus animator, 1 the normal one, and any
                    // other value leaves the views untouched.
                    int d = SettingsDefaults2.layoutMode.get();
                    if (d != 0) {
                        if (d != 1) {
                            return;
                        }
                        for (View view3 : viewArr) {
                            if (view3 != null) {
                                // Each view gets its own freshly loaded animator instance rather
                                // than a shared one.
                                view3.setStateListAnimator(AnimatorInflater.loadStateListAnimator(view.getContext(), R.animator.focus_animator_normal));
                            }
                        }
                        return;
                    }
                    for (View view4 : viewArr) {
                        if (view4 != null) {
                            view4.setStateListAnimator(AnimatorInflater.loadStateListAnimator(view.getContext(), R.animator.focus_animator_small));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns width and height in pixels: a picture-in-picture size takes priority, then API 30
     * window metrics, then the display's real size.
     */
    public static Pair3<Integer, Integer> getWindowSize(Activity activity, Configuration configuration) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && activity.isInPictureInPictureMode()) {
            // A configuration with positive dp sizes refreshes the cached PiP size; without one,
            // the last cached size is reused.
            if (configuration != null) {
                int screenWidthDp = configuration.screenWidthDp;
                if (screenWidthDp > 0 && configuration.screenHeightDp > 0) {
                    pipSize = new Pair3<>(Integer.valueOf(dpToPx(screenWidthDp)), Integer.valueOf(dpToPx(configuration.screenHeightDp)));
                }
            }
            Pair3<Integer, Integer> size = pipSize;
            if (size != null) {
                return size;
            }
        } else {
            // Leaving picture-in-picture drops the cached size, so a stale one is not returned
            // later.
            pipSize = null;
        }
        if (sdk >= 30) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            // Empty bounds fall through to the real display size.
            if (bounds.width() > 0 && bounds.height() > 0) {
                return new Pair3<>(Integer.valueOf(bounds.width()), Integer.valueOf(bounds.height()));
            }
        }
        return getRealScreenSize(activity);
    }

    /**
     * Reports the longer side first whatever the orientation, so a 1080x1920 portrait display
     * gives (1920, 1080).
     */
    public static Pair3<Integer, Integer> getRealScreenSize(Activity activity) {
        Point point = new Point();
        getDisplayCompat(activity).getRealSize(point);
        return new Pair3<>(Integer.valueOf(Math.max(point.x, point.y)), Integer.valueOf(Math.min(point.x, point.y)));
    }

    /**
     * Opens the help URL with str appended as a fragment (helpUrl#str); nothing happens in limited
     * mode or when no help URL is configured.
     */
    public final void openUrl(Activity activity, String str) {
        if (!AppFlags.limitedMode) {
            String helpUrl = ProviderInfo.helpUrl;
            if (helpUrl != null) {
                openLink(Uri.parse(str != null ? Keys.concat(helpUrl, "#", str) : helpUrl), activity);
            }
        }
    }

    /**
     * On a TV profile the URL goes to ServiceBinder3; otherwise it opens in a Custom Tab with a
     * hiding URL bar, then in a plain ACTION_VIEW if no activity takes that intent, and finally a
     * "No browser available" message is shown if that fails too.
     */
    public final void openLink(Uri uri, Activity activity) {
        try {
            if (DeviceProfiles.resolveMode().isTv) {
                new ServiceBinder3(null, uri.toString(), false).show(activity);
                return;
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setUrlBarHidingEnabled(true);
            CustomTabsIntent tabIntent = builder.build();
            Intent intent = tabIntent.intent;
            intent.setData(uri);
            activity.startActivity(intent, tabIntent.startAnimationBundle);
        } catch (ActivityNotFoundException unused) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showMessage(activity, "No browser available", null);
            }
        }
    }

    /**
     * Non-TV builds always report touch mode; on TV the given view, or else the last focused view,
     * answers, and with neither the result is false.
     */
    public static boolean isTouchMode(View view) {
        if (!AppEnv.tvBuild) {
            return true;
        }
        if (view == null) {
            Reference weakReference = lastFocusedView;
            if (weakReference != null) {
                view = (View) weakReference.get();
            } else {
                view = null;
            }
        }
        if (view != null) {
            return view.isInTouchMode();
        }
        return false;
    }

    /**
     * Converts dp to whole pixels with the system display metrics (unit 1 is dip), rounding up, so
     * 3 dp at density 1.5 is 4.5 px and returns 5; zero and negative input return 0.
     */
    public static int dpToPx(int i) {
        if (i <= 0) {
            return 0;
        }
        return (int) (float) Math.ceil(TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; returns null for null
     * input or for a chain that ends in a non-Activity context.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** The name some callers use for getMainController. */
    public static BrowseFragment findBrowseFragment(Activity activity) {
        return getMainController(activity);
    }

    /** The names screens call applyFocusAnimator by. */
    public static void prepareViews(View... views) {
        applyFocusAnimator(views);
    }

    public static void setupFocusables(View... views) {
        applyFocusAnimator(views);
    }

    /** The name settings actions call getMainController by. */
    public static BrowseFragment ui(Activity activity) {
        return getMainController(activity);
    }

    /** Whether casting can be offered (the cast button shows only then). */
    /**
     * Whether the user has premium (InterstitialGate asks it); an unpaid user gets false.
     */
    public static boolean isPremiumAllowed(UiHelper uiHelper) {
        App app = App.instance;
        return app != null && app.isPremium();
    }

    public static boolean supportsCast(UiHelper uiHelper) {
        return CastHelper.isCastAvailable();
    }

    /**
     * Only a MainActivity has a browse fragment; any other activity, or null, yields null.
     */
    public static BrowseFragment getMainController(Activity activity) {
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            return mainActivity.getBrowseFragment();
        }
        return null;
    }

    /**
     * Builds a help dialog with up to three sections: a FAQ item when a help URL exists, contact
     * items under a subtitle when a support contact exists, and a community item when the
     * community is enabled.
     */
    public static void showHelpDialog(UiHelper uiHelper, Activity activity) {
        String str;
        if (!hasProvider()) {
            return;
        }
        // The community target depends on the UI language, which is resolved once and kept in
        // LocaleHelper.cachedLanguage for later calls.
        if (!ProviderInfo.communityEnabled) {
            str = null;
        } else {
            String str2 = LocaleHelper.cachedLanguage;
            if (str2 == null) {
                SharedPreferences prefs = PreferencesHelper.get(App.instance);
                // The fallback language is the "ui-lang" flag if set, else the system locale's
                // language; it also replaces a stored value for which normalize returns null.
                String str3 = AppFlags.stringMap.get("ui-lang");
                if (str3 == null) {
                    str3 = Locale.getDefault().getLanguage();
                }
                String normalize = StringUtils2.normalize(prefs.getString(Settings2.UI_LANGUAGE.key, str3));
                if (normalize == null) {
                    normalize = str3;
                }
                str2 = normalize;
                LocaleHelper.cachedLanguage = str2;
            }
            // be, ru and uk map to app_community, tr maps to app_community_tr, and every other
            // language maps to app_community_global; the chosen key goes to SwitchedAction.
            switch (str2) {
                case "be":
                case "ru":
                case "uk":
                    str = "app_community";
                    break;
                case "tr":
                    str = "app_community_tr";
                    break;
                default:
                    str = "app_community_global";
            }
        }
        DialogBuilder c = new DialogBuilder(12, null, App.instance.getString(R.string.prov_btn_help), false);
        if (ProviderInfo.helpUrl != null) {
            DialogBuilder.addItem(c, App.instance.getString(R.string.help_faq), null, null, false, false, new IntResult(0xe), null, null, null, null, null, false, null, null, false, null, null, null, (Function0<Unit>) () -> {
                uiHelper.openLink(Uri.parse(ProviderInfo.helpUrl), activity);
                return Unit.INSTANCE;
            }, 524254);
        }
        if (ProviderInfo.supportContact != null) {
            String string = App.instance.getString(R.string.prov_help_contact_via_email);
            // Upper-cases the first character with the default locale when it is lowercase and
            // keeps the rest, so "abc" becomes "Abc".
            if (string.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char charAt = string.charAt(0);
                string = TextJoin.appendRest(sb, Character.isLowerCase(charAt) ? Preconditions2.toUpperChar(charAt, Locale.getDefault()) : String.valueOf(charAt), string, 1);
            }
            DialogBuilder.setSubtitle(c, string, null, 2);
            // Each contact item hands the activity to its action, and the last three also pass
            // their own label.
            DialogBuilder.addItem(c, App.instance.getString(R.string.prov_help_tpl), null, null, false, false, new IntResult(0xf), null, null, null, null, null, false, null, null, false, null, null, null, new ActionTask2(6, activity), 524254);
            DialogBuilder.addItem(c, App.instance.getString(R.string.prov_help_premium), null, null, false, false, new IntResult(0x10), null, null, null, null, null, false, null, null, false, null, null, null, new ProviderHelpAction(activity, App.instance.getString(R.string.prov_help_premium)), 524254);
            DialogBuilder.addItem(c, App.instance.getString(R.string.prov_help_feature), null, null, false, false, new IntResult(0x11), null, null, null, null, null, false, null, null, false, null, null, null, new ProviderHelpAction(activity, App.instance.getString(R.string.prov_help_feature)), 524254);
            DialogBuilder.addItem(c, App.instance.getString(R.string.prov_help_bug), null, null, false, false, new IntResult(0x12), null, null, null, null, null, false, null, null, false, null, null, null, new ProviderHelpAction(activity, App.instance.getString(R.string.prov_help_bug)), 524254);
        }
        if (str != null) {
            String string2 = App.instance.getString(R.string.join_app_community);
            if (string2.length() > 0) {
                StringBuilder sb2 = new StringBuilder();
                char charAt2 = string2.charAt(0);
                string2 = TextJoin.appendRest(sb2, Character.isLowerCase(charAt2) ? Preconditions2.toUpperChar(charAt2, Locale.getDefault()) : String.valueOf(charAt2), string2, 1);
            }
            DialogBuilder.setSubtitle(c, string2, null, 2);
            DialogBuilder.addItem(c, App.instance.getString(R.string.prov_help_telegram), null, null, false, false, new IntResult(0x13), null, null, null, null, null, false, null, null, false, null, null, null, new SwitchedAction(str, activity, 0x1b), 524254);
        }
        c.show(activity);
    }

    /**
     * SHOW_CHANNEL_NUMBERS at -1 turns this off and at 1 turns it on; any other value means on
     * when the channel list style is Number, otherwise only when the app is ready and not using
     * touch UI. For example, 0 with a non-Number style on a ready TV interface gives true.
     */
    public final boolean isFeatureEnabled() {
        int i = (int) Settings2.SHOW_CHANNEL_NUMBERS.getNumber(true);
        if (i != -1) {
            if (i != 1 && LayoutKind.resolve(Settings2.CHANNEL_LIST_STYLE.getValue(true)) != LayoutKind.Number) {
                if (!App.instance.isReady() || usesTouchUi(this)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * False only on a TV build where touch UI is not forced and the resolved device mode is not
     * enabled; non-TV builds always get true.
     */
    public static boolean usesTouchUi(UiHelper uiHelper) {
        if (AppEnv.tvBuild && !touchUiForced) {
            if (!DeviceProfiles.resolveMode().enabled) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zero gives an empty string, values above 999 are capped (1500 gives "999+"), and anything
     * else, negatives included, is printed as it is.
     */
    public static String formatCount(UiHelper uiHelper, Integer num) {
        if (num.intValue() == 0) {
            return "";
        }
        if (num.intValue() > 999) {
            return "999+";
        }
        return String.valueOf(num.intValue());
    }

    /**
     * Joins the strings with a separator and puts a ScaledColorSpan, built from i2, i and the two
     * ratios, over each item whose index lies in the range; a null or empty list gives "".
     */
    public static CharSequence buildSpannedText(UiHelper uiHelper, List list, String str, int i, int i2, Double d, IntRange range, int mask) {
        // Mask bits select defaults: 2 separator, 0x20 first ratio, 0x40 second ratio, 0x80 range.
        Double secondRatio = 0.8;
        String separator;
        if ((mask & 2) != 0) {
            separator = " ";
        } else {
            separator = str;
        }
        Double firstRatio;
        if ((mask & 0x20) != 0) {
            firstRatio = null;
        } else {
            firstRatio = d;
        }
        if ((mask & 0x40) != 0) {
            // The second ratio is 0.8 whatever the mask holds.
            secondRatio = 0.8;
        }
        int i5 = 0;
        IntProgression bounds;
        if ((mask & 0x80) != 0) {
            // The default range 0..Integer.MAX_VALUE covers every item.
            bounds = new IntRange(0, Integer.MAX_VALUE, 1);
        } else {
            bounds = range;
        }
        int last = bounds.last;
        int first = bounds.first;
        Collection collection = (Collection) list;
        if (collection != null && !collection.isEmpty()) {
            if (list.size() == 1) {
                // A single item is highlighted only when the range contains index 0; it then gets
                // a trailing space outside the span, and otherwise it is returned unchanged.
                if (last >= 0 && first <= 0) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.valueOf(ListUtils.first(list)) + " ");
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the span's edges is
                    // not covered by it.
                    spannableStringBuilder.setSpan(new ScaledColorSpan(i2, i, firstRatio != null ? firstRatio.doubleValue() : 1.0d, secondRatio != null ? secondRatio.doubleValue() : 1.0d), 0, ((String) ListUtils.first(list)).length(), 33);
                    return spannableStringBuilder;
                }
                return (CharSequence) ListUtils.first(list);
            }
            Iterable iterable = (Iterable) list;
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(ListUtils.joinToString(iterable, separator, null, null, null, 62));
            Iterator it2 = iterable.iterator();
            int i6 = 0;
            while (it2.hasNext()) {
                int i3 = i5 + 1;
                String str2 = (String) it2.next();
                if (i5 <= last && first <= i5) {
                    spannableStringBuilder2.setSpan(new ScaledColorSpan(i2, i, firstRatio != null ? firstRatio.doubleValue() : 1.0d, secondRatio != null ? secondRatio.doubleValue() : 1.0d), i6, str2.length() + i6, 33);
                }
                // The offset moves past the item and one separator, so with separator " ", items
                // ab and cde and range 1..1, the text is "ab cde" and only characters 3 to 6 get
                // the span.
                i6 = separator.length() + str2.length() + i6;
                i5 = i3;
            }
            return spannableStringBuilder2;
        }
        return "";
    }

    /**
     * Favorites get a star prefix ("☆ ") when ChannelCache.anyFavorite reports one.
     */
    public static String getDisplayNameWithStar(Channel2 channel2) {
        return ChannelCache.anyFavorite(channel2) ? Keys.concat("\u2606 ", channel2.displayName()) : channel2.displayName();
    }

    public final String getRankedName(ChannelGroup channelGroup, Channel2 channel2) {
        if (!isFeatureEnabled()) {
            return getDisplayNameWithStar(channel2);
        }
        // Only numbers from 1 to 9999 are shown; 0, negatives and 10000 upward fall back to the
        // plain name.
        Integer valueOf = Integer.valueOf(ChannelCache.getChannelNumber(AppState2.channelCache, channel2, channelGroup, 4));
        if (1 > valueOf.intValue() || valueOf.intValue() >= 10000) {
            valueOf = null;
        }
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            // The number is passed to Strings2.join together with ". " and the starred name.
            return Strings2.join(intValue, ". " + getDisplayNameWithStar(channel2));
        }
        return getDisplayNameWithStar(channel2);
    }

    /**
     * true gives compactCode and false gives 0x12f; the trailing branch cannot be reached.
     */
    public static int getLayoutCode(boolean z) {
        if (z) {
            return compactCode;
        }
        if (!z) {
            return 0x12f;
        }
        Checks.unreachable();
        return 0;
    }

    /**
     * Looks the attribute up in attrCache first; on a miss it resolves the attribute against the
     * context's theme, gives -1 when the theme lacks it, recycles the TypedArray and caches the
     * result.
     */
    public static int getCachedColor(int i, Context context) {
        Integer valueOf = Integer.valueOf(i);
        LruCache<Integer, Integer> lruCache = attrCache;
        Integer num = lruCache.get(valueOf);
        if (num != null) {
            return num.intValue();
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{i});
        int intValue = obtainStyledAttributes.getColor(0, -1);
        obtainStyledAttributes.recycle();
        lruCache.put(Integer.valueOf(i), Integer.valueOf(intValue));
        return intValue;
    }

    /**
     * Uses the same cache as getCachedColor but resolves a pixel size, -1 when missing, and
     * returns it as a float.
     */
    public static float getCachedDimension(int i, Context context) {
        Integer valueOf = Integer.valueOf(i);
        LruCache<Integer, Integer> lruCache = attrCache;
        Integer num = lruCache.get(valueOf);
        if (num != null) {
            return num.intValue();
        }
        TypedValue typedValue = new TypedValue();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(typedValue.data, new int[]{i});
        int intValue = obtainStyledAttributes.getDimensionPixelSize(0, -1);
        obtainStyledAttributes.recycle();
        lruCache.put(Integer.valueOf(i), Integer.valueOf(intValue));
        return intValue;
    }

    /**
     * Counts events from either of the two listed input sources, or whose first pointer has tool
     * type 3, as pointer input.
     */
    public static boolean isPointerEvent(MotionEvent motionEvent) {
        return motionEvent.isFromSource(8194) || motionEvent.isFromSource(1048584) || motionEvent.getToolType(0) == 3;
    }

    /**
     * true picks the semibold font and false the regular one.
     */
    public static Typeface getTypeface(boolean z) {
        return (Typeface) (z ? semiboldTypeface : regularTypeface).getValue();
    }

    /**
     * Without an activity the message becomes a short toast on the application context, posted to
     * Clock's handler; the delay is fixed at -1, so the toast is always posted without delay.
     */
    public static void showMessage(Activity activity, final String str, Number number) {
        if (activity == null) {
            long delay = -1L;
            Runnable works2 = new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(App.instance, str, 0).show();
                    } catch (Exception e) {
                        Clock.logError(e, null);
                    }
                }
            };
            if (delay <= 0L) {
                ((Handler) Clock.handler.getValue()).post(works2);
                return;
            }
            ((Handler) Clock.handler.getValue()).postDelayed(works2, delay);
            return;
        }
        try {
            // A finishing activity gets no message, and any exception from showing one is logged
            // rather than thrown.
            if (!activity.isFinishing()) {
                showSnackbar(activity.getWindow().getDecorView().getRootView(), str, number);
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }

    public static void showMessageNoDuration(UiHelper uiHelper, Activity activity, String str) {
        showMessage(activity, str, null);
    }

    /**
     * Shows nothing until the activity tracker reports a resumed activity; off the main thread the
     * method re-posts itself to Clock's handler with the same arguments.
     */
    public static void showSnackbar(final View rootView, final String text, Number number) {
        ActivityTracker activityTracker = App.instance.activityTracker;
        if (!activityTracker.hasResumed()) {
            return;
        }
        if (ObjectUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
            // With no duration given, texts under 50 characters show for the short time (-1) and
            // longer ones for the long time (0).
            int duration = number == null ? text.length() < 50 ? -1 : 0 : number.intValue();
            View view = rootView;
            ViewGroup viewGroup = null;
            // Walks up from rootView: a CoordinatorLayout or the android.R.id.content frame ends
            // the walk, and any other FrameLayout is kept as a fallback, so the outermost one seen
            // wins.
            do {
                if (view instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) view;
                        break;
                    }
                    viewGroup = (ViewGroup) view;
                }
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            } while (view != null);
            if (viewGroup != null) {
                // The snackbar's background follows the app theme.
                Snackbar snackbar = Snackbar.make(viewGroup, text, duration);
                // Colors come from the tracked current activity's theme when there is one, and
                // otherwise from rootView's context.
                Context currentContext = App.instance.activityTracker.getActivity();
                Context context = currentContext == null ? rootView.getContext() : currentContext;
                snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(getCachedColor(R.attr.bg_dark, context)));
                snackbar.show();
                return;
            }
            // Reached when no CoordinatorLayout or FrameLayout lies on the walk up from rootView.
            Errors.fail("No suitable parent found from the given view. Please provide a valid view.");
            return;
        }
        long delay = -1L;
        Runnable works = new Runnable() {
            @Override
            public void run() {
                try {
                    UiHelper.showSnackbar(rootView, text, number);
                } catch (Exception e) {
                    Clock.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            ((Handler) Clock.handler.getValue()).post(works);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(works, delay);
    }

    public static boolean isTouchModeDefault(UiHelper uiHelper) {
        return isTouchMode(null);
    }

    /**
     * Uses Activity.getDisplay on API 30 and above; if it throws once, displayUnavailable routes
     * every later call to the window manager's default display.
     */
    public static Display getDisplayCompat(Activity activity) {
        if (!displayUnavailable && Build.VERSION.SDK_INT >= 30) {
            try {
                return activity.getDisplay();
            } catch (Throwable th) {
                displayUnavailable = true;
            }
        }
        return activity.getWindowManager().getDefaultDisplay();
    }

    public static Typeface getDefaultTypeface(UiHelper uiHelper) {
        return getTypeface(false);
    }

    /**
     * On API 26 and above it loads the bundled condensed font through FontLoader, treating any
     * throwable as failure; below that, or on failure, it uses the system sans-serif-condensed
     * family, bold for true and normal for false.
     */
    public static Typeface createCondensedTypeface(boolean z) {
        Typeface create = null;
        if (Build.VERSION.SDK_INT >= 26) {
            Object result;
            try {
                result = FontLoader.load(z ? R.font.fira_condensed_semibold : R.font.fira_condensed_regular, App.instance);
            } catch (Throwable e) {
                result = new kotlin.Result.Failure(e);
            }
            if (!(result instanceof kotlin.Result.Failure)) {
                create = (Typeface) result;
            }
        }
        if (create == null) {
            create = Typeface.create("sans-serif-condensed", z ? 1 : 0);
        }
        return create;
    }

    /**
     * Shifts 0 through 8 up by three (0 gives 3, 8 gives 11); every other value, negatives and 9
     * included, gives 12.
     */
    public static int mapStyleIndex(int i) {
        if (i == 0) {
            return 3;
        }
        if (i == 1) {
            return 4;
        }
        if (i == 2) {
            return 5;
        }
        if (i == 3) {
            return 6;
        }
        if (i == 4) {
            return 7;
        }
        if (i == 5) {
            return 8;
        }
        if (i == 6) {
            return 9;
        }
        if (i == 7) {
            return 10;
        }
        return i != 8 ? 12 : 11;
    }

    /**
     * Asks for more information in a text input dialog and passes the result, with str and the
     * activity, to SwitchFunctionAlt; nothing happens in limited mode or without a support
     * contact.
     */
    public static void showProviderInfo(Activity activity, String str) {
        if (!AppFlags.limitedMode && ProviderInfo.supportContact != null) {
            String string = App.instance.getString(R.string.prov_help_provide_more_info);
            new TextInputDialog(string, false, null, null, 30).show(activity, null, new SwitchFunctionAlt(str, activity, 11));
        }
    }

    /**
     * Builds a category dialog with a first item for creating a new category, then every
     * non-hidden group sorted by title; choosing a group hands it to onSelect through
     * CategorySelectAction.
     */
    public static void showCategoryPicker(UiHelper uiHelper, Activity activity, Function0 onDismiss, Function1 onSelect) {
        DialogBuilder c = new DialogBuilder(12, onDismiss, App.instance.getString(R.string.select_category), false);
        // The new-category item passes the activity, onDismiss and onSelect to BackgroundTask.
        DialogBuilder.addItem(c, App.instance.getString(R.string.channel_move_new_cat), null, null, false, false, null, 1044, null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask(activity, onDismiss, onSelect, 16), 524222);
        Iterable categories = (Iterable) ChannelRepository.getAllGroups(AppState2.categoryStore, 3);
        ArrayList filter = new ArrayList<>();
        for (Object item : categories) {
            if (!((ChannelGroup) item).type.isHidden()) {
                filter.add(item);
            }
        }
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(filter, 10));
        int size = filter.size();
        int i = 0;
        while (i < size) {
            Object item = filter.get(i);
            i++;
            ChannelGroup channelGroup = (ChannelGroup) item;
            String str3 = channelGroup.getSettings().folder;
            String str2 = channelGroup.name;
            // Titles read "folder / group" when the user put the group in a folder.
            if (str3 != null) {
                str2 = Keys.concat(str3, " / ", str2);
            }
            arrayList.add(new Pair3(str2, channelGroup));
        }
        // Sorting is case-insensitive on the full title, so "films / Action", "News" and "Sports"
        // appear in that order.
        for (Iterator it4 = ((Iterable) CollectionUtils.sortedWith(arrayList, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare((String) ((Pair3) a).first, (String) ((Pair3) b).first))).iterator(); it4.hasNext();) {
            Pair3 pair = (Pair3) it4.next();
            String title = (String) pair.first;
            ChannelGroup group = (ChannelGroup) pair.second;
            GroupType groupType = group.type;
            DialogBuilder.addItem(c, title, null, null, false, false, null, groupType.icon, null, null, null, null, false, null, null, false, null, null, null, new CategorySelectAction(onSelect, group, 1), 524190);
        }
        c.show(activity);
    }
}
