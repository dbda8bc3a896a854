/*
 * Callback run once per JSON array page. It parses the page into the shared results list through
 * the importer, tagged with key, and reports whether collecting should stop.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public final class JsonPageCollector implements Function1 {
    public final int limit;
    public final Importer dataHandler;
    public final String key;
    public final ArrayList results;
    public final int expected;
    public final AtomicInteger counter;

    public JsonPageCollector(ArrayList results, int limit, Importer importer, String str, int i, AtomicInteger atomicInteger) {

        this.results = results;
        this.limit = limit;
        this.dataHandler = importer;
        this.key = str;
        this.expected = i;
        this.counter = atomicInteger;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONArray paging1 = (JSONArray) obj;
        ArrayList arrayList = this.results;
        // Once the list holds limit or more entries, the page is skipped without parsing and false
        // is returned.
        if (arrayList.size() >= this.limit) {
            return false;
        }
        this.dataHandler.parseArray(paging1, null, arrayList, null, true, this.key);
        // True only when the shared counter equals the expected count, read after this page has
        // been parsed.
        return this.expected == this.counter.get();
    }
}
