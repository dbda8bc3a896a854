package unnamed;

import java.nio.charset.StandardCharsets;

/** Makes a URL typed by a user acceptable to java.net.URL: spaces, non-ASCII and other illegal characters are percent-encoded. */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    /** With encodePercent false, existing escapes ("%20") are kept as they are. */
    public static String normalize(String url, boolean encodePercent) {
        StringBuilder sb = new StringBuilder(url.length());
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if (c <= 32 || c >= 127 || "\"<>\\^`{|}".indexOf(c) >= 0 || (encodePercent && c == '%')) {
                sb.append('%').append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 15, 16));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
