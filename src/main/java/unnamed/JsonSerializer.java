/*
 * Declares a conversion of a PortalSession and ChapterNode into a JSON string, which may throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonSerializer {
    String serialize(PortalSession session, ChapterNode node) throws JSONException;
}
