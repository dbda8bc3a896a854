/*
 * Picks a Category for a name by scanning Category.categories in list order in two passes and
 * returning the first hit. The first pass tests, ignoring case, whether the name starts or ends
 * with a category's name. When LocaleHelper.usesCyrillicScript() is true, it also tests the
 * category's localizedName. The second pass tests each category's keywords the same way and, for
 * ADULT alone, runs extra substring checks on the lowercased name.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.CharRange;

// Finds the category matching a name
public final class CategoryFinder {
    /**
     * Returns fallback when neither pass matches. The ADULT checks run inside the second pass, so
     * categories after ADULT in the list are tried for keywords only when those checks fail.
     */
    public static Category matchCategory(final String str, Category fallback) {
        boolean matchLocalized = LocaleHelper.usesCyrillicScript();
        for (final Category category : (List<Category>) Category.categories.getValue()) {
            if (StringAffixes.startsWith(str, category.name, true)
                    || (matchLocalized && StringAffixes.startsWith(str, category.localizedName, true))
                    || StringAffixes.endsWith(str, category.name, true)
                    || (matchLocalized && StringAffixes.endsWith(str, category.localizedName, true))) {
                return category;
            }
        }
        for (final Category category : (List<Category>) Category.categories.getValue()) {
            final String[] keywords = category.keywords;
            for (int length = keywords.length, i = 0; i < length; ++i) {
                if (StringAffixes.startsWith(str, keywords[i], true) || StringAffixes.endsWith(str, keywords[i], true)) {
                    return category;
                }
            }
            if (category != Category.ADULT) {
                continue;
            }
            String lowerCase;
            // Empty input is kept as it is; other input is lowercased with Locale.ROOT so the
            // fixed lowercase words below can be compared.
            if (str.length() == 0) {
                lowerCase = str;
            }
            else {
                lowerCase = str.toLowerCase(Locale.ROOT);
            }
            // check for adult keywords
            if (StringUtils.contains(lowerCase, "adult", false) || StringUtils.contains(lowerCase, "xxx", false)
                    || StringUtils.contains(lowerCase, "private", false)) {
                return category;
            }
            if (StringUtils.contains(lowerCase, "18", false)) {
                // "18" only counts when it is not part of a longer number
                CharRange digits = new CharRange('0', '9');
                // Each occurrence is tried in turn, one character further on. In "2018 18+" the
                // first hit follows a digit, but the second has a space before it and '+' after
                // it, so it returns ADULT; "185" never matches.
                for (int idx = lowerCase.indexOf("18"); idx >= 0; idx = lowerCase.indexOf("18", idx + 1)) {
                    String before = lowerCase.substring(0, idx);
                    Character charBefore = before.length() == 0 ? null : before.charAt(before.length() - 1);
                    boolean digitBefore = charBefore != null && Intrinsics.compare('0', charBefore) <= 0
                            && Intrinsics.compare(charBefore, digits.getLast()) <= 0;
                    if (!digitBefore) {
                        CharRange digitsAfter = new CharRange('0', '9');
                        String after = lowerCase.substring(idx + 2);
                        Character charAfter = after.length() == 0 ? null : after.charAt(0);
                        if (charAfter == null || Intrinsics.compare('0', charAfter) > 0
                                || Intrinsics.compare(charAfter, digitsAfter.getLast()) > 0) {
                            return category;
                        }
                    }
                }
            }
            if (StringUtils.contains(lowerCase, "erotic", false) || StringUtils.contains(lowerCase, "er\u00f3tico", false)
                    || StringUtils.contains(lowerCase, "\u043a\u043b\u0443\u0431\u043d\u0438", false)
                    || StringUtils.contains(lowerCase, "\u0432\u0437\u0440\u043e\u0441\u043b", false)
                    || StringUtils.contains(lowerCase, "\u044d\u0440\u043e\u0442\u0438", false)) {
                return category;
            }
        }
        return fallback;
    }

    /**
     * The finder argument is ignored, and the null fallback makes an unmatched name return null.
     */
    public static Category findCategory(CategoryFinder finder, String str) {
        return matchCategory(str, null);
    }
}
