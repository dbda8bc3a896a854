/*
 * Scores catalog items against a viewer's taste model and groups the best of them into
 * recommendation rows. scoreItems ranks every item of every source against one query and keeps the
 * cap best. rankRecommendations first counts how often terms, genres and categories occur over all
 * active items. It then picks the model's strongest terms, categories, tagged seed items and
 * person, and walks each source once, offering each item to a top-40 TopKCollector per row
 * candidate. Rarity (logRatioScore) scales the model's weights into per-source index arrays, and
 * hashFraction adds a small seed-dependent jitter. Rows that collect too few items are dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecommendationRanker {

    /**
     * The fewest seeds (model.seedCount) that rankRecommendations needs; below this it returns no
     * rows.
     */
    public static final byte DEFAULT_LEVEL;

    static {
        Logger5 unusedDefault = Clock.DEFAULT;
        DEFAULT_LEVEL = 3;
    }

    /**
     * Maps a year to a decade slot 0..63 counted from 1800, so 1995 gives 199 - 180 = 19. Years
     * before 1800, years from 2440 on, and 0 or negative years give -1, which callers treat as no
     * bucket.
     */
    public static int bucketIndex(int year) {
        int b = (year / 10) - 180;
        return (year > 0 && b >= 0 && b < 64) ? b : -1;
    }

    /**
     * Rarity weight log(total/count), bounded by Ranges.coerceInFloat to 0.3..3.0. A feature on 10
     * of 1000 items gives ln 100 ≈ 4.6, cut to 3.0; half the items gives ln 2 ≈ 0.69; 900 of 1000
     * gives 0.105, raised to 0.3. A zero count or total gives 0, so features the counts never saw
     * add nothing.
     */
    public static float logRatioScore(int totalItems, int count) {
        if (count <= 0 || totalItems <= 0) return 0f;
        float ratio = Ranges.coerceInFloat(
                (float) Math.log((double) totalItems / count), 0.3f, 3.0f);
        return ratio;
    }

    /**
     * Maps a rating onto 0..1 with 5 as zero and 9 as one, so 7 gives 0.5. A missing rating (0 or
     * below) gets 0.3, which places an unrated item level with a 6.2 rating.
     */
    public static float normalizeRating(float score) {
        if (score <= 0f) return 0.3f;
        return Ranges.coerceInFloat((score - 5f) / 4f, 0f, 1f);
    }

    /**
     * Mixes the item id with the seed and keeps 16 bits, giving a fraction in [0, 1). The same
     * seed and id give the same fraction on every call, while another seed reshuffles it.
     */
    public static float hashFraction(int seed, long hash) {
        long val = hash ^ (seed * -7046029254386353131L);
        val = (val ^ (val >>> 29)) * -4658895280553007687L;
        long raw = (val ^ (val >>> 32)) & 0xFFFF;
        return raw / 65536.0f;
    }

    /**
     * Returns -1 when the item is inactive (source type 0), of the other kind, or shares no term,
     * category or tag hash with the query. Otherwise it returns the evidence parts plus the genre,
     * decade and rating bonuses, at most 1 + 0.5 + 0.15 + 0.1 + 0.2 = 1.95.
     */
    public static float scoreItem(ItemList cat, int idx, QueryFeatures qp) {
        byte src = cat.sourceTypes[idx];
        if (src == 0) return -1f;
        // A true flag accepts only items whose source type is not 1, and a false flag accepts only
        // type-1 items.
        if ((src != 1) != qp.flag) return -1f;

        Catalog root = cat.catalog;
        // The sign bit is masked off, so only bits 0..62 count as terms, as in every other read of
        // termMasks.
        long itemTags = root.termMasks[idx] & Long.MAX_VALUE;

        float val = 0f;
        boolean qualified = false;

        // Term overlap is the ratio shared/union: item terms {1,2,3} and query terms {2,3,4} give
        // 2/4 = 0.5. The category match is tried only when the query matched no term at all. A
        // query with terms but no overlap gets no category credit.
        if (qp.mask != 0) {
            long inter = itemTags & qp.mask;
            if (inter != 0) {
                int shared = Long.bitCount(inter);
                int total = Long.bitCount(itemTags | qp.mask);
                val += (float) shared / total;
                qualified = true;
            }
        } else if (qp.secondaryIndex >= 0) {
            if (cat.getSecondaryIndex(idx) == qp.secondaryIndex) {
                val += 0.5f;
                qualified = true;
            }
        }

        // A tag hash match adds 0.5 by itself and can qualify an item with no term or category
        // evidence.
        if (qp.hashes.length > 0) {
            if (cat.tags.countMatches(idx, qp.hashes) != 0) {
                val += 0.5f;
                qualified = true;
            }
        }

        // The bonuses below only raise an item that already qualified; they never qualify one.
        if (!qualified) return -1f;

        if (qp.primaryIndex >= 0 && root.getPrimaryIndex(idx) == qp.primaryIndex) val += 0.15f;
        if (qp.bucket >= 0 && bucketIndex(root.years[idx]) == qp.bucket) val += 0.1f;

        // Example: overlap 0.5, same decade, rating 7 gives 0.5 + 0.1 + 0.5 × 0.2 = 0.7.
        float trust = normalizeRating(root.ratings[idx]);
        val += trust * 0.2f;

        return val;
    }

    /**
     * Returns the cap best items for one query, best first, as (source position, score, item
     * index) entries. A source where the query matched no term, category or tag hash is skipped,
     * since scoreItem could qualify none of its items.
     */
    public static List<ScoredEntry> scoreItems(QueryInput params,
                                               ArrayList<ItemList> sources, int seed, int cap) {
        TopKCollector win = new TopKCollector(cap);
        int _idx = -1;
        for (ItemList cat : sources) {
            _idx++;
            QueryFeatures qp = new QueryFeatures(cat, params);
            if (qp.mask == 0 && qp.secondaryIndex < 0 && qp.hashes.length == 0) continue;
            Catalog root = cat.catalog;
            int n = root.count;
            for (int i = 0; i < n; i++) {
                float score = scoreItem(cat, i, qp);
                if (score >= 0) {
                    // The jitter adds less than 0.02, so it only reorders items whose scores lie
                    // that close together.
                    win.offer(_idx, score + hashFraction(seed, root.itemIds[i]) * 0.02f, i);
                }
            }
        }
        return win.toSortedList();
    }

    // How often each term, genre and category occurs among the active items of all sources.
    static final class FeatureCounts {
        /**
         * These maps are keyed by name, not index, because each source numbers its names
         * differently.
         */
        public final HashMap<String, Integer> termCounts = new HashMap<>();
        public final HashMap<String, Integer> genreCounts = new HashMap<>();
        public final HashMap<String, Integer> artistCounts = new HashMap<>();
        /**
         * This map counts only items with no term bits, the only items the Category rows draw
         * from.
         */
        public final HashMap<String, Integer> untaggedArtistCounts = new HashMap<>();
        /**
         * The number of active items across all sources, used as the numerator of every rarity
         * ratio.
         */
        public int total;

        FeatureCounts(ArrayList<ItemList> sources) {
            for (ItemList cat : sources) {
                Catalog root = cat.catalog;
                String[] genres = cat.genres;
                String[] categories = cat.categories;
                // There is one slot per mask bit. addCounts reads one slot per name, so cat.terms
                // may hold at most 64 names.
                int[] termTotals = new int[64];
                int[] genreTotals = new int[genres.length];
                int[] artistTotals = new int[categories.length];
                int[] untaggedTotals = new int[categories.length];
                int n = root.count;
                for (int i = 0; i < n; i++) {
                    if (cat.sourceTypes[i] != 0) {
                        total++;
                        long itemTags = root.termMasks[i] & Long.MAX_VALUE;
                        boolean tagged = itemTags != 0;
                        // Each pass clears the lowest set bit, so every term bit is visited once:
                        // 0b1010 visits bit 1, then bit 3.
                        for (long m = itemTags; m != 0; m &= m - 1) {
                            termTotals[Long.numberOfTrailingZeros(m)]++;
                        }
                        int pi = root.getPrimaryIndex(i);
                        if (pi >= 0 && pi < genres.length) {
                            genreTotals[pi]++;
                        }
                        int si = cat.getSecondaryIndex(i);
                        if (si >= 0) {
                            artistTotals[si]++;
                            if (!tagged) {
                                untaggedTotals[si]++;
                            }
                        }
                    }
                }
                // Per-source totals merge by name, so a name shared by several sources sums across
                // them.
                addCounts(termCounts, cat.terms, termTotals);
                addCounts(genreCounts, genres, genreTotals);
                addCounts(artistCounts, categories, artistTotals);
                addCounts(untaggedArtistCounts, categories, untaggedTotals);
            }
        }

        /**
         * Adds counts[i] to the running total for names[i]. Zero counts add no key, so a key is
         * present only if at least one active item has that feature, which the row filters test
         * with containsKey.
         */
        static void addCounts(HashMap<String, Integer> map, String[] names, int[] counts) {
            for (int i = 0; i < names.length; i++) {
                if (counts[i] > 0) {
                    String name = names[i];
                    Integer current = map.get(name);
                    map.put(name, (current != null ? current : 0) + counts[i]);
                }
            }
        }
    }

    /**
     * Holds one source's weights by its own term, genre, category and decade indexes, so the item
     * loop reads a weight by index. Each weight is the model's preference times rarity, and a name
     * the model lacks keeps 0.
     */
    private static final class WeightTable {
        final float[] termWeights;
        final float[] genreWeights;
        final float[] artistWeights;
        final float[] bucketWeights;

        WeightTable(ItemList cat, SeedResult model, FeatureCounts sc) {
            int total = sc.total;
            termWeights = new float[64];
            genreWeights = new float[cat.genres.length];
            artistWeights = new float[cat.categories.length];
            bucketWeights = new float[64];
            for (int j = 0; j < cat.terms.length; j++) {
                Float w = (Float) model.genres.get(cat.terms[j]);
                if (w != null) {
                    Integer c = sc.termCounts.get(cat.terms[j]);
                    termWeights[j] = w * logRatioScore(total, c != null ? c : 0);
                }
            }
            for (int j = 0; j < cat.genres.length; j++) {
                // Genre names are looked up in model.countries and weighed at 0.3 of a term.
                Float w = (Float) model.countries.get(cat.genres[j]);
                if (w != null) {
                    Integer c = sc.genreCounts.get(cat.genres[j]);
                    genreWeights[j] = 0.3f * w * logRatioScore(total, c != null ? c : 0);
                }
            }
            for (int j = 0; j < cat.categories.length; j++) {
                // Category names are weighed at 0.6 of a term.
                Float w = (Float) model.categories.get(cat.categories[j]);
                if (w != null) {
                    Integer c = sc.artistCounts.get(cat.categories[j]);
                    artistWeights[j] = 0.6f * w * logRatioScore(total, c != null ? c : 0);
                }
            }
            // Decade keys are parsed as numbers: key "199" gives bucket 19, the same slot
            // bucketIndex gives the 1990s. Keys outside 180..243 are ignored, and a non-numeric
            // key throws NumberFormatException. Decades carry no rarity factor.
            for (Object o : model.decades.entrySet()) {
                Map.Entry bv = (Map.Entry) o;
                int b = Integer.parseInt((String) bv.getKey()) - 180;
                if (b >= 0 && b < 64) {
                    bucketWeights[b] = 0.2f * ((Number) bv.getValue()).floatValue();
                }
            }
        }
    }

    /**
     * Builds the rows for one viewer model. It returns an empty list when the model has fewer than
     * DEFAULT_LEVEL seeds, there are no sources, or no source has an active item. The value now
     * and item timestamps share one unit, seconds, given the 30-day window.
     */
    public static List rankRecommendations(SeedResult model,
                                           ArrayList<ItemList> sources, int now, int seed) {
        // A row is added only once its collector holds this many items; the term-led Fresh row
        // needs twice as many.
        final int MIN_CONTRIBUTIONS = 6;
        if (model.seedCount < DEFAULT_LEVEL) {
            return EmptyLists.EMPTY;
        }
        if (sources.isEmpty()) {
            return EmptyLists.EMPTY;
        }

        FeatureCounts sc = new FeatureCounts(sources);
        if (sc.total == 0) return EmptyLists.EMPTY;

        HashMap _termOwner2 = new HashMap();
        for (ItemList c : sources) {
            for (int j = 0; j < c.terms.length; j++) {
                // When several sources share a term, the first source's name is kept (the catalog
                // has no other name for a term than the term itself).
                if (!_termOwner2.containsKey(c.terms[j])) _termOwner2.put(c.terms[j], c.terms[j]);
            }
        }
        // Picks up to three model terms with positive weight that occur on some active item,
        // ranked by weight times rarity, best first. Each becomes a Genre row, and the first also
        // drives the term-led Fresh row.
        List topTerms = SequenceOps.toList(SequenceOps.take(new SortedSequence(new MappingSequence(SequenceOps.filter(new IterableSequence(0, model.genres.entrySet()), new TermScoreFilter(model, sc, 16)), new TermItemFactory(_termOwner2, sc, 24)), new TermItemOrder(4)), 3));

        HashMap _genreOwner3 = new HashMap();
        for (ItemList c : sources) {
            for (int j = 0; j < c.categories.length; j++) {
                if (!_genreOwner3.containsKey(c.categories[j])) _genreOwner3.put(c.categories[j], c.categoryIds[j]);
            }
        }
        // Picks up to two model categories with positive weight that occur on an active untagged
        // item, ranked by model weight alone with no rarity factor.
        List topGenres = SequenceOps.toList(SequenceOps.take(new SortedSequence(new MappingSequence(SequenceOps.filter(new IterableSequence(0, model.categories.entrySet()), new CategoryScoreFilter(model, sc, 14)), new CategoryItemFactory(20, _genreOwner3)), new CategoryItemOrder(5)), 2));

        ArrayList taggedItems = new ArrayList();
        for (Object o : model.items) {
            if (!((SeedItem) o).tags.isEmpty()) {
                taggedItems.add(o);
            }
        }
        // Only tagged seed items can head a Because row, and at most two of them, in model.items
        // order.
        List tagItems = CollectionUtils.takeFirst(taggedItems, 2);

        // Key of the highest scored person, only when some source carries tags.
        Integer bestArtistOwner = null;
        // The Person row matches through cat.tags, so when no source has tag data no person is
        // picked.
        if (!sources.isEmpty() && sources.stream().anyMatch(c -> c.tags != null)) {
            FilteredIterator candidates = new FilteredIterator(SequenceOps.filter(
                    new IterableSequence(0, model.people.entrySet()), new PersonScoreFilter(18, model)));
            Object bestArtist;
            if (!candidates.hasNext()) {
                bestArtist = null;
            } else {
                bestArtist = candidates.next();
                if (candidates.hasNext()) {
                    float bestValue = ((Number) ((Map.Entry) bestArtist).getValue()).floatValue();
                    do {
                        Object next = candidates.next();
                        float value = ((Number) ((Map.Entry) next).getValue()).floatValue();
                        // Only a strictly larger weight replaces the best, so on a tie the person
                        // met first in model.people order is kept.
                        if (Float.compare(bestValue, value) < 0) {
                            bestArtist = next;
                            bestValue = value;
                        }
                    } while (candidates.hasNext());
                }
            }
            if (bestArtist != null) {
                bestArtistOwner = Integer.valueOf((String) ((Map.Entry) bestArtist).getKey());
            }
        }

        // There is one collector per row candidate, each keeping the 40 best items across all
        // sources. All are filled in the single item pass below.
        List<TopKCollector> rhythmCollectors = new ArrayList<>();
        for (int i = 0; i < tagItems.size(); i++) rhythmCollectors.add(new TopKCollector(40));
        List<TopKCollector> scoreCollectors = new ArrayList<>();
        for (int i = 0; i < topTerms.size(); i++) scoreCollectors.add(new TopKCollector(40));
        List<TopKCollector> scoreAlt8Collectors = new ArrayList<>();
        for (int i = 0; i < topGenres.size(); i++) scoreAlt8Collectors.add(new TopKCollector(40));
        TopKCollector styleWin = new TopKCollector(40);
        TopKCollector scoreAlt6Win = new TopKCollector(40);
        TopKCollector scoreAlt10Win = new TopKCollector(40);
        // Items added within the last 30 days count as fresh.
        int recentCutoff = now - 2592000;

        int _cidx = -1;
        for (ItemList cat : sources) {
            _cidx++;
            Catalog root = cat.catalog;
            // Weights and seed features are rebuilt per source because each source indexes its
            // terms, genres and categories differently.
            WeightTable weights = new WeightTable(cat, model, sc);

            QueryFeatures[] tagFeats = new QueryFeatures[tagItems.size()];
            for (int i = 0; i < tagItems.size(); i++) {
                SeedItem e = (SeedItem) tagItems.get(i);
                QueryInput tagQuery = new QueryInput(e.tags, CollectionUtils.joinWithSpace(e.genreList), e.year, e.flag, e.categoryName,
                        CollectionUtils.concatLists((Collection) e.extrasA, (Iterable) e.extrasB));
                // Each tagged seed becomes a query for this source, so its Because row gathers the
                // items scoreItem finds similar to that seed.
                tagFeats[i] = new QueryFeatures(cat, tagQuery);
            }

            long[] termMasks = new long[topTerms.size()];
            for (int i = 0; i < termMasks.length; i++) {
                int ti = ArrayUtils.indexOf(cat.terms, ((SortableItem) topTerms.get(i)).key);
                // A top term this source lacks gets mask 0, so none of this source's items enter
                // that Genre row.
                termMasks[i] = ti >= 0 ? (1L << ti) : 0L;
            }

            int[] genreIdxs = new int[topGenres.size()];
            for (int i = 0; i < genreIdxs.length; i++) {
                genreIdxs[i] = ArrayUtils.indexOf(cat.categories, ((SortableItem) topGenres.get(i)).key);
            }

            // The chosen person's id is searched among an item's tag hashes, which only sources
            // with tag data have.
            int[] authorQuery = (bestArtistOwner != null && cat.tags != null)
                    ? new int[]{bestArtistOwner}
                    : null;

            for (int i = 0; i < root.count; i++) {
                byte src = cat.sourceTypes[i];
                if (src == 0) continue;
                long itemTags = root.termMasks[i] & Long.MAX_VALUE;

                // Sums the item's term weights and divides by the square root of its term count,
                // so items are not favoured just for having many terms. Two terms weighted 0.8 and
                // 0.4 give 1.2 / 1.414 ≈ 0.85.
                float termProfileScore = 0f;
                if (itemTags != 0) {
                    int shared = Long.bitCount(itemTags);
                    float raw = 0f;
                    for (long m = itemTags; m != 0; m &= m - 1) {
                        raw += weights.termWeights[Long.numberOfTrailingZeros(m)];
                    }
                    termProfileScore = raw / (float) Math.sqrt((float) shared);
                }

                int si = cat.getSecondaryIndex(i);
                // Untagged items have no term evidence, so their category weight stands in for it.
                if (itemTags == 0 && si >= 0) {
                    float genrePart = weights.artistWeights[si];

                    termProfileScore += genrePart;
                }

                // Records whether the item showed term or category affinity before the bonuses
                // every item gets; only such items may enter the Fresh rows.
                boolean _aff = termProfileScore > 0;
                int pi = root.getPrimaryIndex(i);
                if (pi >= 0 && pi < weights.genreWeights.length) {
                    termProfileScore += weights.genreWeights[pi];
                }
                int bi = bucketIndex(root.years[i]);
                if (bi >= 0) {
                    termProfileScore += weights.bucketWeights[bi];
                }
                // Type-1 items take the model's films factor; other active items take its series
                // factor.
                float typeMultiplier = src == 1 ? model.films : model.series;
                termProfileScore += typeMultiplier * 0.1f;

                float discovery = hashFraction(seed, root.itemIds[i]);
                // baseScore ranks the Genre, Person and Fresh rows. Because rows use scoreItem
                // against the seed instead.
                float baseScore = termProfileScore + normalizeRating(root.ratings[i]) * 0.25f + 0.02f * discovery;
                for (int j = 0; j < tagItems.size(); j++) {
                    float qpScore = scoreItem(cat, i, tagFeats[j]);
                    if (qpScore >= 0) {
                        rhythmCollectors.get(j).offer(_cidx, qpScore + 0.02f * discovery, i);
                    }
                }

                // An item joins every Genre row whose term it carries.
                for (int j = 0; j < termMasks.length; j++) {
                    long inter = itemTags & termMasks[j];
                    if (inter != 0) {
                        scoreCollectors.get(j).offer(_cidx, baseScore, i);
                    }
                }

                // Category rows take only untagged items in that category. Their score adds the
                // whole jitter (0..1), which outweighs the rating part (0..0.25).
                if (itemTags == 0 && si >= 0) {
                    for (int gi = 0; gi < genreIdxs.length; gi++) {
                        if (genreIdxs[gi] == si) {
                            scoreAlt8Collectors.get(gi).offer(_cidx,
                                    normalizeRating(root.ratings[i]) * 0.25f + discovery, i);
                        }
                    }
                }

                // The 1.0 lift is the same for every entry of this row, so its order still follows
                // baseScore.
                if (authorQuery != null && cat.tags.countMatches(i, authorQuery) != 0) {
                    styleWin.offer(_cidx, 1.0f + baseScore, i);
                }

                if (_aff) {
                    int addedAt = root.timestamps[i];
                    if (addedAt >= recentCutoff) {
                        int itemAge = addedAt - recentCutoff;
                        // The boost rises linearly from 0 at the cutoff to 0.3 for an item added
                        // at now. An item 15 days old gets 0.3 × 15/30 = 0.15.
                        float freshBoost = 0.3f * (itemAge > 0 ? itemAge : 0) / 2592000f;
                        scoreAlt6Win.offer(_cidx, baseScore + freshBoost, i);
                        // Fresh items that carry the first top term also feed the term-led Fresh
                        // collector.
                        if (!topTerms.isEmpty() && (itemTags & termMasks[0]) != 0) {
                            scoreAlt10Win.offer(_cidx, baseScore + freshBoost, i);
                        }
                    }
                }
            }
        }

        // Rows are appended in a fixed order: Because rows, Genre rows, one Fresh row, the Person
        // row, then Category rows. Within its kind each row is numbered from 1.
        ArrayList<RowGroup> entries = new ArrayList<>();
        for (int i = 0; i < tagItems.size(); i++) {
            if (rhythmCollectors.get(i).size >= MIN_CONTRIBUTIONS) {
                entries.add(new RowGroup(RowKind.Because, i + 1, ((SeedItem) tagItems.get(i)).title,
                        rhythmCollectors.get(i).toSortedList()));
            }
        }
        for (int i = 0; i < topTerms.size(); i++) {
            if (scoreCollectors.get(i).size >= MIN_CONTRIBUTIONS) {
                entries.add(new RowGroup(RowKind.Genre, i + 1,
                        ((SortableItem) topTerms.get(i)).label, scoreCollectors.get(i).toSortedList()));
            }
        }

        boolean _bestEmpty = topTerms.isEmpty();

        // The term-led Fresh row, labelled with the top term, is used when it has at least twelve
        // items. Otherwise the general Fresh row with an empty label is used if it has six, so at
        // most one Fresh row is added.
        if (!_bestEmpty && scoreAlt10Win.size >= MIN_CONTRIBUTIONS * 2) {
            entries.add(new RowGroup(RowKind.Fresh, 1,
                    ((SortableItem) topTerms.get(0)).label, scoreAlt10Win.toSortedList()));
        } else if (scoreAlt6Win.size >= MIN_CONTRIBUTIONS) {
            entries.add(new RowGroup(RowKind.Fresh, 1, "", scoreAlt6Win.toSortedList()));
        }

        if (bestArtistOwner != null && styleWin.size >= MIN_CONTRIBUTIONS) {
            // The label is looked up in model.values by the person's id; an unknown id leaves the
            // row unlabelled.
            String artistLabel = (String) model.values.get(String.valueOf(bestArtistOwner));
            if (artistLabel == null) {
                artistLabel = "";
            }
            entries.add(new RowGroup(RowKind.Person, 1, artistLabel,
                    styleWin.toSortedList()));
        }
        for (int i = 0; i < topGenres.size(); i++) {
            if (scoreAlt8Collectors.get(i).size >= MIN_CONTRIBUTIONS) {
                entries.add(new RowGroup(RowKind.Category, i + 1,
                        ((SortableItem) topGenres.get(i)).label, scoreAlt8Collectors.get(i).toSortedList()));
            }
        }

        return entries;
    }

    /**
     * Kind 16: a term of the model (an entry of model.genres, term to weight) may head a Genre row
     * when the viewer leans to it (weight above 0) and an active item of the sources has it.
     */
    static final class TermScoreFilter implements kotlin.jvm.functions.Function1 {
        final SeedResult model;
        final FeatureCounts counts;
        final int kind;

        TermScoreFilter(SeedResult model, FeatureCounts counts, int kind) {
            this.model = model;
            this.counts = counts;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object entry) {
            Map.Entry term = (Map.Entry) entry;
            return Boolean.valueOf(((Number) term.getValue()).floatValue() > 0f && this.counts.termCounts.containsKey(term.getKey()));
        }
    }

    /**
     * Kind 24: a term entry becomes a SortableItem keyed by the term, labelled with its name from
     * the owner map, scored by the model's weight times the term's rarity.
     */
    static final class TermItemFactory implements kotlin.jvm.functions.Function1 {
        final Map owners;
        final FeatureCounts counts;
        final int kind;

        TermItemFactory(Map owners, FeatureCounts counts, int kind) {
            this.owners = owners;
            this.counts = counts;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object entry) {
            Map.Entry term = (Map.Entry) entry;
            String key = (String) term.getKey();
            Object owner = this.owners.get(key);
            Integer count = this.counts.termCounts.get(key);
            float score = ((Number) term.getValue()).floatValue() * logRatioScore(this.counts.total, count != null ? count : 0);
            return new SortableItem(key, owner != null ? String.valueOf(owner) : key, score);
        }
    }

    /** Kind 4: SortableItems by score, best first. */
    static final class TermItemOrder implements java.util.Comparator {
        final int kind;

        TermItemOrder(int kind) {
            this.kind = kind;
        }

        @Override
        public int compare(Object left, Object right) {
            return Float.compare(((SortableItem) right).score, ((SortableItem) left).score);
        }
    }

    /**
     * Kind 14: a category of the model (an entry of model.categories) may head a Category row when
     * the viewer leans to it and an active untagged item of the sources is in it (the Category rows
     * take untagged items only).
     */
    static final class CategoryScoreFilter implements kotlin.jvm.functions.Function1 {
        final SeedResult model;
        final FeatureCounts counts;
        final int kind;

        CategoryScoreFilter(SeedResult model, FeatureCounts counts, int kind) {
            this.model = model;
            this.counts = counts;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object entry) {
            Map.Entry category = (Map.Entry) entry;
            return Boolean.valueOf(((Number) category.getValue()).floatValue() > 0f && this.counts.untaggedArtistCounts.containsKey(category.getKey()));
        }
    }

    /**
     * Kind 20: a category entry becomes a SortableItem keyed and labelled by the category name,
     * scored by the model's weight. The owner map (name to the first source's id) gives no label.
     */
    static final class CategoryItemFactory implements kotlin.jvm.functions.Function1 {
        final int kind;
        final Map owners;

        CategoryItemFactory(int kind, Map owners) {
            this.kind = kind;
            this.owners = owners;
        }

        @Override
        public Object invoke(Object entry) {
            Map.Entry category = (Map.Entry) entry;
            String key = (String) category.getKey();
            return new SortableItem(key, key, ((Number) category.getValue()).floatValue());
        }
    }

    /** Kind 5: SortableItems by score, best first. */
    static final class CategoryItemOrder implements java.util.Comparator {
        final int kind;

        CategoryItemOrder(int kind) {
            this.kind = kind;
        }

        @Override
        public int compare(Object left, Object right) {
            return Float.compare(((SortableItem) right).score, ((SortableItem) left).score);
        }
    }

    /**
     * Kind 18: a person of the model (person id to weight) may head the Person row when the viewer
     * leans to them and the id is a number (the sources' tags are hashed person ids).
     */
    static final class PersonScoreFilter implements kotlin.jvm.functions.Function1 {
        final int kind;
        final SeedResult model;

        PersonScoreFilter(int kind, SeedResult model) {
            this.kind = kind;
            this.model = model;
        }

        @Override
        public Object invoke(Object entry) {
            Map.Entry person = (Map.Entry) entry;
            if (((Number) person.getValue()).floatValue() <= 0f) {
                return Boolean.FALSE;
            }
            try {
                Integer.parseInt((String) person.getKey());
                return Boolean.TRUE;
            } catch (NumberFormatException e) {
                return Boolean.FALSE;
            }
        }
    }
}
