/*
 * Applies a query to the controller only while it is still the newest request, by comparing its id
 * with the panel's requestCounter. It then sets the query and searches with the text split at ";"
 * into separate terms, logging any exception instead of throwing it.
 */
package unnamed;

public final class SearchRequestTask implements Runnable {
    public final int requestId;
    public final SearchPanel panel;
    public final SearchController controller;
    public final String query;

    public SearchRequestTask(int requestId, SearchPanel panel2, SearchController cn, String query2) {
        this.requestId = requestId;
        this.panel = panel2;
        this.controller = cn;
        this.query = query2;
    }

    @Override
    public final void run() {
        int requestId2 = this.requestId;
        SearchPanel panel2 = this.panel;
        SearchController cn = this.controller;
        String query2 = this.query;
        try {
            // only the latest request gets to run
            if (requestId2 == panel2.requestCounter.get()) {
                cn.setQuery(query2);
                cn.search(StringUtils.split(query2, new String[]{";"}, 0, 6), true);
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
