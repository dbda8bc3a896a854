/*
 * Looks up the ICU decimal format symbols for a locale and returns them as obtained.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public final class DecimalSymbolsHelper {
    public static DecimalFormatSymbols getSymbols(Locale locale) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        return symbols;
    }

}
