/*
 * Lowercases a string with the root locale, splits it with a regex and keeps the non-empty tokens.
 * A null input gives an empty list.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class StringSplitter {
    public static final Set<String> ignoredTrailingTokens = SetUtils.setOf(new String[]{"", "", ""});

    public static List split(String input) {
        if (input == null) {
            return EmptyList.INSTANCE;
        }
        String str = input.toLowerCase(Locale.ROOT);
        RegexPattern pattern = new RegexPattern("");
        ArrayList tokens = new ArrayList<>();
        for (Object token : (Iterable) pattern.split(0, str)) {
            if (((String) token).length() > 0) {
                tokens.add(token);
            }
        }
        // A trailing token found in ignoredTrailingTokens is dropped, but only when at least one
        // other token remains.
        if ((tokens.size() > 1) && ignoredTrailingTokens.contains(CollectionUtils.last(tokens))) {
            return CollectionUtils.dropLast(tokens, 1);
        }
        return tokens;
    }
}
