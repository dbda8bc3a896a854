package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Collects the items a catalog store (CatalogGroupStore) takes in, in the order they come, and
 * packs them into the store's item index (Catalog): per item its id (the FNV-1a hash of its key),
 * its group and place there, title (name), kind (ItemKind ordinal), length, season, episode,
 * description, year, rating, age limit and flags, its terms (normalized tags, the first 63 of the
 * catalog as bits) and its genre (the normalized first genre, as an index into the catalog's
 * genres; 255 for none). flagOf, when given, makes an item's flags byte; without it the flags are
 * 0. The time each item was added (its upload time) goes to Catalog.timestamps.
 */
public final class CatalogBuilder {
    private static final int MAX_TERMS = 63;
    private static final int NO_GENRE = 255;

    public final Function1 flagOf;
    private final ArrayList<Long> ids = new ArrayList<>();
    private final ArrayList<Integer> groups = new ArrayList<>();
    private final ArrayList<Integer> positions = new ArrayList<>();
    private final ArrayList<ChapterNode> items = new ArrayList<>();
    private final LinkedHashMap<String, Integer> terms = new LinkedHashMap<>();
    private final LinkedHashMap<String, Integer> genres = new LinkedHashMap<>();

    /** mask holds the Kotlin default-argument bits; none of them changes anything here. */
    public CatalogBuilder(Function1 flagOf, int mask) {
        this.flagOf = flagOf;
    }

    /** Takes in the item listed at position of the group (the group's index in the store) under its id hash. */
    public final void add(int group, int position, ChapterNode item, long idHash) {
        this.ids.add(idHash);
        this.groups.add(group);
        this.positions.add(position);
        this.items.add(item);
    }

    public final Catalog build() {
        int count = this.items.size();
        long[] itemIds = new long[count];
        int[] nodeIndices = new int[count];
        int[] itemPositions = new int[count];
        String[] titles = new String[count];
        byte[] kinds = new byte[count];
        short[] durations = new short[count];
        short[] seasons = new short[count];
        short[] episodes = new short[count];
        String[] descriptions = new String[count];
        int[] years = new int[count];
        float[] ratings = new float[count];
        short[] ageLimits = new short[count];
        byte[] flags = new byte[count];
        long[] termMasks = new long[count];
        byte[] genreIndexes = new byte[count];
        int[] uploaded = new int[count];
        TreeIndex tree = AppState2.treeIndex;
        for (int i = 0; i < count; i++) {
            ChapterNode item = this.items.get(i);
            EpgProgram info = item.metadata;
            itemIds[i] = this.ids.get(i);
            nodeIndices[i] = this.groups.get(i);
            itemPositions[i] = this.positions.get(i);
            titles[i] = info.prefix;
            kinds[i] = (byte) tree.kindOf(item).ordinal();
            durations[i] = (short) info.duration;
            seasons[i] = (short) info.season;
            episodes[i] = (short) info.episode;
            descriptions[i] = info.description;
            years[i] = info.year;
            ratings[i] = (float) info.ratingValue;
            ageLimits[i] = (short) info.ageLimit;
            if (this.flagOf != null) {
                flags[i] = ((Number) this.flagOf.invoke(item)).byteValue();
            }
            long mask = 0L;
            for (String tag : info.getTagsOrEmpty()) {
                Integer bit = indexOf(this.terms, MediaTitles.normalizeTitle(tag), MAX_TERMS);
                if (bit != null) {
                    mask |= 1L << bit;
                }
            }
            termMasks[i] = mask;
            List<String> itemGenres = info.getGenresOrEmpty();
            String genre = !itemGenres.isEmpty() ? itemGenres.get(0) : info.genre;
            Integer genreIndex = genre == null ? null : indexOf(this.genres, MediaTitles.normalizeTitle(genre), NO_GENRE);
            genreIndexes[i] = (byte) (genreIndex != null ? genreIndex : NO_GENRE);
            uploaded[i] = info.reserved;
        }
        Catalog catalog = new Catalog(count, itemIds, nodeIndices, itemPositions, titles, kinds, durations, seasons, episodes, descriptions,
                years, ratings, ageLimits, flags, termMasks, genreIndexes, this.terms.keySet().toArray(new String[0]),
                this.genres.keySet().toArray(new String[0]));
        System.arraycopy(uploaded, 0, catalog.timestamps, 0, count);
        return catalog;
    }

    /** The name's index in names, added when new and fewer than limit are held; null for an empty name or a full table. */
    private static Integer indexOf(LinkedHashMap<String, Integer> names, String name, int limit) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Integer index = names.get(name);
        if (index == null && names.size() < limit) {
            index = names.size();
            names.put(name, index);
        }
        return index;
    }
}
