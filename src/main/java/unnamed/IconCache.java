package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;

/**
 * The archive index of the programmes (programmes.oaix in the archive folder): every archived
 * airing of the channels with archive, packed as a Playlist. It is read from its file once, built
 * from the guide when the file is missing, and dropped when the provider or the channel selection
 * changes. Channels and records are keyed by a 64-bit hash of their id and title.
 */
public final class IconCache {
    public static final String FILE_NAME = "programmes.oaix";

    private static final int MAGIC = 0x4f414958;

    /** How far back the archive index reaches. */
    private static final long ARCHIVE_DEPTH_MS = 7 * 86400000L;

    /** A build from the guide is tried at most this often. */
    private static final long REBUILD_INTERVAL_MS = 10 * 60000L;

    /** The archive folder, null until the application is up. */
    public static final File cacheDir = App.appContext != null ? new File(App.appContext.getFilesDir(), "archive") : null;

    /** Told whenever the index is loaded, rebuilt or dropped. */
    public static final CopyOnWriteArrayList<kotlin.jvm.functions.Function0<?>> listeners = new CopyOnWriteArrayList<>();

    private static volatile FilteredIndex index;

    private static volatile HashMap<Long, Channel2> channelsByKey;

    private static volatile long lastBuild;

    private IconCache() {
    }

    public static boolean isReady() {
        return cacheDir != null;
    }

    /** 64-bit FNV-1a hash: the key of a channel id or a record title in the index. */
    public static long keyOf(String text) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < text.length(); i++) {
            hash ^= text.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    /** The loaded index, read from its file first if needed; null when there is none. */
    public static FilteredIndex currentIndex() {
        FilteredIndex current = index;
        if (current == null) {
            Playlist playlist = loadPlaylist();
            current = index;
            if (current == null && playlist != null) {
                current = setPlaylist(playlist);
            }
        }
        return current;
    }

    /** The loaded playlist, read from its file if needed; null when the file is missing or unreadable. */
    public static Playlist loadPlaylist() {
        FilteredIndex current = index;
        if (current != null) {
            return current.index;
        }
        if (cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir, FILE_NAME);
        if (!file.isFile()) {
            return null;
        }
        try {
            Playlist playlist = readIndexFile(file);
            setPlaylist(playlist);
            return playlist;
        } catch (IOException | RuntimeException e) {
            Clock.logError(e, null);
            return null;
        }
    }

    /**
     * The part of the home rows' layout key that the archive index gives: its depth and whether an
     * index is loaded, so loading or dropping the index makes the rows rebuild.
     */
    public static String configKey() {
        return ARCHIVE_DEPTH_MS + ":" + (index != null);
    }

    /** True when no build from the guide was tried lately. */
    public static boolean shouldRebuild() {
        return System.currentTimeMillis() + Clock.offset - lastBuild >= REBUILD_INTERVAL_MS;
    }

    /** Drops the loaded index and, unless keepFile, its file, and tells the listeners. */
    public static void clear(boolean keepFile) {
        index = null;
        channelsByKey = null;
        lastBuild = 0L;
        if (!keepFile && cacheDir != null) {
            new File(cacheDir, FILE_NAME).delete();
        }
        notifyListeners();
    }

    private static FilteredIndex setPlaylist(Playlist playlist) {
        // Every style and level is shown: the index carries no parental levels of its own.
        FilteredIndex filtered = new FilteredIndex(playlist, 255, new int[256]);
        index = filtered;
        channelsByKey = null;
        notifyListeners();
        return filtered;
    }

    private static void notifyListeners() {
        for (kotlin.jvm.functions.Function0<?> listener : listeners) {
            listener.invoke();
        }
    }

    /** The channel that shows airing i, or null when the provider no longer has it. */
    public static Channel2 channelAt(Playlist playlist, int i) {
        HashMap<Long, Channel2> map = channelsByKey;
        if (map == null) {
            map = new HashMap<>();
            for (Object item : ChannelRepository.collectChannels(AppState2.allChannels, null, false, true, false, false, 0)) {
                Channel2 channel = (Channel2) item;
                map.put(keyOf(channel.id), channel);
            }
            channelsByKey = map;
        }
        return map.get(playlist.channelKey(playlist.channelOf(i)));
    }

    public static Channel2 findChannelById(String id) {
        return ChannelRepository.getChannel(AppState2.repository, id);
    }

    /** The record with the title key, or -1. */
    public static int indexOfKey(Playlist playlist, String titleKey) {
        return playlist.indexOfKey(keyOf(titleKey));
    }

    /** The airing of the channel that starts at startMs (to the second), or -1. */
    public static int findAiring(Playlist playlist, String channelId, long startMs) {
        if (channelId == null) {
            return -1;
        }
        int c = playlist.channelIndexOf(keyOf(channelId));
        if (c < 0) {
            return -1;
        }
        int first = playlist.firstProgram(c);
        int end = first + playlist.programCount(c);
        long start = startMs / 1000L;
        for (int i = first; i < end; i++) {
            if (playlist.startOf(i) == start) {
                return i;
            }
        }
        return -1;
    }

    public static boolean hasEntry(Playlist playlist, String channelId) {
        return channelId != null && playlist.channelIndexOf(keyOf(channelId)) >= 0;
    }

    /** The indexes of the playlist's channels that the provider still has. */
    public static int[] getIndexIds(Playlist playlist) {
        ArrayList<Integer> found = new ArrayList<>();
        for (int c = 0; c < playlist.channelCount; c++) {
            int count = playlist.programCount(c);
            if (count > 0 && channelAt(playlist, playlist.firstProgram(c)) != null) {
                found.add(c);
            }
        }
        int[] ids = new int[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = found.get(i);
        }
        return ids;
    }

    /**
     * Packs the archived airings of the channels with archive from the guide: airings by channel
     * and start, one record per title (sorted by key), one group per channel over its airings.
     */
    public static Playlist buildPlaylistData() {
        lastBuild = System.currentTimeMillis() + Clock.offset;
        long now = lastBuild;
        ArrayList<String> strings = new ArrayList<>();
        HashMap<String, Integer> stringIds = new HashMap<>();
        ArrayList<Channel2> channels = new ArrayList<>();
        ArrayList<List<MediaTrack2>> airings = new ArrayList<>();
        LinkedHashMap<Long, EpgProgram> records = new LinkedHashMap<>();
        for (Object item : ChannelRepository.collectChannels(AppState2.allChannels, null, false, true, false, false, 0)) {
            Channel2 channel = (Channel2) item;
            if (!channel.isMarked) {
                continue;
            }
            ArrayList<MediaTrack2> shows = new ArrayList<>();
            AppState2.guide.loadPrograms(shows, channel, now - ARCHIVE_DEPTH_MS, now, false);
            ArrayList<MediaTrack2> ended = new ArrayList<>();
            for (MediaTrack2 show : shows) {
                if (show.info.endTime <= now && show.info.prefix != null) {
                    ended.add(show);
                    records.putIfAbsent(keyOf(show.info.prefix), show.info);
                }
            }
            if (!ended.isEmpty()) {
                ended.sort((a, b) -> Long.compare(a.info.startTime, b.info.startTime));
                channels.add(channel);
                airings.add(ended);
            }
        }
        ArrayList<Long> keys = new ArrayList<>(records.keySet());
        keys.sort(Long::compare);
        HashMap<Long, Integer> recordIds = new HashMap<>();
        int airingCount = 0;
        for (List<MediaTrack2> list : airings) {
            airingCount += Math.min(list.size(), 65535);
        }
        int recordOffset = 0;
        int airingOffset = recordOffset + keys.size() * Playlist.RECORD_SIZE;
        int channelOffset = airingOffset + airingCount * Playlist.AIRING_SIZE;
        int groupOffset = channelOffset + channels.size() * Playlist.CHANNEL_SIZE;
        ByteBuffer data = ByteBuffer.allocate(groupOffset + channels.size() * Playlist.GROUP_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        for (int r = 0; r < keys.size(); r++) {
            long key = keys.get(r);
            EpgProgram program = records.get(key);
            recordIds.put(key, r);
            int pos = recordOffset + r * Playlist.RECORD_SIZE;
            data.putLong(pos, key);
            data.putInt(pos + 8, stringId(program.prefix, strings, stringIds));
            data.putInt(pos + 12, stringId(program.description, strings, stringIds));
            data.putInt(pos + 16, stringId(program.posterUrl, strings, stringIds));
            data.putInt(pos + 20, stringId(program.subtitle, strings, stringIds));
            data.putShort(pos + 24, (short) program.year);
            data.put(pos + 29, (byte) program.rating);
            data.putShort(pos + 30, (short) Math.min((program.endTime - program.startTime) / 60000L, 65535));
        }
        String[] groupNames = new String[channels.size()];
        int a = 0;
        for (int c = 0; c < channels.size(); c++) {
            Channel2 channel = channels.get(c);
            List<MediaTrack2> list = airings.get(c);
            int count = Math.min(list.size(), 65535);
            int cpos = channelOffset + c * Playlist.CHANNEL_SIZE;
            data.putLong(cpos, keyOf(channel.id));
            data.putInt(cpos + 8, a);
            data.putShort(cpos + 12, (short) count);
            int gpos = groupOffset + c * Playlist.GROUP_SIZE;
            data.putInt(gpos, a);
            data.putShort(gpos + 4, (short) count);
            groupNames[c] = channel.name;
            for (int k = 0; k < count; k++, a++) {
                EpgProgram program = list.get(k).info;
                int pos = airingOffset + a * Playlist.AIRING_SIZE;
                data.putInt(pos, (int) (program.startTime / 1000L));
                data.putInt(pos + 4, recordIds.get(keyOf(program.prefix)));
                data.putShort(pos + 8, (short) Math.min((program.endTime - program.startTime) / 60000L, 65535));
                data.putShort(pos + 10, (short) c);
                data.putShort(pos + 12, (short) program.season);
                data.putShort(pos + 14, (short) program.episode);
            }
        }
        return new Playlist(data, recordOffset, keys.size(), airingOffset, airingCount, channelOffset, channels.size(), groupOffset,
                strings.toArray(new String[0]), groupNames, new String[0], now);
    }

    private static int stringId(String text, ArrayList<String> strings, HashMap<String, Integer> ids) {
        if (text == null) {
            return -1;
        }
        Integer id = ids.get(text);
        if (id == null) {
            id = strings.size();
            strings.add(text);
            ids.put(text, id);
        }
        return id;
    }

    /** Writes the playlist to the file (through a temporary file) and makes it the loaded index. */
    public static void writeIndexFile(File file, Playlist playlist) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(MAGIC);
            out.writeLong(playlist.version);
            out.writeInt(playlist.recordOffset);
            out.writeInt(playlist.recordCount);
            out.writeInt(playlist.airingOffset);
            out.writeInt(playlist.airingCount);
            out.writeInt(playlist.channelOffset);
            out.writeInt(playlist.channelCount);
            out.writeInt(playlist.groupOffset);
            writeStrings(out, playlist.strings);
            writeStrings(out, playlist.groupNames);
            writeStrings(out, playlist.genreNames);
            ByteBuffer data = playlist.data.duplicate();
            data.clear();
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot replace " + file);
        }
        setPlaylist(playlist);
    }

    private static void writeStrings(DataOutputStream out, String[] strings) throws IOException {
        out.writeInt(strings.length);
        for (String text : strings) {
            out.writeUTF(text != null ? text : "");
        }
    }

    private static String[] readStrings(DataInputStream in) throws IOException {
        String[] strings = new String[in.readInt()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = in.readUTF();
        }
        return strings;
    }

    public static Playlist readIndexFile(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() != MAGIC) {
                throw new IOException("not an archive index: " + file);
            }
            long version = in.readLong();
            int recordOffset = in.readInt();
            int recordCount = in.readInt();
            int airingOffset = in.readInt();
            int airingCount = in.readInt();
            int channelOffset = in.readInt();
            int channelCount = in.readInt();
            int groupOffset = in.readInt();
            String[] strings = readStrings(in);
            String[] groupNames = readStrings(in);
            String[] genreNames = readStrings(in);
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            ByteBuffer data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            return new Playlist(data, recordOffset, recordCount, airingOffset, airingCount, channelOffset, channelCount, groupOffset,
                    strings, groupNames, genreNames, version);
        }
    }
}
