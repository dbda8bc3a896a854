package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** State shared by one catalog load: the base URL (overriding the item's own), the search URL, messages for the load report, and a change counter. */
public final class LoadContext {
    public final String url;
    public String searchUrl;
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public final AtomicInteger counter = new AtomicInteger();

    /** Bit 0 of mask set: no base URL. */
    public LoadContext(String url, int mask) {
        this.url = (mask & 1) != 0 ? null : url;
    }
}
