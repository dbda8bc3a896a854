package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Turns ranked recommendation lists into the rows shown: titles the RowCollector holds (watched, or
 * the seed) are left out, a title fills at most a few places of a row, and an item appears in one row
 * only.
 */
public final class RowBuilder {
    /** Items a row shows at most. */
    public static final int ROW_SIZE = 20;
    /** Places one title (a series' episodes) may take in a row. */
    public static final int PER_TITLE = 3;

    /** The titles of the rows orderPairs built last, in their order. */
    public static volatile List<String> rowIds = Collections.emptyList();

    /** The first limit items of row whose title is not in seen, with at most perTitle items of one title. */
    public static List<ChapterNode> buildRows(List<ChapterNode> row, RowCollector seen, int limit, int perTitle) {
        return build(row, seen, limit, perTitle, null);
    }

    /**
     * Pairs of (RowGroup, its items) in rank order: each keeps its order, its items are cut as
     * buildRows cuts them and an item already shown in an earlier row is left out; a row left empty
     * is dropped.
     */
    public static ArrayList<Pair3> orderPairs(List<Pair3> pairs, RowCollector history) {
        ArrayList<Pair3> rows = new ArrayList<>(pairs.size());
        ArrayList<String> ids = new ArrayList<>(pairs.size());
        HashSet<ChapterNode> used = new HashSet<>();
        for (Pair3 pair : pairs) {
            List<ChapterNode> nodes = build((List<ChapterNode>) pair.second, history, ROW_SIZE, PER_TITLE, used);
            if (nodes.isEmpty()) {
                continue;
            }
            used.addAll(nodes);
            rows.add(new Pair3(pair.first, nodes));
            ids.add(((RowGroup) pair.first).getTitle());
        }
        rowIds = ids;
        return rows;
    }

    private static List<ChapterNode> build(List<ChapterNode> row, RowCollector seen, int limit, int perTitle, HashSet<ChapterNode> used) {
        ArrayList<ChapterNode> result = new ArrayList<>(Math.min(limit, row.size()));
        java.util.HashMap<String, Integer> perTitleCount = new java.util.HashMap<>();
        for (ChapterNode node : row) {
            if (result.size() >= limit) {
                break;
            }
            if (used != null && used.contains(node)) {
                continue;
            }
            String title = AppState2.treeIndex.getTitleOf(node);
            if (seen.contains(title)) {
                continue;
            }
            String key = RowCollector.key(title);
            if (key != null) {
                Integer count = perTitleCount.get(key);
                int next = count == null ? 1 : count + 1;
                if (next > perTitle) {
                    continue;
                }
                perTitleCount.put(key, next);
            }
            result.add(node);
        }
        return result;
    }
}
