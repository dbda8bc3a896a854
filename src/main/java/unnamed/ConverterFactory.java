package unnamed;

import android.content.Context;

/** What CastPlaybackTimeline's supplier builds: the application context with its two clocks. */
public final class ConverterFactory {
    public Context context;
    public ValueConverter valueConverter;
    public KeyConverter intKeyConverter;
}
