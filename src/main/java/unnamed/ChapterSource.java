package unnamed;

/** Where a chapter was picked: on a card of the screen or from the home rows. */
public enum ChapterSource {
    Card,
    Home
}
