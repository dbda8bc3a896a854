/*
 * Resolves a playable stream URL for a VOD chapter node from a portal. The node's extra JSON
 * supplies the item id, the portal's list response under js.data is scanned for the first entry
 * whose cmd contains "://", and the URL after the last space in that cmd is stored in
 * node.description and returned. When that cmd has no '?', a second fetch for the entry's media
 * file may replace it with an http URL. A null node, non-JSON extra, missing data or no matching
 * entry returns null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamUrlResolver implements JsonSerializer {
    @Override
    public final String serialize(PortalSession session, ChapterNode node) throws JSONException {
        PortalVodKey streamDescriptor = null;
        if (node != null) {
            String str = node.extra;
            // Only extras starting with '{' are parsed as JSON; m, sn and ep become null when
            // empty.
            if (str != null && StringUtils.startsWithChar(str, '{')) {
                JSONObject jSONObject3 = new JSONObject(str);
                String optString = jSONObject3.optString("id");
                String k = StringUtils2.nullIfEmpty(jSONObject3.optString("m"));
                String k2 = StringUtils2.nullIfEmpty(jSONObject3.optString("sn"));
                String k3 = StringUtils2.nullIfEmpty(jSONObject3.optString("ep"));
                streamDescriptor = new PortalVodKey(optString, k, k2, k3);
            }
        }
        if (streamDescriptor != null) {
            String k4 = StringUtils2.nullIfEmpty(session.buildListUrl(streamDescriptor.id, null, null));
            // An empty or null response falls back to "{}", so a missing js object ends in the
            // null data check below instead of throwing.
            JSONObject jSONObject4 = new JSONObject(k4 != null ? k4 : "{}");
            Object opt = jSONObject4.opt("js");
            JSONObject jSONObject;
            if (opt == null) {
                jSONObject = new JSONObject();
            } else if (!(opt instanceof JSONObject)) {
                Logger5 mainHandler = Clock.mainHandler;
                jSONObject = new JSONObject();
            } else {
                jSONObject = (JSONObject) opt;
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("data");
            if (optJSONArray == null) {
                return null;
            }
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject6 = optJSONArray.getJSONObject(i);
                String optString5 = jSONObject6.optString("cmd");
                if (optString5 != null && StringUtils.containsText(optString5, "://", false)) {
                    String url = StringUtils.substringAfterLast(' ', optString5, optString5);
                    if (!StringUtils.containsChar(optString5, '?')) {
                        // getInt throws JSONException when the entry has no numeric id, which
                        // serialize declares.
                        int i2 = jSONObject6.getInt("id");
                        String fetchVod = session.fetchVod(node, "/media/file_" + i2 + ".mpg");
                        // The second response is used only if it contains the text cmd":";
                        // otherwise it is treated as "{}" and the first URL stays.
                        String k5 = StringUtils2.nullIfEmpty(StringUtils.containsText(fetchVod, "cmd\":\"", false) ? fetchVod : null);
                        if (k5 == null) {
                            k5 = "{}";
                        }
                        JSONObject jSONObject7 = new JSONObject(k5);
                        Object opt2 = jSONObject7.opt("js");
                        JSONObject vodObject;
                        if (opt2 == null) {
                            vodObject = new JSONObject();
                        } else if (!(opt2 instanceof JSONObject)) {
                            Logger5 mainHandler = Clock.mainHandler;
                            vodObject = new JSONObject();
                        } else {
                            vodObject = (JSONObject) opt2;
                        }
                        String optString6 = vodObject.optString("cmd");
                        // The replacement is taken only when its part after the last space starts
                        // with http.
                        if (optString6 != null && StringAffixes.startsWith(StringUtils.substringAfterLast(' ', optString6, optString6), "http", false)) {
                            url = StringUtils.substringAfterLast(' ', optString6, optString6);
                        }
                    }
                    // Only the first matching entry is used; later entries are never examined.
                    node.description = url;
                    return url;
                }
            }
            return null;
        }
        return null;
    }
}
