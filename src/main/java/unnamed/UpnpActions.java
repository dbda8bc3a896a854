package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.integration.cast.UpnpAction;
import studio.daldefen.ottnavigator.integration.cast.UpnpService;

/**
 * SOAP actions on a media server's content directory, and the search helpers around them.
 */
public final class UpnpActions {
    /**
     * Calls the action with the arguments in order. A UPnP fault is thrown as a CodedIOException
     * with the fault's error code.
     */
    public static Map<String, String> invoke(ServiceRecord record, String action, Map<String, String> args) throws IOException {
        UpnpService service = new UpnpService(record.serviceType, record.controlUrl, Collections.singletonList(action));
        Map<String, String> result = new UpnpAction(service, action).request(args, true);
        String errorCode = result.get("UPnPError/errorCode");
        if (errorCode != null) {
            int code;
            try {
                code = Integer.parseInt(errorCode.trim());
            } catch (NumberFormatException e) {
                code = -1;
            }
            throw new CodedIOException(code, action + ": " + result.get("UPnPError/errorDescription"));
        }
        return result;
    }

    public static String getValue(Map<String, String> result, String name) {
        return result.get(name);
    }

    /**
     * SearchCaps is a comma-separated list of property names, or "*" for all of them.
     */
    public static SearchCapabilities parseCapabilities(String caps) {
        if (caps == null) {
            return null;
        }
        boolean all = false;
        boolean title = false;
        boolean itemClass = false;
        for (String cap : caps.split(",")) {
            String name = cap.trim();
            if (name.equals("*")) {
                all = true;
            } else if (name.equals("dc:title")) {
                title = true;
            } else if (name.equals("upnp:class")) {
                itemClass = true;
            }
        }
        return new SearchCapabilities(all || title, all || itemClass);
    }

    /** The query's words. */
    public static List<String> splitTerms(String query) {
        ArrayList<String> terms = new ArrayList<>();
        for (String term : query.trim().split("\\s+")) {
            if (!term.isEmpty()) {
                terms.add(term);
            }
        }
        return terms;
    }
}
