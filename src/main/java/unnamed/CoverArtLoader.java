/*
 * Finds, caches and shows cover art for a now-playing title. lookupCover first checks the entries
 * map, which is filled from radio_covers.txt on the first call. On a miss it asks MusicBrainz for
 * matching recordings, chooses one release group and confirms with a HEAD request that the Cover
 * Art Archive has a front image for it. It then stores the URL, or an empty string meaning no
 * cover, and rewrites the file. drainPending runs that lookup for the latest pendingKey on a
 * worker thread, downloads the bitmap into bitmapCache and posts a main-thread refresh to
 * RetryController. Every HTTP request goes through openConnection, which spaces requests using the
 * shared lastRequestTime.
 */
package unnamed;

import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;

public final class CoverArtLoader {
    /**
     * Holds the raw title, not its key. Each new title overwrites the previous one, so
     * drainPending only ever works on the newest title.
     */
    public static volatile String pendingKey;

    /**
     * Set before a drain is queued and cleared when drainPending finishes, so that no second drain
     * is queued while one is pending.
     */
    public static volatile boolean drainScheduled;

    /**
     * One-shot flag: the cache file is read at most once, even when reading it fails.
     */
    public static boolean initialized;

    public static long lastRequestTime;

    /**
     * Bitmaps keyed by the artist-title key. With the default entry-count sizing, this holds eight
     * covers.
     */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(8);

    /**
     * Maps each key to its cached URL and the time it was looked up. Every access in this class
     * synchronizes on the map itself.
     */
    public static final HashMap<String, CoverCacheEntry> entries = new HashMap<>();

    /**
     * Returns a front-cover URL, or null when nothing matches. A 503 status is thrown instead, so
     * that lookupCover skips caching it and retries later.
     */
    public static String searchCoverUrl(String artist, String title) throws IOException, InterruptedException, JSONException {
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled again. For example, He said "hi" becomes He said \"hi\" inside the quoted
        // phrase.
        String query = Joiner.concat5("recording:\"",
                StringsKt.replace(StringsKt.replace(title, "\\", "\\\\", false), "\"", "\\\"", false), "\" AND artist:\"",
                StringsKt.replace(StringsKt.replace(artist, "\\", "\\\\", false), "\"", "\\\"", false), "\"");
        HttpURLConnection connection = openConnection("https://musicbrainz.org/ws/2/recording/?fmt=json&limit=10&query="
                + URLEncoder.encode(query, "UTF-8"), "GET");
        String body;
        try {
            if (connection.getResponseCode() == 503) {
                throw new IOException("rate limited");
            }
            int responseCode = connection.getResponseCode();
            // Any other status outside 2xx gives a null body. The null result is then cached as
            // "no cover".
            if (200 > responseCode || responseCode >= 300) {
                body = null;
            } else {
                InputStream inputStream = connection.getInputStream();
                Charset charset = CharsetHolder.charset;
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                try {
                    body = TextStreamsKt.readText(reader);
                } catch (Throwable th) {
                    Closeables.closeFinally(reader, th);
                    throw th;
                }
                reader.close();
            }
        } finally {
            connection.disconnect();
        }
        if (body == null) {
            return null;
        }
        JSONArray recordings = new JSONObject(body).optJSONArray("recordings");
        if (recordings == null) {
            return null;
        }
        int length = recordings.length();
        String bestGroupId = null;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < length; i++) {
            JSONObject recording = recordings.getJSONObject(i);
            // Weak matches scoring below 85 are skipped.
            if (recording.optInt("score", 0) < 85) {
                continue;
            }
            JSONArray releases = recording.optJSONArray("releases");
            if (releases != null) {
                int releaseCount = releases.length();
                for (int j = 0; j < releaseCount; j++) {
                    JSONObject release = releases.getJSONObject(j);
                    JSONObject releaseGroup = release.optJSONObject("release-group");
                    if (releaseGroup != null) {
                        String id = releaseGroup.optString("id");
                        // An empty id is treated as missing.
                        String groupId = id.length() <= 0 ? null : id;
                        if (groupId != null) {
                            String primaryType = releaseGroup.optString("primary-type");
                            JSONArray secondaryTypes = releaseGroup.optJSONArray("secondary-types");
                            int secondaryCount = secondaryTypes != null ? secondaryTypes.length() : 0;
                            // The year comes from the first four characters of the release date,
                            // such as 2003 from "2003-05-01". A missing or unparsable year counts
                            // as 9999.
                            Integer year = NumberParser.parseIntOrNull(10, Strings.take(4, release.optString("date")));
                            int yearValue = year != null ? year.intValue() : 9999;
                            // Lower is better: albums first, then EPs and singles, then fewer secondary types, then earliest year
                            int typeRank = "Album".equals(primaryType) ? 0 : "EP".equals(primaryType) ? 1 : "Single".equals(primaryType) ? 1 : 2;
                            // Examples: an album from 1999 with no secondary types scores 1999.
                            // The same album with one secondary type from 1990 scores 11990. An EP
                            // from 1995 scores 101995. Because the comparison is strict, the first
                            // release found wins a tie.
                            int score = (secondaryCount * 10000) + (typeRank * 100000) + yearValue;
                            if (score < bestScore) {
                                bestGroupId = groupId;
                                bestScore = score;
                            }
                        }
                    }
                }
            }
        }
        if (bestGroupId == null) {
            return null;
        }
        String coverUrl = TaskAction.concat3("https://coverartarchive.org/release-group/", bestGroupId, "/front-250");
        HttpURLConnection headConnection = openConnection(coverUrl, "HEAD");
        boolean exists;
        try {
            int responseCode = headConnection.getResponseCode();
            // Any status from 200 to 399 counts as the image existing.
            exists = 200 <= responseCode && responseCode < 400;
        } finally {
            headConnection.disconnect();
        }
        return exists ? coverUrl : null;
    }

    /**
     * Returns null for a null title, for a title with no key, or when the cover is not in memory.
     */
    public static Bitmap getCachedCover(String title) {
        if (title != null) {
            String key = TitleParser.artistTitleKey(title);
            if (key != null) {
                return bitmapCache.get(key);
            }
        }
        return null;
    }

    public static File getCacheFile() {
        Context context = App.appContext;
        return new File((context != null ? context : null).getFilesDir(), "radio_covers.txt");
    }

    /**
     * Blocks the calling thread. For example, if the last request was 400 ms ago, this sleeps 700
     * ms. The timestamp is taken before connecting, so connection time does not count toward the
     * gap.
     */
    public static HttpURLConnection openConnection(String url, String method) throws IOException, InterruptedException {
        // Keeps at least 1100 ms between consecutive requests
        long waitMillis = 1100 - (System.currentTimeMillis() - lastRequestTime);
        if (waitMillis > 0) {
            Thread.sleep(waitMillis);
        }
        lastRequestTime = System.currentTimeMillis();
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod(method);
        httpURLConnection.setConnectTimeout(8000);
        httpURLConnection.setReadTimeout(8000);
        httpURLConnection.setInstanceFollowRedirects(true);
        httpURLConnection.setRequestProperty("User-Agent", "OTTNavigator/" + HttpUtils.appVersion + " ( https://player.example )");
        httpURLConnection.setRequestProperty("Accept", "application/json");
        return httpURLConnection;
    }

    /**
     * The title is split into artist and track for the search, and the key indexes the cache.
     * Returns the URL or null.
     */
    public static String lookupCover(String title, String key) {
        if (!initialized) {
            initialized = true;
            try {
                File file = getCacheFile();
                if (file.exists()) {
                    ActionDispatcher actionDispatcher = new ActionDispatcher(5);
                    Charset charset = CharsetHolder.charset;
                    FileInputStream fileInputStream = new FileInputStream(file);
                    InputStreamReader reader = new InputStreamReader(fileInputStream, charset);
                    // Each line of the saved file goes to the dispatcher. Any exception is
                    // ignored, which leaves the map with whatever was loaded before the failure.
                    StreamUtils.forEachLine(new BufferedReader(reader), actionDispatcher);
                }
            } catch (Exception e) {
            }
        }
        HashMap<String, CoverCacheEntry> map = entries;
        CoverCacheEntry cacheEntry;
        synchronized (map) {
            cacheEntry = map.get(key);
        }
        if (cacheEntry != null) {
            // Cached results stay valid for 30 days; an empty value means no cover was found
            if (System.currentTimeMillis() + Clock.offset - cacheEntry.timestamp < 2592000000L) {
                String value = cacheEntry.value;
                return value.length() != 0 ? value : null;
            }
        }
        Pair3 artistAndTitle = TitleParser.splitArtistTitle(title);
        // A title that cannot be split returns null and is not cached.
        if (artistAndTitle == null) {
            return null;
        }
        String artist = (String) artistAndTitle.first;
        String track = (String) artistAndTitle.second;
        String coverUrl;
        try {
            coverUrl = searchCoverUrl(artist, track);
        } catch (Exception e) {
            return null;
        }
        synchronized (map) {
            // A miss is stored as an empty string, so that it is also remembered for 30 days.
            String value = coverUrl == null ? "" : coverUrl;
            long now = System.currentTimeMillis() + Clock.offset;
            map.put(key, new CoverCacheEntry(value, now));
            // Past 1200 entries, the oldest are dropped so that 600 remain
            if (map.size() > 1200) {
                // Example: at 1201 entries, the 601 oldest by timestamp are taken, leaving 600.
                Iterable oldest = (Iterable) CollectionUtils.take((Iterable) CollectionUtils.sortedWith(map.entrySet(), new Comparator<Map.Entry<? extends String, ? extends CoverCacheEntry>>() {
                    @Override
                    public final int compare(Map.Entry<? extends String, ? extends CoverCacheEntry> entry, Map.Entry<? extends String, ? extends CoverCacheEntry> entry2) {
                        return ComparableUtils.compareValues(entry.getValue().timestamp, entry2.getValue().timestamp);
                    }
                }), map.size() - 600);
                ArrayList<String> oldKeys = new ArrayList<>(IterableUtils.sizeOf(oldest, 10));
                for (Object item : oldest) {
                    oldKeys.add((String) ((Map.Entry) item).getKey());
                }
                for (String oldKey : oldKeys) {
                    entries.remove(oldKey);
                }
            }
        }
        // Runs after the lock is released. saveCache takes the lock again only to snapshot the
        // entries.
        saveCache();
        return coverUrl;
    }

    /**
     * Loops until pendingKey is empty. Any exception ends the loop silently.
     */
    public static void drainPending() {
        try {
            while (true) {
                final String title = pendingKey;
                if (title == null) {
                    break;
                }
                // Cleared before the slow lookup, so a title that arrives during it is seen on the
                // next pass instead of being lost.
                pendingKey = null;
                String key = TitleParser.artistTitleKey(title);
                if (key == null) {
                    continue;
                }
                String coverUrl = lookupCover(title, key);
                if (coverUrl == null) {
                    continue;
                }
                Bitmap bitmap = LogoCache.download(250, coverUrl);
                if (bitmap == null) {
                    continue;
                }
                String infoKey = "cover:" + key;
                // The palette is stored in LogoCache under "cover:" plus the key, next to the
                // bitmap stored below.
                RadioPalette info = LogoCache.extractInfo(bitmap);
                if (info != null) {
                    LogoCache.cache.put(infoKey, info);
                }
                bitmapCache.put(key, bitmap);
                // The delay is always -1, so the update is posted at once through the branch
                // below.
                long delay = Integer.valueOf(-1).longValue();
                Runnable update = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            String current = title;
                            // Skips the refresh if the station moved on to another title while the
                            // cover loaded.
                            if (!ObjectUtils.areEqual(current, RetryController.currentTitle)) {
                                return;
                            }
                            Bitmap cover = CoverArtLoader.getCachedCover(current);
                            if (cover != null) {
                                RetryController.coverBitmap = cover;
                            }
                            RetryController.refresh();
                        } catch (Exception e) {
                            Clock.reportError(e, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(update);
                    continue;
                }
                ((Handler) Clock.mainHandler.getValue()).postDelayed(update, delay);
            }
        } catch (Exception e) {
        } finally {
            // Cleared even when the loop ends on an exception.
            drainScheduled = false;
        }
        // A title can arrive after the last read of pendingKey but before drainScheduled is
        // cleared. In that case no other drain is queued, so a new one is started here.
        if (pendingKey != null && !drainScheduled) {
            drainScheduled = true;
            Clock.runAsync(new SwitchInvoker(2));
        }
    }

    /**
     * Writes up to the 600 newest entries as lines of key, timestamp and value, separated by tabs.
     * The data goes to a .tmp file that is then renamed over radio_covers.txt, so a reader does
     * not see a half-written file. Errors are ignored, and the in-memory map stays as it is.
     */
    public static void saveCache() {
        try {
            HashMap<String, CoverCacheEntry> map = entries;
            ArrayList<String> lines;
            synchronized (map) {
                Iterable newest = (Iterable) CollectionUtils.take((Iterable) CollectionUtils.sortedWith(map.entrySet(), new Comparator<Map.Entry<? extends String, ? extends CoverCacheEntry>>() {
                    @Override
                    public final int compare(Map.Entry<? extends String, ? extends CoverCacheEntry> entry, Map.Entry<? extends String, ? extends CoverCacheEntry> entry2) {
                        // The arguments are swapped, which sorts newest first.
                        return ComparableUtils.compareValues(entry2.getValue().timestamp, entry.getValue().timestamp);
                    }
                }), 600);
                lines = new ArrayList<>(IterableUtils.sizeOf(newest, 10));
                for (Object item : newest) {
                    Map.Entry entry = (Map.Entry) item;
                    lines.add(entry.getKey() + "\t" + ((CoverCacheEntry) entry.getValue()).timestamp + "\t" + ((CoverCacheEntry) entry.getValue()).value);
                }
            }
            File file = new File(getCacheFile().getPath() + ".tmp");
            FileUtils.writeText(file, CollectionUtils.joinToString(lines, "\n", null, null, null, 62));
            file.renameTo(getCacheFile());
        } catch (Exception e) {
        }
    }
}
