package unnamed;

import java.util.List;

/**
 * A title from the watch history that recommendation rows are built from: how much it was watched
 * (weight), whether it was finished, where it stands in its series, and what it is about (tags,
 * genres, year, category and the extra terms matched against catalog terms).
 */
public final class SeedItem {
    public String id;
    public String title;
    public int weight;
    public boolean finished;
    public int season;
    public int episode;
    public int year;
    public boolean flag;
    public String categoryName;
    public List<String> tags;
    public List<String> extras;
    public List<String> genreList;
    public List<String> extrasA;
    public List<String> extrasB;
}
