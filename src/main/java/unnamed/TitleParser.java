package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class TitleParser {

    public static final RegexPattern parenthesesPattern = new RegexPattern("[(\\[{][^)\\]}]*[)\\]}]");

    public static final RegexPattern featuringPattern = new RegexPattern("\\s(feat\\.?|ft\\.?|featuring)\\s.*$", 0);

    public static final RegexPattern whitespacePattern = new RegexPattern("\\s+");

    public static final List<String> noiseWords = Arrays.asList(
            "advert", "реклама", "jingle", "джингл",
            "news", "новости", "station id", "www.", ".com", "http"
    );

    public static String cleanTitle(final String s) {
        final String replaced = parenthesesPattern.replace(s, " ");
        final String removedFeat = featuringPattern.replace(replaced, " ");
        final String spacesCollapsed = whitespacePattern.replace(removedFeat, " ");
        final String trimmedSpace = StringExtensions.trim(spacesCollapsed).toString();
        return StringExtensions.trim(StringExtensions.trimChars(trimmedSpace, '-', '–', '—', '*', '"', '\'')).toString();
    }

    public static String artistTitleKey(final String title) {
        final Pair3<String, String> parsed = splitArtistTitle(title);
        if (parsed != null) {
            final String artist = parsed.first;
            final String songTitle = parsed.second;
            final String key = artist.toLowerCase(Locale.ROOT);
            final String lowerTitle = songTitle.toLowerCase(Locale.ROOT);
            return Keys.concat(key, "\u0001", lowerTitle);
        }
        return null;
    }

    public static Pair3<String, String> splitArtistTitle(final String title) {
        final CharSequence spacesRemoved = StringExtensions.trim(StringExtensions.substringBefore(title, " | "));
        final String normalized = spacesRemoved.toString();

        final List<String> separators = Arrays.asList(" - ", " – ", " — ");

        final List<Number> separatorPositions = new ArrayList<Number>(CollectionUtils.collectionSizeOrDefault((Iterable) separators, 10));
        for (final String separator : separators) {
            separatorPositions.add(StringExtensions.indexOf(normalized, separator, 0, false, 6));
        }

        final List<Number> validSeparators = new ArrayList<Number>();
        for (final Number position : separatorPositions) {
            if (position.intValue() > 0) {
                validSeparators.add(position);
            }
        }

        final Number firstValidSeparator = (Number) CollectionUtils.minOrNull(validSeparators);
        if (firstValidSeparator == null) {
            return null;
        }

        final int separatorIndex = firstValidSeparator.intValue();

        final String artist = StringUtils.trim(normalized.substring(0, separatorIndex));

        final String songTitle = StringExtensions.trim(normalized.substring(separatorIndex + 3)).toString();

        final String cleanedArtist = cleanTitle(artist);
        final String cleanedTitle = cleanTitle(songTitle);

        if (cleanedArtist.length() < 2 || cleanedTitle.length() < 2) {
            return null;
        }

        final String lowerArtistTitle = Keys.concat(cleanedArtist, " ", cleanedTitle).toLowerCase(Locale.ROOT);

        // Reject splits that contain ad, jingle, news or link words
        for (final String noise : noiseWords) {
            if (StringExtensions.contains(lowerArtistTitle, noise, false)) {
                return null;
            }
        }

        // Reject artists that contain digits but fewer than two letters
        for (int index = 0; index < cleanedArtist.length(); index++) {
            if (Character.isDigit(cleanedArtist.charAt(index))) {
                int letterCount = 0;
                for (int pos = 0; pos < cleanedArtist.length(); pos++) {
                    if (Character.isLetter(cleanedArtist.charAt(pos))) {
                        letterCount++;
                    }
                }
                if (letterCount < 2) {
                    return null;
                }
                break;
            }
        }

        return new Pair3<String, String>(cleanedArtist, cleanedTitle);
    }
}
