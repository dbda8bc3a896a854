package unnamed;

import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Reads a provider's JSON catalogue (a list of entries: films with their sources, or shows with
 * seasons and episodes) into a tree of ChapterNodes under one root, grouped by each entry's label.
 * With a store, the nodes are handed to it instead of being kept in the tree.
 */
public final class Config {
    public final Account2 provider;
    public final LoadContext context;
    public final KeyValueStore store;
    /** The field names taken, besides the one asked for, when a value comes as an object of variants. */
    public Set<String> keys;
    public final ChapterNode rootNode;
    public final ChapterNode groupNode;
    public final ChapterNode defaultParent;
    public final HashMap<String, ChapterNode> byProvider = new HashMap<>();
    public final HashMap<String, ChapterNode> byRoot = new HashMap<>();
    public final HashMap<String, ChapterNode> byOther = new HashMap<>();
    public final IdentityHashMap<ChapterNode, String> nodeKeys = new IdentityHashMap<>();

    /** defaults holds the Kotlin default-argument bits: bit 2 leaves the store out. */
    public Config(Account2 provider, LoadContext context, KeyValueStore store, int defaults) {
        this.provider = provider;
        this.context = context;
        this.store = (defaults & 4) != 0 ? null : store;
        LinkedHashSet<String> names = new LinkedHashSet<>();
        names.add(Locale.getDefault().getLanguage());
        names.add("en");
        this.keys = names;
        this.rootNode = new ChapterNode(null, EntryKind.Group);
        this.groupNode = this.rootNode;
        this.defaultParent = this.rootNode;
    }

    /** Reads the catalogue; the entries' top nodes come back (none when a store takes them). */
    public final ArrayList<ChapterNode> parse(String title, Reader reader) {
        if (title != null) {
            this.rootNode.setName(title);
        }
        new JsonParseAction(this, true).invoke(reader);
        return new ArrayList<>(this.rootNode.getChildren());
    }

    /** Fetches the catalogue at the request's URL and reads it. */
    public final List<ChapterNode> load(HttpUrlBuilder request, Map<String, String> headers) throws IOException {
        String url = request.builder.build().toString();
        BufferedReader reader = HttpUtils.INSTANCE.openReader(url, headers, null, null);
        if (reader == null) {
            throw new IOException("no answer from " + url);
        }
        try {
            return parse(null, reader);
        } finally {
            reader.close();
        }
    }

    /** Puts the child under its parent: into the tree, or to the store under the parent's key. */
    public final void addChild(ChapterNode parent, ChapterNode child) {
        KeyValueStore store = this.store;
        if (store == null) {
            parent.getChildren().add(child);
        } else {
            store.put(child, this.nodeKeys.get(parent));
        }
    }

    /**
     * The field name at hand in the entry's own spelling folded to lower case; a null value is
     * consumed here and gives null, so the caller reads nothing for it.
     */
    public static String readKey(JsonReader reader, String name) throws IOException {
        if (name == null) {
            return null;
        }
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return name.toLowerCase(Locale.ROOT);
    }

    public static String resolveKey(JsonReader reader, String name) throws IOException {
        return readKey(reader, name);
    }

    public static String resolveName(JsonReader reader, String name) throws IOException {
        return readKey(reader, name);
    }

    /** A source address of an entry: absolute as given, else taken relative to the provider's URL. */
    public static String resolveSource(String url, Account2 account) {
        if (url == null || account == null || account.url == null || Uri.parse(url).getScheme() != null) {
            return url;
        }
        String base = account.url;
        if (url.startsWith("/")) {
            Uri baseUri = Uri.parse(base);
            return baseUri.getScheme() + "://" + baseUri.getEncodedAuthority() + url;
        }
        int slash = base.lastIndexOf('/');
        return (slash > base.indexOf("://") + 2 ? base.substring(0, slash + 1) : base + "/") + url;
    }

    /** Copies an entry's genres, countries, year and description onto its node. */
    public static void applyDetails(ChapterNode node, List<String> genre, List<String> country, int releaseYear, String description) {
        EpgProgram metadata = node.metadata;
        if (genre != null && !genre.isEmpty()) {
            metadata.genres = genre;
        }
        if (country != null && !country.isEmpty()) {
            metadata.countries = country;
        }
        if (releaseYear > 0) {
            metadata.releaseYear = releaseYear;
        }
        if (description != null && description.length() > 0) {
            metadata.description = description;
        }
    }

    /** The adult mark of a node: its own level's, else its season's, else its show's. */
    public final void applyFlags(ChapterNode node, ItemFlags flags, ItemFlags parentFlags, ItemFlags showFlags) {
        for (ItemFlags level : new ItemFlags[]{flags, parentFlags, showFlags}) {
            if (level != null && level.adult != null) {
                node.adult = level.adult;
                return;
            }
        }
    }

    /** An entry's meta values become attributes of its node. */
    public final void applyMeta(ChapterNode node, Map<String, String> meta) {
        if (meta == null) {
            return;
        }
        for (Map.Entry<String, String> entry : meta.entrySet()) {
            node.setAttribute(entry.getKey(), entry.getValue());
        }
    }

    /** A node without an address of its own plays its entry's first source. */
    public final void applySorting(ChapterNode node, ArrayList<ConfigSource> sources) {
        if (sources == null || sources.isEmpty() || (node.source != null && node.source.length() > 0)) {
            return;
        }
        node.source = resolveSource(sources.get(0).url, this.provider);
    }

    /** The details block of an entry, a season or an episode. */
    public static final class Details {
        public boolean adult;
        public int added;
        public int duration;
        public int ttl;
        public int year;
        public String imdb;
        public String tmdb;
        public String trailer;
        public String backdrop;
        public String background;
        public String plot;
        public String poster;
        public String rating;
        public List director;
        public List cast;
        public List country;
        public List genre;
    }

    /** One playable source of an entry. */
    public static final class StreamEntry {
        public String name;
        public String video = "";
        public int height;
        public String sourceFormat;
        public String runtimeAttrUrl;
        public String drm;
        public String drmKey;
        public String drmData;
        public Map headers;
    }
}
