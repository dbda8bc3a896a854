package unnamed;

/** What a VOD title or load result is: a movie, a series, a folder, or a provider. */
public enum VodMediaType {
    Movies,
    Series,
    Folders,
    Provider
}
