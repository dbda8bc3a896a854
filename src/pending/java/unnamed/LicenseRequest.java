package unnamed;

import java.util.Map;

import kotlin.text.Regex;

/**
 * A DRM key request as a stream's license URL spec describes it: the URL, the request body (with
 * the place of the request data in it), the key of the license in a JSON response, and headers.
 */
public final class LicenseRequest {
    /** A JSON key name. */
    public static final Regex responseKeyPattern = new Regex("[A-Za-z_][A-Za-z0-9_.\\-]*");
    /** A body of name=value pairs. */
    public static final Regex formBodyPattern = new Regex("^[^=&{\\[\\s]+=[^&]*(&[^=&]+=[^&]*)*$");
    /** Line breaks around the request data, dropped from the body. */
    public static final Regex placeholderPattern = new Regex("[\\r\\n]+");

    public final String url;
    public final String body;
    public final String responseKey;
    public final Map headers;

    public LicenseRequest(String url, String body, String responseKey, Map headers) {
        this.url = url;
        this.body = body;
        this.responseKey = responseKey;
        this.headers = headers;
    }
}
