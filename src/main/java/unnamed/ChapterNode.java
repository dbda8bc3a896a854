/*
 * Models a node in a tree of catalog entries, each holding a parent link, an EntryKind and an
 * EpgProgram whose prefix serves as its name. Children come from one of three sources: through
 * SnapshotCache when fileRef is set, by group folder and name through SnapshotCache's LRU cache
 * when groupRef is set, and otherwise from the in-memory children list. getChildren, getChildCount
 * and isExpandable all check fileRef first and groupRef second. parseTitle and setName derive the
 * shown name, season, episode, release year and adult flag from a raw prefix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ChapterNode implements Comparable {
    public String key;
    /**
     * When set, children load through SnapshotCache and its itemCount is added to the in-memory
     * count. It takes precedence over groupRef.
     */
    public transient FolderRef fileRef;
    /**
     * Used only when fileRef is null: the child count comes from here alone, and getChildren
     * clears this field if its entries can't be read.
     */
    public transient GroupRef groupRef;
    public transient boolean dirty;
    public int season;
    public int episode;
    /**
     * When set, getIconCode returns this value for any kind that has no fixed code.
     */
    public transient Integer cachedSize;
    public String note;
    public String description;
    public Integer sortOrder;
    public transient String altTitle;
    public transient String relativePath;
    public transient int index;
    public String extra;
    public Boolean adult;
    public Map<String, String> attributes;
    public int sizeHint;
    public int offset;
    public ChapterNode parent;
    public EntryKind kind;
    public EpgProgram metadata;
    public final SynchronizedArrayList<ChapterNode> children;
    public long order;
    public int providerId;
    public int accountId;
    public boolean topFlagged;
    public String source;
    public transient String symlinkPath;
    /** A value a studio item carries (StudioAction kind 2 returns it); nothing in this copy sets it. */
    public transient ValueHolder<Object> payload;
    public int sourceType;
    public transient boolean persisted;
    public String playlistUrl;
    public transient ChannelGroup group;
    /** The entry a show node was opened from (DialogUpdateTask keeps the shown root when it is set); nothing in this copy sets it. */
    public transient Object entry;

    public final String getAttribute(String str) {
        Map<String, String> map = this.attributes;
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    /**
     * A null or blank value removes the key. The map is created lazily, and only when a non-blank
     * value is stored.
     */
    public final void setAttribute(String str, String str2) {
        // Removing a key from a map that doesn't exist changes nothing, so the method returns
        // before creating one.
        if ((str2 == null || StringUtils.isBlank(str2)) && this.attributes == null) {
            return;
        }
        if (this.attributes == null) {
            this.attributes = new HashMap<>();
        }
        if (str2 == null || StringUtils.isBlank(str2)) {
            Map map = this.attributes;
            if (map != null) {
                map.remove(str);
                return;
            }
            return;
        }
        Map map2 = this.attributes;
        if (map2 != null) {
            map2.put(str, str2);
        }
    }

    /**
     * Builds a node under the given parent with the same kind. metadata and attributes are
     * assigned by reference, so later edits through either node show in both. The children list
     * starts empty, and transient state such as dirty, index, the paths and payload is not carried
     * over.
     */
    public final ChapterNode copy(ChapterNode chapterNode) {
        ChapterNode chapterNode2 = new ChapterNode(chapterNode, this.kind);
        chapterNode2.metadata = this.metadata;
        chapterNode2.season = this.season;
        chapterNode2.episode = this.episode;
        chapterNode2.cachedSize = this.cachedSize;
        chapterNode2.description = this.description;
        chapterNode2.sortOrder = this.sortOrder;
        chapterNode2.altTitle = this.altTitle;
        chapterNode2.extra = this.extra;
        chapterNode2.order = this.order;
        chapterNode2.attributes = this.attributes;
        chapterNode2.key = this.key;
        chapterNode2.fileRef = this.fileRef;
        chapterNode2.groupRef = this.groupRef;
        chapterNode2.providerId = this.providerId;
        chapterNode2.accountId = this.accountId;
        return chapterNode2;
    }

    @Override
    public final int compareTo(Object obj) {
        return Comparators.compare(this, obj);
    }

    /**
     * Joins this node's prefix with each ancestor's metadata.prefix, using '/' between them.
     */
    public final String getPath() {
        Iterable ancestors = getAncestors();
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOf(ancestors, 10));
        for (ChapterNode chapterNode : (Iterable<ChapterNode>) ancestors) {
            arrayList.add(chapterNode.metadata.prefix);
        }
        return CollectionUtils.join(CollectionUtils.prepend(arrayList, this.metadata.prefix), "/", null, null, null, 62);
    }

    /**
     * With fileRef set, 3 in-memory children and an itemCount of 10 give 13. With groupRef set,
     * only its childCount counts and in-memory children are ignored.
     */
    public final int getChildCount() {
        FolderRef fileRef = this.fileRef;
        if (fileRef != null) {
            return this.children.getCount() + fileRef.itemCount;
        }
        GroupRef groupRef = this.groupRef;
        if (groupRef != null) {
            return groupRef.childCount;
        }
        return this.children.getCount();
    }

    /** The counts of this folder (ChannelUiUtil offers the "all" actions only when it holds more than one item). */
    public final ItemStats getStats() {
        return new ItemStats(getChildCount());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A node without a key is equal only to itself, which matches the identity fallback in
        // hashCode.
        if (!(obj instanceof ChapterNode) || this.key == null) {
            return false;
        }
        ChapterNode chapterNode = (ChapterNode) obj;
        // Season and episode take part so that episodes sharing a key stay distinct. hashCode uses
        // the key alone, which is consistent because equal nodes always share the key.
        return this.key.equals(chapterNode.key) && this.season == chapterNode.season && this.episode == chapterNode.episode;
    }

    public final SynchronizedArrayList<ChapterNode> getChildren() {
        FolderRef fileRef = this.fileRef;
        if (fileRef != null) {
            return SnapshotCache.instance.getOrLoad(this, fileRef);
        }
        GroupRef groupRef = this.groupRef;
        if (groupRef != null) {
            SnapshotCache snapshotCache = SnapshotCache.instance;
            // The cache key is built from the group's folder, a slash and its name.
            String join = Joiner.join("", groupRef.folder, "/", groupRef.name);
            LruMap lruMap = SnapshotCache.lruCache;
            // The LRU map is read under its own lock, and the lock is released before the entries
            // are read on a miss.
            synchronized (lruMap) {
                CachedChildren cacheEntry = (CachedChildren) lruMap.get(join);
                if (cacheEntry != null) {
                    return cacheEntry.nodes;
                }
            }
            ArrayList readBlocks = SnapshotCache.readEntries(groupRef.folder, groupRef.name);
            // When the entries can't be read, the node drops groupRef and becomes a DeferredGroup.
            // Later calls then fall through to the in-memory children, and isExpandable still
            // reports true.
            if (readBlocks == null) {
                this.groupRef = null;
                this.kind = EntryKind.DeferredGroup;
                return this.children;
            }
            return SnapshotCache.cacheChildren(this, groupRef, readBlocks);
        }
        return this.children;
    }

    public final EpgProgram getMetadata() {
        return this.metadata;
    }

    /**
     * Special kinds map to fixed codes, with DeferredGroup and SymlinkGroup sharing one. Any other
     * kind returns cachedSize when it is set, otherwise 817 when getChildCount is non-zero and 559
     * when it is zero.
     */
    public final int getIconCode() {
        EntryKind entryKind = EntryKind.DeferredGroup;
        EntryKind entryKind2 = this.kind;
        if (entryKind2 == EntryKind.Suggest) {
            return 337;
        }
        if (entryKind2 == entryKind) {
            return 2158;
        }
        if (entryKind2 == EntryKind.SymlinkGroup) {
            return 2158;
        }
        if (entryKind2 == EntryKind.All) {
            return 75;
        }
        if (entryKind2 == EntryKind.Favorite) {
            return 1229;
        }
        if (entryKind2 == EntryKind.SearchGroup) {
            return 1805;
        }
        if (entryKind2 == EntryKind.RecentlyAdded) {
            return 1723;
        }
        if (entryKind2 == EntryKind.Discover) {
            return 455;
        }
        if (entryKind2 == EntryKind.DiscoverTopRating) {
            return 571;
        }
        if (entryKind2 == EntryKind.DiscoverRandom) {
            return 1182;
        }
        Integer num = this.cachedSize;
        if (num != null) {
            return num.intValue();
        }
        return this.getChildCount() != 0 ? 817 : 559;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        return str != null ? str.hashCode() : System.identityHashCode(this);
    }

    public ChapterNode(ChapterNode chapterNode, EntryKind entryKind) {
        this.parent = chapterNode;
        this.kind = entryKind;
        this.metadata = new EpgProgram();
        this.children = new SynchronizedArrayList();
        // order stays at Long.MAX_VALUE until something assigns a real value.
        this.order = Long.MAX_VALUE;
    }

    /**
     * A node backed by fileRef or groupRef counts as expandable even when it holds zero items. Any
     * other node needs in-memory children, the DeferredGroup kind or a kind whose enabled flag is
     * set.
     */
    public final boolean isExpandable() {
        FolderRef fileRef = this.fileRef;
        if (fileRef != null) {
            return true;
        }
        GroupRef groupRef = this.groupRef;
        if (groupRef == null) {
            if (!this.children.isEmpty() || this.kind == EntryKind.DeferredGroup || this.kind.enabled) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final void parseTitle(Set<String> set) {
        String str2 = this.metadata.prefix;
        // Dots and underscores become spaces first and hyphens become underscores afterwards.
        // Doing it in this order keeps hyphens from turning into spaces.
        String replace = str2.replace('.', ' ').replace('_', ' ').replace('-', '_');
        StringBuilder sb = new StringBuilder(50);
        StringBuilder sb2 = new StringBuilder(50);
        ArrayList arrayList = new ArrayList(5);
        // Only the first part from split is scanned word by word for the title. The remaining
        // parts are checked only for a release year further down.
        CodeValidator.split(replace, arrayList);
        ArrayList arrayList2 = new ArrayList();
        CodeValidator.splitWords((String) arrayList.get(0), arrayList2);
        int wordCount = arrayList2.size();
        boolean z2 = false;
        for (int i = 0; i < wordCount; i++) {
            String str3 = (String) arrayList2.get(i);
            boolean z3 = str3.length() == 0;
            String str4 = str3;
            if (!z3) {
                str4 = str3.toLowerCase(Locale.ROOT);
            }
            // Words found in the given set, compared in lower case, are skipped entirely.
            if (set.contains(str4)) {
                continue;
            }
            int length = str3.length();
            if (4 <= length && length < 6) {
                char lastChar = Strings.lastChar(str3);
                char[] cArr = EpisodeParser.markers;
                if (ArrayUtils.containsChar(cArr, lastChar)) {
                    String str = Strings.prefix(str3.length() - 1, str3);
                    boolean z4 = true;
                    for (int i3 = 0; i3 < str.length(); i3++) {
                        char charAt = str.charAt(i3);
                        // This is a '0' to '9' test, since ':' is the character right after '9'.
                        if ('0' > charAt || charAt >= ':') {
                            z4 = false;
                            break;
                        }
                    }
                    // a marked token made of digits only is dropped
                    if (z4) {
                        continue;
                    }
                }
            }
            // When EpisodeParser recognizes the word, a positive season or episode number
            // overwrites the metadata value. Zero or negative numbers leave the existing value as
            // it is.
            ParsedName parsedName = EpisodeParser.parse(str3);
            if (parsedName != null) {
                int i4 = parsedName.season;
                if (i4 > 0) {
                    this.metadata.season = i4;
                }
                int i5 = parsedName.episode;
                if (i5 > 0) {
                    this.metadata.episode = i5;
                }
                // When the suffix is non-empty, the word from its first 'e' or 'E' onward is
                // appended to the subtitle.
                if (parsedName.suffix.length() > 0) {
                    EpgProgram epgProgram = this.metadata;
                    String str5 = epgProgram.subtitle;
                    if (str5 == null) {
                        str5 = "";
                    }
                    int length2 = str3.length();
                    int i6 = 0;
                    while (true) {
                        if (i6 < length2) {
                            char charAt2 = str3.charAt(i6);
                            if (charAt2 == 'e' || charAt2 == 'E') {
                                break;
                            } else {
                                i6++;
                            }
                        } else {
                            i6 = -1;
                            break;
                        }
                    }
                    epgProgram.subtitle = str5.concat(str3.substring(i6));
                }
                // An episode word found after the first position sends later plain words to the
                // subtitle. An episode word at position 0 does not.
                if (i > 0) {
                    z2 = true;
                }
            } else {
                // A year is taken only from a 4-digit word that isn't the first, comes after some
                // title text, and lies from 1950 through the current year (Calendar field 1 is
                // YEAR). For example, the words Show, Name, 2019 set releaseYear to 2019 and leave
                // the title "Show Name", provided EpisodeParser gave nothing for 2019.
                if (i > 0 && sb.length() > 0 && str3.length() == 4 && CodeValidator.isDigits(str3)) {
                    int parseIntAt = CodeValidator.parseIntAt(0, str3);
                    boolean z5 = TimeFormatUtils.use12HourClock;
                    if (parseIntAt >= 1950 && parseIntAt <= Calendar.getInstance().get(1)) {
                        this.metadata.releaseYear = parseIntAt;
                        continue;
                    }
                }
                // Plain words build the title until an episode word has been seen after some title
                // text. From then on they build the subtitle instead.
                if (sb.length() <= 0 || !z2) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(str3);
                } else {
                    if (sb2.length() > 0) {
                        sb2.append(' ');
                    }
                    sb2.append(str3);
                }
            }
        }
        int size = arrayList.size();
        // Later parts can also set releaseYear, and the last valid 4-digit part wins over any year
        // taken from the words.
        for (int i8 = 1; i8 < size; i8++) {
            String str6 = (String) arrayList.get(i8);
            if (str6.length() == 4 && CodeValidator.isDigits(str6)) {
                int parseIntAt2 = CodeValidator.parseIntAt(0, str6);
                boolean z7 = TimeFormatUtils.use12HourClock;
                if (parseIntAt2 >= 1950 && parseIntAt2 <= Calendar.getInstance().get(1)) {
                    this.metadata.releaseYear = parseIntAt2;
                }
            }
        }
        this.metadata.prefix = sb.toString();
        // A non-empty collected subtitle replaces any suffix text appended above. Otherwise that
        // suffix text is kept.
        if (sb2.length() > 0) {
            this.metadata.subtitle = sb2.toString();
        }
    }

    /**
     * Group and DeferredGroup nodes are classified from the category tree only while adult is
     * unset, so a later rename keeps the first result.
     */
    public final void setName(String str) {
        this.metadata.prefix = str;
        EntryKind entryKind = this.kind;
        if (entryKind == EntryKind.Group || entryKind == EntryKind.DeferredGroup) {
            if (this.adult == null) {
                boolean z = false;
                Category findCategory = CategoryFinder.findCategory(Category.ROOT, str);
                // A name that matches no category counts as not adult.
                if ((findCategory != null ? findCategory.type : null) == GroupType.Adult) {
                    z = true;
                }
                this.adult = Boolean.valueOf(z);
            }
        }
    }

    public final LinkedList getAncestors() {
        LinkedList linkedList = new LinkedList();
        ChannelUiUtil.anyAncestor(this.parent, new AncestorAdder(14, linkedList));
        return linkedList;
    }

    @Override
    public final String toString() {
        LinkedList linkedList = new LinkedList();
        ChannelUiUtil.anyAncestor(this.parent, new DispatchingLambda(18, linkedList));
        EntryKind entryKind = this.kind;
        String join = CollectionUtils.join(linkedList, "/", null, null, null, 62);
        String str = this.metadata.prefix;
        String str2 = this.description;
        if (str2 == null) {
            // Without a description, the child count joined with " children" is shown in its
            // place.
            str2 = StringConcat.concatIntString(this.getChildCount(), " children");
        }
        return new StringBuilder().append(entryKind).append(" ").append(join).append("/").append(str).append(" - ").append(str2).toString();
    }
}
