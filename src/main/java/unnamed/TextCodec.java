package unnamed;

import java.net.URLDecoder;

/**
 * Text forms of license request parts: percent-encoded values and URL-safe Base64.
 */
public final class TextCodec {
    private TextCodec() {
    }

    /** The value with its %XX escapes (and '+' as blank) decoded as UTF-8; null when it is malformed. */
    public static String percentDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Standard Base64 text in its URL-safe form: '-' and '_' for '+' and '/', without padding. */
    public static String toUrlSafe(String base64) {
        int end = base64.length();
        while (end > 0 && base64.charAt(end - 1) == '=') {
            end--;
        }
        return base64.substring(0, end).replace('+', '-').replace('/', '_');
    }

    /**
     * Whether a license request body starts with a marker of its encoding ('b' Base64, 'B' URL-safe
     * Base64) followed by the body itself, not by a word.
     */
    public static boolean hasEncodingPrefix(String body) {
        return body != null && body.length() > 1 && (body.charAt(0) == 'b' || body.charAt(0) == 'B')
                && !Character.isLetterOrDigit(body.charAt(1));
    }
}
