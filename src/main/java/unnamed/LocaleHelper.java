/*
 * Switches and reads the app's UI language. applyLocale makes a language the process default,
 * pushes it into the resources configuration and returns a context built for it. By default it
 * also updates the activity's base and the application resources, then restarts MainActivity.
 * getLanguage2 resolves the current language from preferences and defaults and caches it.
 * usesCyrillicScript tests that result against three codes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.MainActivity;

public final class LocaleHelper {
    public static String overrideLanguage;
    public static String cachedLanguage;
    /** The device language's three-letter code, cached by its first user (English when the locale has none). */
    public static String iso3Language;
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    /**
     * defaults is a bit mask: 0x4 skips the extra resource updates and the restart, and 0x8 forces
     * localeOnly to false. For example, defaults 12 keeps the activity running and builds the
     * returned context from the full configuration, while defaults 0 restarts and honors
     * localeOnly.
     */
    public static Context applyLocale(final LocaleHelper helper, final Context context, final String language, boolean localeOnly, final int defaults) {
        int restart;
        if ((defaults & 0x4) != 0x0) {
            restart = 0;
        }
        else {
            restart = 1;
        }
        if ((defaults & 0x8) != 0x0) {
            localeOnly = false;
        }
        final Locale locale = new Locale(language);
        // Clearing cachedLanguage makes the next getLanguage2 call look the language up again
        // instead of returning the old value.
        LocaleHelper.cachedLanguage = null;
        LocaleHelper.overrideLanguage = null;
        Locale.setDefault(locale);
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        // On API 24 and above, the one-locale list becomes the default and the configuration's
        // list; below 24, only the legacy locale field is set. The updateConfiguration after the
        // branch applies either change.
        if (Build.VERSION.SDK_INT >= 24) {
            final LocaleList localeList = new LocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (restart != 0 && context instanceof Activity) {
            try {
                // Also updates the activity's base resources and the application's, so lookups
                // through those contexts follow the new language. A failure here is reported and
                // does not stop the switch.
                for (final Resources other : Arrays.asList(new Resources[]{((Activity)context).getBaseContext().getResources(), App.instance.getResources(), App.instance.getBaseContext().getResources()})) {
                    other.updateConfiguration(configuration, other.getDisplayMetrics());
                }
            }
            catch (Exception ex) {
                Clock.report(ex, null);
            }
        }
        Context localizedContext;
        if (Build.VERSION.SDK_INT >= 24) {
            // localeOnly builds the context from a fresh configuration holding only the locale;
            // otherwise the fully updated configuration is used. Below API 24, the original
            // context is returned as it is.
            if (localeOnly) {
                final Configuration configuration2 = new Configuration();
                configuration2.setLocale(locale);
                localizedContext = context.createConfigurationContext(configuration2);
            }
            else {
                localizedContext = context.createConfigurationContext(configuration);
            }
        }
        else {
            localizedContext = context;
        }
        if (context instanceof Activity && restart != 0) {
            ((Activity)context).finish();
            // The current activity is finished, and MainActivity starts from the localized
            // context.
            final Intent intent = new Intent(localizedContext, MainActivity.class);
            intent.addFlags(335577088);
            localizedContext.startActivity(intent);
        }
        return localizedContext;
    }

    /**
     * Returns the cached language when one is set. Otherwise the fallback is the app default
     * "ui-lang" or, lacking that, the device locale's language. The stored preference overrides
     * the fallback unless normalizing it gives null. A null context falls back to App.instance.
     */
    public static String getLanguage2(Context context) {
        final String cachedLanguage = LocaleHelper.cachedLanguage;
        if (cachedLanguage != null) {
            return cachedLanguage;
        }
        if (context == null) {
            context = App.instance;
        }
        final SharedPreferences value = PreferencesHelper.get(context);
        String language = AppDefaults.values.get("ui-lang");
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        final String normalize = StringUtils2.normalize(value.getString(Settings2.uiLanguage.key, language));
        if (normalize != null) {
            language = normalize;
        }
        LocaleHelper.cachedLanguage = language;
        return language;
    }

    public static boolean usesCyrillicScript() {
        final String language = getLanguage2(null);
        return ObjectUtils.equal(language, "ru") || ObjectUtils.equal(language, "uk") || ObjectUtils.equal(language, "be");
    }
}
