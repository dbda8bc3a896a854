package unnamed;

import java.util.List;

/**
 * Scores EPG channel candidates against one playlist channel: each candidate name is compared
 * with the channel's lower-cased name, group name and "epg" property, and the best match counts.
 */
public final class SimilarityMatcher {
    public final Channel2 channel;
    public final Channel2 host;
    /** The channel's name and group name, lower-cased. */
    public final Logger5 names;
    /** The channel's name, group name and "epg" property, lower-cased. */
    public final Logger5 epgNames;
    /** The channel's trimmed, lower-cased name, null when blank. */
    public final Logger5 normalizedName;

    public SimilarityMatcher(Channel2 channel) {
        this.channel = channel;
        this.host = channel;
        this.names = new Logger5(new ObfuscatedTask(7, this));
        this.epgNames = new Logger5(new LambdaDispatcher(8, this));
        this.normalizedName = new Logger5(new DispatchingAction2(8, this));
    }

    /** The best similarity (0 to 1) between any of the tokens and any of the channel's names. */
    public final float score(List<String> tokens) {
        float best = 0.0f;
        for (Object name : (List) this.epgNames.getValue()) {
            for (String token : tokens) {
                best = Math.max(best, similarity((String) name, token.toLowerCase(java.util.Locale.ROOT)));
            }
        }
        return best;
    }

    /** 1 minus the edit distance over the longer length: "sport hd" and "sport" give 0.625. */
    public static float similarity(String a, String b) {
        int max = Math.max(a.length(), b.length());
        if (max == 0) {
            return 1.0f;
        }
        int[] previous = new int[b.length() + 1];
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                row[j] = Math.min(Math.min(row[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = row;
            row = swap;
        }
        return 1.0f - ((float) previous[b.length()]) / max;
    }
}
