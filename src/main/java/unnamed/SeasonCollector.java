package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one element of a "seasons" array: a season numbered by its place in the array (1, 2, ...)
 * unless its own "season" field says otherwise, with the fields MediaJsonHandler kind 4 reads.
 */
public final class SeasonCollector implements Function0<Object> {
    public final JsonReader reader;
    public final Counter2 counter;
    public final Config config;
    public final int kind;

    public SeasonCollector(JsonReader reader, Counter2 counter, Config config, int kind) {
        this.reader = reader;
        this.counter = counter;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SeasonData season = new SeasonData();
        season.season = ++counter.value;
        try {
            JsonParser.forEachField(reader, new MediaJsonHandler(config, reader, season, 4));
        } catch (IOException e) {
            Closeables.<RuntimeException>rethrow(e);
        }
        return season;
    }
}
