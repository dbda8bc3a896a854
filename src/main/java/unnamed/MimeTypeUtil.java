package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MimeTypeUtil {
    /** An RFC 6381 AAC codec string: "mp4a", the object type indication in hex, then the audio object type. */
    public static final Pattern MP4A_CODEC = Pattern.compile("^mp4a\\.([a-zA-Z0-9]{2})(?:\\.([0-9]{1,2}))?$");

    /**
     * Reads an AAC codec string such as "mp4a.40.2" (object type indication 0x40, audio object
     * type 2); without the last part the audio object type is 0. Anything else gives null.
     */
    public static Mp4aCodec parseCodec(String codec) {
        Matcher matcher = MP4A_CODEC.matcher(codec);
        if (!matcher.matches()) {
            return null;
        }
        String audioObjectType = matcher.group(2);
        try {
            int objectTypeIndication = Integer.parseInt(matcher.group(1), 16);
            return new Mp4aCodec(objectTypeIndication, audioObjectType != null ? Integer.parseInt(audioObjectType) : 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The track type of a sample MIME type (ExoPlayer's MimeTypes.getTrackType): -1 when unknown. */
    public static int getTrackType(String mimeType) {
        return com.google.android.exoplayer2.util.MimeTypes.getTrackType(mimeType);
    }

    /** The video MIME type one of the codecs names, or null (MimeTypes.getVideoMediaMimeType). */
    public static String getVideoMimeType(String codecs) {
        return com.google.android.exoplayer2.util.MimeTypes.getVideoMediaMimeType(codecs);
    }

    /** The audio MIME type one of the codecs names, or null (MimeTypes.getAudioMediaMimeType). */
    public static String getAudioMimeType(String codecs) {
        return com.google.android.exoplayer2.util.MimeTypes.getAudioMediaMimeType(codecs);
    }
}
