package unnamed;

import java.util.List;

/** One season of a series as its JSON description gives it: number, episodes and details. */
public final class SeasonData {
    public int season;
    public List episodes;
    public Config.Details info;
}
