package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a match out of a programme title such as "Premier League: Arsenal - Chelsea (12.05)": the
 * competition before the colon, the two teams around the separator, and a date in the title. A
 * title that names another day than today is a replay (exact); one that names today is the match
 * itself (approximate).
 */
public final class MatchParser {
    private static final Pattern SEPARATOR = Pattern.compile("\\s+(?:-|–|—|vs\\.?|v\\.?)\\s+", Pattern.CASE_INSENSITIVE);
    private static final Pattern DATE = Pattern.compile("(?<!\\d)(\\d{1,2})[./](\\d{1,2})(?:[./](\\d{2,4}))?(?!\\d)");

    private MatchParser() {
    }

    public static MatchInfo parseMatch(int year, String title, int month, int day) {
        String text = title != null ? title.trim() : "";
        boolean exact = false;
        boolean approximate = false;
        Matcher date = DATE.matcher(text);
        if (date.find()) {
            int titleDay = Integer.parseInt(date.group(1));
            int titleMonth = Integer.parseInt(date.group(2));
            int titleYear = year;
            if (date.group(3) != null) {
                titleYear = Integer.parseInt(date.group(3));
                if (titleYear < 100) {
                    titleYear += 2000;
                }
            }
            if (titleDay >= 1 && titleDay <= 31 && titleMonth >= 1 && titleMonth <= 12) {
                boolean today = titleDay == day && titleMonth == month && titleYear == year;
                exact = !today;
                approximate = today;
                // The date and any brackets around it are not part of the team names.
                text = (text.substring(0, date.start()) + text.substring(date.end())).replaceAll("[(\\[]\\s*[)\\]]", "").trim();
            }
        }
        String competition = null;
        int colon = text.indexOf(':');
        if (colon > 0) {
            competition = text.substring(0, colon).trim();
            text = text.substring(colon + 1).trim();
        }
        Sport sport = competition != null && competition.length() > 0 ? SportDetector.detectSport(competition) : null;
        String[] teams = SEPARATOR.split(text, 2);
        if (teams.length == 2 && !teams[0].trim().isEmpty() && !teams[1].trim().isEmpty()) {
            return new MatchInfo(teams[0].trim(), teams[1].trim(), text, competition, sport, exact, approximate);
        }
        return new MatchInfo(null, null, text, competition, sport, exact, approximate);
    }
}
