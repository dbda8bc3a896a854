package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/**
 * Some formats chosen out of one track group.
 */
public interface FormatSelection {
    TrackGroup getTrackGroup();

    int length();

    Format getFormat(int index);

    int getFormatIndex(int index);

    int indexOf(Format format);
}
