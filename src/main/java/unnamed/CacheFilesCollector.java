/*
 * Fills the removal lists inherited from PreferenceCleaner with one decoded preference key and the
 * cache-directory files accepted by PrefixFileFilter(0). Before that, when the device language is
 * in LanguageList.codes, it saves under preference "141" the clock-adjusted time plus
 * StringUtils2.millis(30).
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;

public final class CacheFilesCollector extends PreferenceCleaner {
    @Override
    public final void prepare() {
        if (LanguageList.codes.contains(Locale.getDefault().getLanguage())) {
            final AppSettings settings = AppState2.settings;
            final long now = System.currentTimeMillis() + Clock.offset;
            final Long expiry = StringUtils2.millis(30) + now;
            settings.savePref("141", expiry.toString());
        }
        keysToRemove.add(EncodedStrings.decodeString(3));

        final Context context = App.appContext;
        final File[] files = context.getCacheDir().listFiles(new PrefixFileFilter(0));
        // listFiles returns null when the cache directory cannot be listed, and filesToDelete is
        // then left as it was.
        if (files != null) {
            this.filesToDelete.addAll(Arrays.asList(files));
        }
    }
}
