package unnamed;

import com.google.android.exoplayer.MediaFormat;

/** Receives the format a sample source reads when the format of its track changes. */
public final class MediaFormatHolder {
    public MediaFormat format;
}
