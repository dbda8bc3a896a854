package unnamed;

/** Splits the title a radio stream sends ("artist - title") into its two parts. */
public final class SongTitleParser {
    private SongTitleParser() {
    }

    /** The artist and the title, or null when the text has no " - " with text on both sides. */
    public static Pair3 splitArtistTitle(String text) {
        int index = text.indexOf(" - ");
        if (index < 0) {
            return null;
        }
        String artist = text.substring(0, index).trim();
        String title = text.substring(index + 3).trim();
        if (artist.length() == 0 || title.length() == 0) {
            return null;
        }
        return new Pair3(artist, title);
    }
}
