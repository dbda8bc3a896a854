package unnamed;

import java.util.List;

/**
 * What a recommendation looks for, taken from a seed item: its tags (matched against a source's
 * terms), its genres as one text, its year, whether it is of the seed's kind (flag), its category
 * and its extra names (cast and crew, matched by hash).
 */
public final class QueryInput {
    public final List<String> tags;
    public final String genreName;
    public final int year;
    public final boolean flag;
    public final String categoryName;
    public final List extras;

    public QueryInput(List<String> tags, String genreName, int year, boolean flag, String categoryName, List extras) {
        this.tags = tags;
        this.genreName = genreName;
        this.year = year;
        this.flag = flag;
        this.categoryName = categoryName;
        this.extras = extras;
    }
}
