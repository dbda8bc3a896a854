package unnamed;

import com.google.android.exoplayer2.Format;

public interface RendererCapabilities {
    String getName();

    int getTrackType();

    int supportsFormat(Format format) throws RendererCapabilityException;

    int supportsMixedMimeTypeAdaptation() throws RendererCapabilityException;
}
