/*
 * One click listener serves three kinds of row, chosen by type, with first, second and third
 * holding the objects that branch casts and uses. Type 0 saves a language choice into the
 * interface, audio, subtitle or a generic setting, then clears theme caches and refreshes the
 * screen. Type 1 copies a sort item's label into a title, refreshes its host and moves focus. Any
 * other type selects a VOD category on a sortable catalog screen.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

import studio.daldefen.ottnavigator.R;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 is the language row, 1 the sort row, and any other value the category row. The three
     * objects must match the casts of that branch, or onClick throws ClassCastException.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * type comes last in the argument list, after the three captured objects.
     */
    public ClickDispatcher(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                LanguageListScreen catalogScreen = (LanguageListScreen) this.first;
                String str = (String) this.second;
                Activity activity = (Activity) this.third;
                // The flags are tested in order (interface, audio, subtitle), and the first one
                // that is true wins; otherwise the screen's own setting is used.
                if (catalogScreen.isInterfaceLanguage) {
                    LanguageOption option = LanguageListScreen.findLanguage(str);
                    // An unknown language leaves without saving, clearing caches or refreshing.
                    if (option == null) {
                        return;
                    }
                    // If str is one of these four values it is stored unchanged; otherwise the
                    // matching option's code is stored.
                    String value = !Arrays.asList(EncodedStrings.decodeString(3), CipherStrings.decode(0), MaskedStrings.decode(4), ScrambledStrings.decode(4)).contains(str)
                            ? option.code : str;
                    AppSettings.AppPrefs.set(AppSettings.prefs, AppSettings.interfaceLanguage, value);
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, studio.daldefen.ottnavigator.App.instance.getString(R.string.feature_requires_restart));
                } else if (catalogScreen.isAudioLanguage) {
                    // The value is saved only if str is a key of the byCode map; any other value
                    // stores null.
                    AppSettings.AppPrefs.set(AppSettings.prefs, AppSettings.audioLanguage, !((Map) LanguageOption.byCode.getValue()).keySet().contains(str) ? null : str);
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, studio.daldefen.ottnavigator.App.instance.getString(R.string.feature_requires_restart));
                } else if (catalogScreen.isSubtitleLanguage) {
                    AppSettings.AppPrefs.set(AppSettings.prefs, AppSettings.subtitleLanguage, !((Map) LanguageOption.byCode.getValue()).keySet().contains(str) ? null : str);
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, studio.daldefen.ottnavigator.App.instance.getString(R.string.feature_requires_restart));
                } else {
                    // With no setting attached, nothing is saved, but the caches below are still
                    // cleared and the screen is refreshed.
                    Settings2<String> appSettings = catalogScreen.setting;
                    if (appSettings != null) {
                        AppSettings.AppPrefs.set(AppSettings.prefs, appSettings, ((Map) LanguageOption.byCode.getValue()).keySet().contains(str) ? str : null);
                    }
                }
                // Drops the theme's cached resources and the helper's attribute cache before
                // refresh(), so values resolved earlier are looked up again.
                androidx.core.content.res.ResourcesCompat.clearCachesForTheme(activity.getTheme());
                // Only dereferences the instance, which fails early if it is null.
                UiHelper.instance.getClass();
                UiHelper.attrCache.evictAll();
                catalogScreen.refresh();
                return;
            }
            case 1: {
                OutlineHost outlineHost = (OutlineHost) this.first;
                SortItem sortItem = (SortItem) this.second;
                Activity activity2 = (Activity) this.third;
                outlineHost.titleView.setText((CharSequence) sortItem.label);
                outlineHost.refresh(activity2);
                outlineHost.focusView.requestFocus();
                return;
            }
            default: {
                SortableCatalogScreen.CatalogViews catalogViews = (SortableCatalogScreen.CatalogViews) this.first;
                VodCategory loadRequest = (VodCategory) this.second;
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.third;
                // Touch mode decides whether this click moves focus or only records the category.
                boolean inTouchMode = catalogViews.rootView.isInTouchMode();
                // Without touch, clicking the category already shown and fully loaded moves focus
                // into its tiles. Clicking any other category, or one still loading, stores it as
                // pendingCategory. selectCategory runs in every case.
                if (!inTouchMode && Comparisons.areEqual(loadRequest, sortableCatalogScreen.selectedCategory) && !sortableCatalogScreen.loading) {
                    catalogViews.focusTiles();
                } else if (!inTouchMode) {
                    sortableCatalogScreen.pendingCategory = loadRequest;
                }
                sortableCatalogScreen.selectCategory(loadRequest, false, false);
                return;
            }
        }
    }
}
