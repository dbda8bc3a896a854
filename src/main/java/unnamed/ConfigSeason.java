package unnamed;

import java.util.ArrayList;

/** One season of a media config's show: its number, flags and episodes. */
public final class ConfigSeason {
    public int number;
    public ItemFlags flags;
    public final ArrayList<ConfigEpisode> episodes = new ArrayList<>();
}
