package unnamed;

/**
 * One tile of a VOD or archive row: the catalog node it shows, its texts, how far it was watched
 * and, for archive programmes, the key (channel id, start second) that finds the recording.
 */
public final class ItemState {
    public final ChapterNode node;
    public final String id;
    public final boolean direct;
    public final String title;
    /** Watched seconds. */
    public final int progress;
    /** Length in seconds. */
    public final int duration;
    public final String subtitle;
    public final long entryHash;
    public final int sourceType;
    /** Archive programmes: channel id, U+0001, start in epoch seconds (optionally U+0001 and a group key). */
    public final String archiveKey;
    public final String iconName;
    public final int flags;
    public final long time;

    public ItemState(ChapterNode node, String id, boolean direct, String title, int progress, int duration, String subtitle,
                     long entryHash, int sourceType, String archiveKey, String iconName, int flags, long time, int mask) {
        this.node = node;
        this.id = id;
        this.direct = direct;
        this.title = title;
        this.progress = progress;
        this.duration = duration;
        this.subtitle = subtitle;
        this.entryHash = entryHash;
        this.sourceType = sourceType;
        this.archiveKey = archiveKey;
        this.iconName = iconName;
        this.flags = flags;
        this.time = time;
    }

    /** Share of the programme already watched, 0 to 1. */
    public final float progressRatio() {
        if (this.duration <= 0) {
            return 0f;
        }
        return Math.min(1f, Math.max(0f, this.progress / (float) this.duration));
    }

    /**
     * What the tile shows, the same for a direct tile and a catalog tile of the same item: the
     * kind, title, season and episode of its node (the id for a tile without a node).
     */
    public final String identity() {
        ChapterNode node = this.node;
        if (node == null || node.metadata == null) {
            return String.valueOf(this.id);
        }
        return node.kind + "\u0001" + node.metadata.prefix + "\u0001" + node.metadata.season + "\u0001" + node.metadata.episode;
    }

    /** The key collection rows tell their tiles apart by: the node's key, else its identity. */
    public final String uniqueKey() {
        return this.node != null && this.node.key != null ? this.node.key : identity();
    }

    /** Where the archive recording of this tile is, or null for tiles that are not archive programmes. */
    public final Archive archiveRef() {
        String key = this.archiveKey;
        if (key == null) {
            return null;
        }
        String[] parts = key.split("\u0001");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new Archive(parts[0], Integer.parseInt(parts[1]), parts.length > 2 ? Long.valueOf(parts[2]) : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static final class Archive {
        public final String channelId;
        public final int startSec;

        /** The series key of the programme (the third part of the archive key), or null. */
        public final Long groupKey;

        public Archive(String channelId, int startSec) {
            this(channelId, startSec, null);
        }

        public Archive(String channelId, int startSec, Long groupKey) {
            this.channelId = channelId;
            this.startSec = startSec;
            this.groupKey = groupKey;
        }
    }

    /**
     * The title a continue-watching tile shows: for an episode, the title of its show (its topmost
     * Show ancestor), else the tile's own title.
     */
    public final String continueLabel() {
        ChapterNode show = null;
        for (ChapterNode node = this.node; node != null; node = node.parent) {
            if (node.kind == EntryKind.Show) {
                show = node;
            }
        }
        if (show != null && show != this.node && show.metadata != null && show.metadata.prefix != null) {
            return show.metadata.prefix;
        }
        return this.title;
    }
}
