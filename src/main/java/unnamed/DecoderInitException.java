/*
 * Exception that records why a decoder could not start: the sample MIME type, whether a secure
 * decoder was required, optional codec information with its name, and a diagnostic string.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import com.google.android.exoplayer2.Format;

public final class DecoderInitException extends Exception {
    public final String mimeType;
    public final boolean secureDecoderRequired;
    public final MediaCodecInfo codecInfo;
    /** The decoder that failed, or null when none was found. */
    public final String decoderName;
    public final String diagnosticInfo;

    public DecoderInitException(Format format, MediaCodecUtil.DecoderQueryException cause, boolean secureDecoderRequired, int errorCode) {
        // The format-based form has no codec info, so decoderName stays null. diagnosticInfo ends
        // with the absolute error code, prefixed by neg_ when the code is negative: -50001 ends in
        // neg_50001, and 50001 ends in 50001.
        this("Decoder init failed: [" + errorCode + "], " + format, cause, format.sampleMimeType, secureDecoderRequired, null,
                "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
    }

    public DecoderInitException(String message, Throwable cause, String mimeType, boolean secureDecoderRequired, MediaCodecInfo codecInfo, String diagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.secureDecoderRequired = secureDecoderRequired;
        this.codecInfo = codecInfo;
        this.decoderName = codecInfo == null ? null : codecInfo.name;
        this.diagnosticInfo = diagnosticInfo;
    }
}
