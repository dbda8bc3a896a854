package unnamed;

/**
 * Reads the episode marker of one word of a title (ChapterNode.parseTitle): "S02E05", "s2e5",
 * "E05" or "S02", with anything after the numbers (a second episode, "E06") as the suffix.
 */
public final class EpisodeParser {
    /** Last letters of a picture-size word ("720p", "1080i"), which titles drop. */
    public static final char[] markers = {'p', 'P', 'i', 'I'};

    private EpisodeParser() {
    }

    /** The marker in word, or null when the word is no episode marker. */
    public static ParsedName parse(String word) {
        int length = word.length();
        int pos = 0;
        int season = 0;
        int episode = 0;
        if (pos < length && (word.charAt(pos) == 'S' || word.charAt(pos) == 's')) {
            int end = digitsEnd(word, pos + 1);
            if (end == pos + 1) {
                return null;
            }
            season = Integer.parseInt(word.substring(pos + 1, end));
            pos = end;
        }
        if (pos < length && (word.charAt(pos) == 'E' || word.charAt(pos) == 'e')) {
            int end = digitsEnd(word, pos + 1);
            if (end == pos + 1) {
                return null;
            }
            episode = Integer.parseInt(word.substring(pos + 1, end));
            pos = end;
        }
        if (pos == 0) {
            return null;
        }
        return new ParsedName(season, episode, word.substring(pos).trim());
    }

    private static int digitsEnd(String word, int from) {
        int end = from;
        while (end < word.length() && end - from < 4 && Character.isDigit(word.charAt(end))) {
            end++;
        }
        return end;
    }
}
