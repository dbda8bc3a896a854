package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled regular expression with the replace, match and split forms the text code uses.
 */
public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this(pattern, 0);
    }

    public RegexPattern(String pattern, int flags) {
        this.nativePattern = Pattern.compile(pattern, flags);
    }

    /** Replaces every match in input with replacement (a Matcher replacement string). */
    public final String replace(CharSequence input, String replacement) {
        return nativePattern.matcher(input).replaceAll(replacement);
    }

    /** Whether the whole input matches. */
    public final boolean matches(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }

    /** The parts of input around the matches; limit 0 means no limit. */
    public final List<String> split(int limit, CharSequence input) {
        Matcher matcher = nativePattern.matcher(input);
        if (!matcher.find() || limit == 1) {
            List<String> single = new ArrayList<>(1);
            single.add(input.toString());
            return single;
        }
        List<String> result = new ArrayList<>(limit > 0 ? Math.min(limit, 10) : 10);
        int lastStart = 0;
        int lastSplit = limit - 1;
        do {
            result.add(input.subSequence(lastStart, matcher.start()).toString());
            lastStart = matcher.end();
            if (lastSplit >= 0 && result.size() == lastSplit) {
                break;
            }
        } while (matcher.find());
        result.add(input.subSequence(lastStart, input.length()).toString());
        return result;
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }
}
