package unnamed;

import java.util.regex.Pattern;

/** Channel names of a time-shifted copy of a channel, such as "News +2", "Film (+1h)" or "Kino -1". */
public final class TimeShiftNames {
    private static final Pattern SHIFTED = Pattern.compile(".*\\S(\\s+|\\s*\\()[+-]\\s?\\d{1,2}\\s?(h|ч)?\\)?", Pattern.CASE_INSENSITIVE);

    private TimeShiftNames() {
    }

    public static boolean isTimeShiftName(String name) {
        return name != null && SHIFTED.matcher(name.trim()).matches();
    }
}
