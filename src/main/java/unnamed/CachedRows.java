/*
 * Pairs built recommendation rows with the cache key they were built for.
 */
package unnamed;

import java.util.List;

public final class CachedRows {
   public final List<RequestOptions> rows;
   public final String key;

   public CachedRows(String key, List<RequestOptions> rows) {
      this.key = key;
      this.rows = rows;
   }
}
