/*
 * Receives a list of ResultItem values once a lookup has produced them.
 */
package unnamed;

import java.util.List;

public interface ResultsCallback {
    void onResults(List<ResultItem> list);
}
