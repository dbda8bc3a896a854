/*
 * Turns one ICY metadata buffer into a Metadata that holds a single IcyInfo with the raw bytes
 * plus any stream title and stream URL parsed from the text. The bytes are decoded with the
 * primary charset first. On a CharacterCodingException they are decoded again with the fallback
 * charset. After every attempt, the decoder is reset and the buffer rewound, so the next attempt
 * and the final raw copy both start at position 0. If both charsets fail, IcyInfo gets only the
 * bytes.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends BufferMetadataDecoder {
    /**
     * Flag 32 is Pattern.DOTALL, so values may span newlines. The reluctant groups stop each match
     * at the first "';", so "StreamTitle='A';StreamUrl='u';" yields two pairs.
     */
    public static final Pattern KEY_VALUE_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder primaryDecoder = TextCharsets.primaryCharset.newDecoder();
    public final CharsetDecoder fallbackDecoder = TextCharsets.fallbackCharset.newDecoder();

    @Override
    public final Metadata decodeBuffer(ByteCounter decoderInputBuffer, ByteBuffer byteBuffer) {
        String string;
        String str;
        CharsetDecoder charsetDecoder = this.fallbackDecoder;
        CharsetDecoder charsetDecoder2 = this.primaryDecoder;
        String str2 = null;
        try {
            try {
                // decode consumes the buffer, which is why every path below rewinds it before
                // reuse.
                string = charsetDecoder2.decode(byteBuffer).toString();
                str = null;
            } catch (Throwable th) {
                charsetDecoder2.reset();
                ((Buffer) byteBuffer).rewind();
                throw th;
            }
            charsetDecoder2.reset();
            ((Buffer) byteBuffer).rewind();
        } catch (CharacterCodingException unused) {
            charsetDecoder2.reset();
            ((Buffer) byteBuffer).rewind();
            string = null;
            str = null;
            try {
                String string2 = charsetDecoder.decode(byteBuffer).toString();
                charsetDecoder.reset();
                ((Buffer) byteBuffer).rewind();
                string = string2;
            } catch (CharacterCodingException unused2) {
                charsetDecoder.reset();
                ((Buffer) byteBuffer).rewind();
            } catch (Throwable th2) {
                charsetDecoder.reset();
                ((Buffer) byteBuffer).rewind();
                throw th2;
            }
        }
        // After the rewind the position is 0, so this copies every byte up to the limit.
        byte[] bArr = new byte[byteBuffer.limit()];
        byteBuffer.get(bArr);
        if (string == null) {
            return new Metadata(new IcyInfo(bArr, null, null));
        }
        Matcher matcher = KEY_VALUE_PATTERN.matcher(string);
        // Each search resumes where the last match ended, so the pairs are read left to right
        // without overlap.
        for (int i = 0; matcher.find(i); i = matcher.end()) {
            String strGroup = matcher.group(1);
            String strGroup2 = matcher.group(2);
            if (strGroup != null) {
                // Keys are lowercased, so "StreamTitle" and "STREAMTITLE" both match. If a key
                // repeats, the last value wins.
                String strB0 = Preconditions2.toLowerCase(strGroup);
                strB0.getClass();
                if (strB0.equals("streamtitle")) {
                    str2 = strGroup2;
                } else if (strB0.equals("streamurl")) {
                    str = strGroup2;
                }
            }
        }
        return new Metadata(new IcyInfo(bArr, str2, str));
    }
}
