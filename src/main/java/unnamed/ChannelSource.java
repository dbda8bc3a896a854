/*
 * Contract for looking up channels as a list of MediaCodecInfo; HELPERS is one Helpers instance
 * shared by all implementations, since interface fields are static.
 */
package unnamed;

import java.util.List;

public interface ChannelSource {
    Helpers HELPERS = new Helpers(22);

    List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> queryChannels(String queryText, boolean adultMode, boolean fetchInfo)
            throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
}
