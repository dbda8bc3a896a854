package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;

/**
 * A portal account's provider. Its requests go through one PortalSession made on first use for the
 * account's address; the parameter names and values of each request come from the hidden tables
 * the callers read, and the listings come back page by page to the callers' parsers.
 */
public class Importer extends StreamProvider {
    /** The site this provider stands for, or null for one the account's address names. */
    public final String siteName;

    public final Lazy<PortalSession> sessionLazy = LazyKt.lazy(() -> new PortalSession(this.account.url, new LinkedHashMap<>()));
    public final Lazy<PortalSession> portalSession = this.sessionLazy;
    public final Lazy<PortalSession> sessionProvider = this.sessionLazy;
    /** The import service of the account; how it is made is not held by this version. */
    public final Lazy<Object> serviceLazy = LazyKt.lazy(() -> {
        throw new IllegalStateException("import service");
    });

    /** Bit 1 of defaults leaves siteName at null; the other arguments have no use here. */
    public Importer(String siteName, Object unused1, Object unused2, int defaults) {
        this.siteName = (defaults & 1) != 0 ? null : siteName;
    }

    @Override
    public String getSiteName() {
        return this.siteName;
    }

    /** The stream link of a portal channel is made by a request whose fields only the hidden tables hold. */
    @Override
    public String buildUrl(Channel2 channel) {
        throw new IllegalStateException("portal link request");
    }

    @Override
    public List<Channel2> getSources() {
        throw new IllegalStateException("portal channel listing");
    }

    /** Turns one portal entry (its fields as text) into a channel of its group; the field names are hidden. */
    public final void parseEntry(Map fields, List groups, HashMap groupIndex, ArrayList channels, boolean live) {
        throw new IllegalStateException("portal entry fields");
    }

    public final void addEntry(Map fields, List groups, HashMap groupIndex, ArrayList channels, boolean live) {
        parseEntry(fields, groups, groupIndex, channels, live);
    }

    public final void importMap(Map fields, List groups, HashMap groupIndex, ArrayList channels, boolean live) {
        parseEntry(fields, groups, groupIndex, channels, live);
    }

    /** Turns a page of portal items into chapter nodes under parent; the item field names are hidden. */
    public final void parseArray(JSONArray items, ChapterNode parent, ArrayList<ChapterNode> out, ItemFilter filter, boolean series, Object unused) {
        throw new IllegalStateException("portal item fields");
    }
}
