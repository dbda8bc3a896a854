package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the program decodes text with: UTF-8 first, Latin-1 as the fallback. */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
    public static final Charset primaryCharset = StandardCharsets.UTF_8;
    public static final Charset fallbackCharset = StandardCharsets.ISO_8859_1;
    public static final Charset ASCII = StandardCharsets.US_ASCII;

    private TextCharsets() {
    }
}
