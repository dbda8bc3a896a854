package unnamed;

import android.util.Base64;

import java.util.Map;

import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * The license in a JSON key response, under the request's response key: a JSON value as its
     * text, else Base64 text decoded. Null when the response has no such key.
     */
    public static byte[] decrypt(String responseKey, byte[] response) throws JSONException {
        Object value = new JSONObject(new String(response, CharsetHolder.UTF8)).opt(responseKey);
        if (value == null) {
            return null;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString().getBytes(CharsetHolder.UTF8);
        }
        return Base64.decode(value.toString(), Base64.DEFAULT);
    }
}
