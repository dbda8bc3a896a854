/*
 * Collects text entries keyed by language code and returns them in the user's preference order.
 * The constructor builds that order: the UI language, then the extra languages from settings, then
 * "xx" and the empty code last. getEntry creates one LanguageResolver$LangEntry per code, reusing
 * objects from pool when it has any. getEntries builds the ordered list on its first call once
 * entries exist, and caches it.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import studio.daldefen.ottnavigator.App;

public final class LanguageResolver {
    public final ArrayList languages = new ArrayList<>();

    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final ArrayList orderedEntries = new ArrayList<>();

    public final ArrayList pool = new ArrayList<>();

    public LanguageResolver() {
        // The UI language is resolved once and cached in LocaleHelper.cachedLanguage; later
        // instances skip the preference lookup.
        String language = LocaleHelper.cachedLanguage;
        if (language == null) {
            SharedPreferences preferences = PreferencesHelper.get(App.appContext);
            // Fallback chain: the app default for ui-lang, then the system locale language; a
            // non-blank stored preference overrides both.
            language = AppDefaults.values.get("ui-lang");
            if (language == null) {
                language = Locale.getDefault().getLanguage();
            }
            String stored = StringUtils2.nonBlankOrNull(preferences.getString(Settings2.uiLanguage.key, language));
            if (stored != null) {
                language = stored;
            }
            LocaleHelper.cachedLanguage = language;
        }
        this.languages.add(language);
        // Each extra code is lower-cased and normalised through Locale; a code that throws is
        // skipped.
        for (String code : Settings2.extraLanguages.splitValues(',', true)) {
            try {
                this.languages.add(new Locale(code.toLowerCase(Locale.ROOT)).getLanguage());
            } catch(Throwable e) {
            }
        }
        // "xx" is what readLang returns for elements without a usable lang value, and it ranks
        // after every configured language.
        this.languages.add("xx");
        this.languages.add("");
    }

    /**
     * Returns the element's lang attribute, lower-cased when needed. Returns "xx" when the element
     * has no attributes or no usable lang value.
     */
    public static String readLang(ReaderXmlParser parser) {
        XmlPullParser xml = parser.delegate;
        String lang = null;
        if (xml.getAttributeCount() > 0) {
            String value = StringUtils2.nonBlankOrNull(xml.getAttributeValue(null, "lang"));
            if (value != null) {
                // Scans until the first character outside a..z, e.g. "ru" is returned unchanged
                // and "EN" becomes "en".
                for (int i = 0; i < value.length(); i++) {
                    char ch = value.charAt(i);
                    // lower-cased only when a character outside a..z is present
                    if ('a' > ch || ch >= '{') {
                        value = value.toLowerCase(Locale.ROOT);
                        break;
                    }
                }
                lang = value;
            }
        }
        if (lang == null) {
            return "xx";
        }
        return lang;
    }

    public final LanguageResolver$LangEntry getEntry(String lang) {
        LinkedHashMap map = this.entries;
        Object entry = map.get(lang);
        // A missing code gets a fresh entry or a pooled one reset to its defaults. The entry is
        // stored, so repeated calls for one code return the same object.
        if (entry == null) {
            ArrayList free = this.pool;
            if (free.isEmpty()) {
                entry = new LanguageResolver$LangEntry(0);
            } else {
                LanguageResolver$LangEntry reused = (LanguageResolver$LangEntry) free.remove((free.size() - 1));
                reused.text = "";
                reused.title = null;
                reused.summary = null;
                entry = reused;
            }
            map.put(lang, entry);
        }
        return ((LanguageResolver$LangEntry) entry);
    }

    public final List<LanguageResolver$LangEntry> getEntries() {
        // The ordered list is built once and then returned as is; entries added after that build
        // do not appear in it.
        if (this.orderedEntries.isEmpty()) {
            if (this.entries.isEmpty()) {
                // With no entries, the shared EmptyItems list is returned and nothing is cached.
                return EmptyItems.INSTANCE;
            }
            if (this.entries.size() == 1) {
                this.orderedEntries.add(((Map.Entry) CollectionUtils.first((Iterable) this.entries.entrySet())).getValue());
            } else {
                // Entries whose code appears in languages come first, in preference order, then
                // the remaining entries in insertion order. E.g. languages [ru, en, xx, ""] with
                // entries for en, de, ru give ru, en, de.
                for (Object item : this.languages) {
                    String lang = (String) item;
                    if ((this.entries.containsKey(lang))) {
                        this.orderedEntries.add(this.entries.get(lang));
                    }
                }
                for (Object item : this.entries.entrySet()) {
                    LanguageResolver$LangEntry value = (LanguageResolver$LangEntry) ((Map.Entry) item).getValue();
                    if (!this.orderedEntries.contains(value)) {
                        this.orderedEntries.add(value);
                    }
                }
            }
        }
        return this.orderedEntries;
    }
}
