package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one element of an "episodes" array, counted in the array's counter, with the fields
 * MediaJsonHandler kind 5 reads.
 */
public final class EpisodeCollector implements Function0<Object> {
    public final JsonReader reader;
    public final Config config;
    public final Counter2 counter;
    public final int kind;

    public EpisodeCollector(JsonReader reader, Config config, Counter2 counter, int kind) {
        this.reader = reader;
        this.config = config;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        EpisodeData episode = new EpisodeData();
        counter.value++;
        try {
            JsonParser.forEachField(reader, new MediaJsonHandler(config, reader, episode, 5));
        } catch (IOException e) {
            Closeables.<RuntimeException>rethrow(e);
        }
        return episode;
    }
}
