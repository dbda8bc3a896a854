/*
 * Named charsets for encoding text. Every field except ISO_8859_1 holds the same UTF-8 instance,
 * so callers that use different names still encode alike.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the program encodes its text with. */
public final class CharsetHolder {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final Charset utf8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final Charset TEXT_CHARSET = StandardCharsets.UTF_8;
    /**
     * A single-byte charset: each byte 0..255 maps to the char with that code, so any byte
     * sequence decodes and encodes back unchanged.
     */
    public static final Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;

    private CharsetHolder() {
    }
}
