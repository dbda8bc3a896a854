/*
 * Resolves a URI in two steps. It first fetches text from a URL built from the app id, a table
 * string and the account's login and password. It then reads one field from the JSON reply and
 * builds the final URI from the app id, that field and three more table strings. It declares a
 * single thread and needs both credentials.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONObject;

public final class PrivacyUrlRequest extends PlaylistSource2 {
    public final String appId;

    @Override
    public final int getThreadCount() {
        return 1;
    }

    @Override
    public final boolean hasAccountData() {
        Account2 current = this.account;
        // Both credentials must be non-null because getUri appends each of them to the first
        // request URL.
        return current.login != null && current.password != null;
    }

    @Override
    public final Uri getUri() {
        try {
            String appId = this.appId;
            HttpUrlBuilder requestBuilder = HttpUrlBuilder.Companion.of(appId);
            HttpUrlBuilder.append(requestBuilder, StringTableC.get(0));
            HttpUrlBuilder.append(requestBuilder, this.account.login);
            HttpUrlBuilder.append(requestBuilder, this.account.password);
            // The first request uses the builder's text as a plain URL, whereas the result below
            // is a built Uri.
            String url = requestBuilder.uriBuilder.toString();
            String str = HttpUtils.INSTANCE.fetchText(url, null, null, null, true);
            // If the fetch returns null, getUri returns null and does not throw.
            if (str != null) {
                // optString with a null fallback yields null when the key is absent, which also
                // leads to a null URI.
                String value = new JSONObject(str).optString(StringTableD.get(3), null);
                if (value != null) {
                    HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(appId);
                    HttpUrlBuilder.append(urlBuilder, StringTableE.get(2));
                    HttpUrlBuilder.append(urlBuilder, value);
                    HttpUrlBuilder.append(urlBuilder, StringTableF.get(0));
                    HttpUrlBuilder.append(urlBuilder, StringTableG.get(3));
                    return urlBuilder.uriBuilder.build();
                }
            }
            return null;
        } catch (Throwable th) {
            // Checked exceptions such as JSONException leave this method unwrapped, through the
            // generic rethrow helper.
            throw rethrow(th);
        }
    }

    public PrivacyUrlRequest(String appId) {
        super(Integer.valueOf(2), null, null, 14);
        this.appId = appId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
