package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * The table behind LanguageUtils2.englishNames (kind 3): each three-letter ISO 639 language code
 * to its two-letter code, e.g. "eng" to "en", for the codes of Locale.getISOLanguages().
 */
public final class EnglishNamesSupplier implements Function0 {
    public final int kind;

    public EnglishNamesSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        HashMap map = new HashMap();
        for (String code : Locale.getISOLanguages()) {
            try {
                map.putIfAbsent(new Locale(code).getISO3Language(), code);
            } catch (MissingResourceException e) {
                // A code without a three-letter form is left out.
            }
        }
        return map;
    }
}
