/*
 * Names, locates and manages recording folders on disk. It picks media and index file names, keeps
 * one FileStore per storage path, and uses that store to write info.json, test whether a recording
 * has data, and delete a recording's folder. It also builds file-safe recording names, turns
 * storage paths and URIs into display text, and lists the app folders on external volumes with
 * their free space. The FileStore cache is the only shared state; every other member works from
 * its arguments, Settings2 or App.context.
 */
package studio.daldefen.ottnavigator.recording;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import studio.daldefen.ottnavigator.App;
import kotlin.collections.ArraysKt;
import unnamed.CharsetHolder;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.DocumentResolver;
import unnamed.EmptyListHolder;
import unnamed.FileStore;
import unnamed.Clock;
import unnamed.FileStoreFactory;
import unnamed.Logger5;
import unnamed.MapCache;
import unnamed.ObjectUtils;
import unnamed.StringAffixes;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.Settings2;
import unnamed.TextUtil;

public final class RecordingFiles {
    /**
     * FileStore instances keyed by storage path; getRecordingFiles returns the existing entry or
     * creates one, so every caller for the same path shares one store.
     */
    public static final MapCache<String, FileStore> recordingCache = new MapCache<>(3);

    public static boolean isStorageAvailable() {
        return getStorageRoot() != null;
    }

    /**
     * A null or blank setting both yield null, which isStorageAvailable reports as no storage.
     */
    public static String getStorageRoot() {
        String path = Settings2.storageDir.get(true);
        if (path != null && !StringUtils.isBlank(path)) {
            return path;
        }
        return null;
    }

    public static String mediaFileName(int part, String type, String ext) {
        // Video parts and audio parts use different prefixes: part 3 of type "v" with "ts" gives
        // "part03.ts", while any other type with "aac" gives "audio03.aac".
        if (ObjectUtils.equals(type, "v")) {
            return partFileName(part, ext);
        }
        String audioName = String.format(Locale.US, "audio%02d.%s", Arrays.copyOf(new Object[] {Integer.valueOf(part), ext}, 2));
        return audioName;
    }

    public static String partFileName(int part, String ext) {
        // Two digits minimum with Locale.US, so part 7 is "part07" and part 123 is "part123".
        String fileName = String.format(Locale.US, "part%02d.%s", Arrays.copyOf(new Object[] {Integer.valueOf(part), ext}, 2));
        return fileName;
    }

    public static String indexFileName(String type) {
        // For example "v" becomes "v.idx", the index that RecordingServer parses into media
        // playlists.
        String idxName = TextUtil.concat(type, ".idx");
        return idxName;
    }

    public static FileStore getRecordingFiles(String storagePath) {
        FileStoreFactory provider = new FileStoreFactory(storagePath);
        return recordingCache.getOrPut(storagePath, provider);
    }

    public static void writeInfoJson(Recording r) {
        if (r.storagePath != null && r.recordingId != null) {
            try {
                FileStore files = getRecordingFiles(r.storagePath);
                // Written as two-space indented JSON in UTF-8 into the recording's folder; any
                // exception is caught and not rethrown.
                String content = r.toJson().toString(2);
                byte[] bytes = content.getBytes(CharsetHolder.UTF_8);
                files.writeFile(r.recordingId, "info.json", bytes);
            }
            catch (Exception e) {
                Logger5 logger = Clock.logger;
            }
        }
    }

    public static boolean isRecorded(Recording r) {
        if (r.storagePath != null && r.recordingId != null) {
            FileStore files = getRecordingFiles(r.storagePath);
            
            // Segmented recordings count as present when their video index exists, others when the
            // first part file does; a size of 0 still counts, and only a negative size means
            // absent.
            if (files.fileSize(r.recordingId, (r.segmented) ? indexFileName("v") : partFileName(1, r.videoExt)) >= 0L) {
                return true;
            }
        }
        return false;
    }

    public static void deleteRecording(Recording r) {
        if (r.storagePath != null && r.recordingId != null) {
            try {
                FileStore files = getRecordingFiles(r.storagePath);
                files.deleteDir(r.recordingId);
            }
            catch (Exception e) {
                Logger5 logger = Clock.logger;
            }
        }
    }

    public static String buildRecordingName(Recording r) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.US);
        String start = fmt.format(new Date(r.startMs));
        String channel = r.channelName;
        String title = r.title;
        
        final String fullName;
        // The channel is left out when it equals the title: title "News" with channel "One" gives
        // "<start> News - One", while "News" with "News" gives "<start> News"; the time pattern
        // uses a hyphen, so no colon comes from the start.
        fullName = (ObjectUtils.equals(channel, title)) ? start + ' ' + title : start + ' ' + title + " - " + channel;
        
        // Characters not allowed in file names are replaced.
        String safe = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]").matcher(fullName).replaceAll("_");
        // After control and reserved characters become "_", the result is trimmed and limited with
        // Strings.truncate to 120.
        return Strings.truncate(120, StringUtils.trim(safe).toString());
    }

    public static boolean isHttpUrl(String source) {
        if (StringAffixes.startsWith(source, "http://", true) || StringAffixes.startsWith(source, "https://", true)) {
            return true;
        }
        return false;
    }

    public static String resolveDisplayPath(String path, String localPathTitle, String codeSourceTitle) {
        if (StringAffixes.startsWith(path, "content://", false)) {
            App context = App.context;
            // Content URIs are resolved to a file path through DocumentResolver; when that yields
            // null, the raw URI is shown.
            String resolved = DocumentResolver.fromUri(context, Uri.parse(path)).getPath();
            if (resolved == null) {
                return path;
            }
            return resolved;
        } else if (StringAffixes.startsWith(path, "smb://", true) || isHttpUrl(path)) {
            return StringUtils.trimEnd(StringUtils.substringAfter(path, "://", path), '/');
        } else {
            StorageLocation loc = (StorageLocation)CollectionUtils.firstOrNull(listStorageLocations());
            String locPath = (loc != null) ? loc.path : null;
            // Only a path equal to the first storage location returns localPathTitle; other local
            // paths fall through to the code below.
            if (ObjectUtils.equals(locPath, path)) {
                return localPathTitle;
            }
        }
        String afterStorage = StringUtils.substringAfter(path, "/storage/", path);
        // Example: "/storage/emulated/0/Movies" gives afterStorage "emulated/0/Movies", then the
        // text after its first slash, so the result is codeSourceTitle + " (0/Movies)".
        return codeSourceTitle + " (" + StringUtils.substringAfterChar('/', afterStorage, afterStorage) + ")";
    }

    public static List listStorageLocations() {
        try {
            Context context = App.context;
            // getExternalFilesDirs returns one app folder per external volume; entries for
            // unavailable volumes can be null.
            Iterable dirs = ArraysKt.asIterable(context.getExternalFilesDirs((String)null));
            
            List result = new ArrayList();
            int idx = 0;
            for (Object item : dirs) {
                int index = idx++;
                
                if (index < 0) {
                    Checks.throwIndexOverflow();
                }
                
                File dir = (File) item;
                
                String mountState;
                try {
                    mountState = Environment.getExternalStorageState(dir);
                } catch (Exception e) {
                    // If the state cannot be read, the volume is treated as mounted and StatFs
                    // decides whether it is usable.
                    mountState = "mounted";
                }
                
                final String state = (mountState);
                StorageLocation loc;
                
                if (ObjectUtils.equals(state, "mounted")) {
                    final File dir2 = dir;
                    StatFs stat;
                    try {
                        stat = new StatFs(dir2.getAbsolutePath());
                    } catch (Exception e2) {
                        stat = null;
                    }
                    
                    if (stat != null) {
                        // A usable volume contributes its Recordings subfolder together with the
                        // free bytes StatFs reports for that volume.
                        String path = new File(dir2, "Recordings").getAbsolutePath();
                        loc = new StorageLocation(path, stat.getAvailableBytes());
                    } else {
                        loc = null;
                    }
                } else {
                    loc = null;
                }
                
                if (loc != null) {
                    result.add(loc);
                }
            }
            return result;
        }
        catch (Exception e3) {
            Logger5 logger = Clock.logger;
            // Any failure returns an empty list rather than a partial one.
            return EmptyListHolder.INSTANCE;
        }
    }

    public static final class StorageLocation {
        public final String path;
        public final long freeBytes;

        public StorageLocation(String path, long freeBytes) {
            this.path = path;
            this.freeBytes = freeBytes;
        }
    }
}
