/*
 * Runs one search query against a portal session for two content types in turn and gathers the
 * hits in a single list. For each type it builds an ordered parameter map that includes the query.
 * PortalSession.fetchPagesLimited then pages through the results while a JsonPageCollector fills
 * the shared list against limit, index and counter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SearchResultsProvider implements QuadFunction {
   public final Importer repository;

   public SearchResultsProvider(Importer repository) {
      this.repository = repository;
   }

   @Override
   public Object combine(Object first, Object second, Object third, Object fourth) {
      int index = (Integer)first;
      AtomicInteger counter = (AtomicInteger)second;
      String query = (String)third;
      int limit = (Integer)fourth;
      ArrayList results = new ArrayList();

      for (String type : Arrays.asList(new String[]{TextTable1.getString(4), TextTable2.getString(4)})) {
         // This is checked before each type, so the second type is skipped when the first has
         // already reached limit.
         if (results.size() >= limit) {
            break;
         }
         Importer importer = this.repository;
         PortalSession session = (PortalSession)importer.sessionProvider.getValue();
         LinkedHashMap params = MapUtils.linkedMapOf(new Pair3[]{new Pair3(TextTable3.get(1), type), new Pair3(TextTable4.getString(4), StringPoolC2.decode(0)), new Pair3(TextTable5.getString(1), query), new Pair3(LabelStrings.getString(1), TextTable6.getString(1)), new Pair3(TextTable7.getString(1), TextTable6.getString(1)), new Pair3(TextTable8.getString(1), XorStringTableD.decode(3)), new Pair3(TextTable9.getString(1), XorStringTable1.decode(3)), new Pair3(ConstantStrings2.decodeAt(3), XorStringTable1.decode(3)), new Pair3(TextTable10.getString(4), XorStringTable1.decode(3))});
         // Passes limit / 14 + 1 to fetchPagesLimited: limit 30 gives 3, and limit 0 still gives
         // 1.
         PortalSession.fetchPagesLimited(session, params, new JsonPageCollector(results, limit, importer, type, index, counter), limit / 14 + 1, false, null, 116);
      }

      return results;
   }
}
