package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** Rules the VOD catalog rests on: the top-k ranking of recommendations and the rank/id row list. */
public class VodRulesTest {

    @Test
    public void topKKeepsHighestScoresAndEarlierEntriesOnTies() {
        TopKCollector top = new TopKCollector(3);
        top.offer(1, 0.5f, 10);
        top.offer(2, 0.9f, 20);
        top.offer(3, 0.1f, 30);
        top.offer(4, 0.7f, 40);  // pushes out 0.1
        top.offer(5, 0.5f, 50);  // ties the minimum: dropped, the earlier 0.5 stays
        top.offer(6, 0.05f, 60); // below the minimum: dropped
        List<ScoredEntry> sorted = top.toSortedList();
        assertEquals(3, sorted.size());
        assertEquals(2, sorted.get(0).id);
        assertEquals(4, sorted.get(1).id);
        assertEquals(1, sorted.get(2).id);
        assertEquals(10, sorted.get(2).featureIndex);
    }

    @Test
    public void rowListResolvesIdsAndMatchesRowsById() {
        IdResolver ids = rank -> 1000L + rank;
        IntPairList rows = new IntPairList(ids, new int[]{3, 1});
        assertEquals(new VodRow(3, 1003L), rows.get(0));
        assertEquals(1001L, ((VodRow) rows.get(1)).vodId);
        // rows are equal by id, whatever their rank
        assertTrue(rows.contains(new VodRow(9, 1001L)));
        assertFalse(rows.contains(new VodRow(1, 2001L)));
        rows.add(1, new VodRow(7, 0L));
        assertEquals(3, rows.size());
        assertEquals(1007L, ((VodRow) rows.get(1)).vodId);
    }
}
