/*
 * Creates a MediaCodec by the exact codec name held in the config's codec info, wrapping the
 * creation in a trace section named "createCodec:" plus that name.
 */
package unnamed;

import android.media.MediaCodec;

import java.io.IOException;

public final class CodecFactory implements CodecAdapterFactory {
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        MediaCodec codec;
        String id = config.codecInfo.name;
        CommonUtils.beginSection("createCodec:" + id);
        codec = MediaCodec.createByCodecName(id);
        CommonUtils.endSection();
        return codec;
    }

}
