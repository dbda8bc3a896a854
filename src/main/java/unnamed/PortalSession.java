package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A session with a portal provider's server. Each request carries the caller's parameters (their
 * names and values come from the hidden tables the callers read) to the account's portal address,
 * with the headers the session holds; the answer goes back as text, or as the "js" object the
 * portal wraps its data in.
 */
public final class PortalSession {
    public final String portalUrl;
    public final Map<String, String> headers;
    /** When the account's subscription ends (ms since the epoch), 0 while unknown. */
    public long expiry;
    /** The account object of the last answer parseExpiry read. */
    public JSONObject accountInfo;

    public PortalSession(String portalUrl, Map<String, String> headers) {
        this.portalUrl = portalUrl;
        this.headers = headers != null ? headers : new LinkedHashMap<>();
    }

    /**
     * Sends one request and reads the answer's lines while lineFilter (when given) accepts them.
     * post sends the parameters as a form body instead of the query.
     */
    public final String request(Map params, boolean post, Function1 lineFilter) throws IOException {
        HttpUrl base = HttpUrl.get(this.portalUrl);
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            builder.url(base).post(form.build());
        } else {
            HttpUrl.Builder url = base.newBuilder();
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                url.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            builder.url(url.build());
        }
        for (Map.Entry<String, String> header : this.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkHttpClient client = (OkHttpClient) HttpUtils.lazyClient.getValue();
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            String text = body.string();
            if (lineFilter == null) {
                return text;
            }
            StringBuilder kept = new StringBuilder();
            BufferedReader reader = new BufferedReader(new StringReader(text));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!Boolean.TRUE.equals(lineFilter.invoke(line))) {
                    break;
                }
                kept.append(line).append('\n');
            }
            return kept.toString();
        }
    }

    /** The "js" object of a portal answer; an empty object when the answer has none. */
    public static JSONObject payloadOf(String text) {
        JSONObject json = StringUtils2.parseJson(text);
        JSONObject js = json != null ? json.optJSONObject("js") : null;
        return js != null ? js : new JSONObject();
    }

    /**
     * The answer's text, or null when the request fails (the failure is logged). Bits of mask
     * replace the arguments with their defaults: 2 post, 4 quiet, 8 lineFilter, 16 retried.
     */
    public static String fetchText(PortalSession session, Map params, boolean post, boolean quiet, Function1 lineFilter, boolean retried, int mask) {
        boolean isPost = (mask & 2) == 0 && post;
        Function1 filter = (mask & 8) != 0 ? null : lineFilter;
        try {
            return session.request(params, isPost, filter);
        } catch (IOException e) {
            if ((mask & 4) != 0 || !quiet) {
                Clock.logException(e, null);
            }
            return null;
        }
    }

    public static String requestString(PortalSession session, Map params, boolean post, boolean quiet, Function1 lineFilter, boolean retried, int mask) {
        return fetchText(session, params, post, quiet, lineFilter, retried, mask);
    }

    /** Sends the request and hands the answer's "js" object to callback. */
    public final void performRequest(Map params, boolean post, boolean quiet, boolean retried, Function1 callback) {
        String text = fetchText(this, params, post, quiet, null, retried, 0);
        if (text != null) {
            callback.invoke(payloadOf(text));
        }
    }

    /**
     * Fetches the pages of a listing, one request per page, and hands each page's "data" array to
     * pageCallback; it stops at an empty page, after the last page the portal counts, after
     * maxPages pages (0: no limit), or when pageCallback answers false.
     */
    public static void fetchPagesLimited(PortalSession session, Map params, Function1 pageCallback, int maxPages, boolean post, Object unused, int mask) {
        int limit = (mask & 8) != 0 ? 0 : maxPages;
        boolean isPost = (mask & 16) == 0 && post;
        String pageKey = PortalStrings.decode(0);
        for (int page = 1; limit <= 0 || page <= limit; page++) {
            LinkedHashMap pageParams = new LinkedHashMap(params);
            pageParams.put(pageKey, String.valueOf(page));
            String text = fetchText(session, pageParams, isPost, false, null, false, 0);
            if (text == null) {
                return;
            }
            JSONObject js = payloadOf(text);
            JSONArray data = js.optJSONArray("data");
            if (data == null || data.length() == 0) {
                return;
            }
            if (Boolean.FALSE.equals(pageCallback.invoke(data))) {
                return;
            }
            int total = js.optInt(PortalStrings.decode(1), 0);
            int perPage = js.optInt(PortalStrings.decode(2), data.length());
            if (perPage <= 0 || page * perPage >= total) {
                return;
            }
        }
    }

    /** Reads the subscription end from the account object of an answer (seconds since the epoch). */
    public final void parseExpiry(JSONObject account) {
        this.accountInfo = account;
        long seconds = account.optLong(PortalStrings.decode(3), 0L);
        if (seconds > 0L) {
            this.expiry = seconds * 1000L;
        }
    }

    /** How many items the portal lists for a category (DispatchingFunction2 5, which nothing in this copy builds); the request is lost in this copy. */
    public final int countItems(String type, String category, String extra) {
        throw new IllegalStateException("PortalSession.countItems is lost in this copy");
    }

    /**
     * The portal's answer listing the files of a VOD item (StreamUrlResolver); its request
     * parameters are hidden in this copy.
     */
    public final String buildListUrl(String id, String season, String episode) {
        throw new IllegalStateException("PortalSession.buildListUrl is lost in this copy");
    }

    /**
     * The portal's answer giving the playable link of a VOD file (StreamUrlResolver); its request
     * parameters are hidden in this copy.
     */
    public final String fetchVod(ChapterNode node, String cmd) {
        throw new IllegalStateException("PortalSession.fetchVod is lost in this copy");
    }
}
