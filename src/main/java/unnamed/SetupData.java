package unnamed;

import com.google.android.exoplayer2.Format;

/** What an Ogg stream reader (TrackFormat) learns from the stream's header packets. */
public final class SetupData {
    public Format format;
    public Seeker seeker;
}
