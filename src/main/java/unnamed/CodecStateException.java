/*
 * Wraps an IllegalStateException from a codec as a decoder exception tied to the MediaCodecInfo in
 * use.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class CodecStateException extends MediaCodecDecoderException {
    public CodecStateException(IllegalStateException cause, MediaCodecInfo codecInfo) {
        super(cause, codecInfo);
    }
}
