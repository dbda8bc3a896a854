package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Posters of recordings: the picture at a recording's iconUrl is fetched once into the app's
 * files, so lists show it without the network. The set of fetched ids is guarded by lock.
 */
public final class RecPictureKt {
    public static final Object lock = new Object();
    public static Set<String> cachedNames;
    public static final ExecutorService fetcher = Executors.newSingleThreadExecutor();

    public static File pictureDir() {
        return new File(App.appContext.getFilesDir(), "rec_pictures");
    }

    public static File pictureFile(String id) {
        return new File(pictureDir(), id + ".jpg");
    }

    /** The ids with a fetched picture, read from the folder on first use. Callers hold lock. */
    public static Set<String> loadCachedNames() {
        if (cachedNames == null) {
            HashSet<String> names = new HashSet<>();
            String[] files = pictureDir().list();
            if (files != null) {
                for (String name : files) {
                    if (name.endsWith(".jpg")) names.add(name.substring(0, name.length() - 4));
                }
            }
            cachedNames = names;
        }
        return cachedNames;
    }

    /** Fetches the recording's picture in the background unless it is there; callback runs on the main thread after a fetch. */
    public static void queueFetch(Recording recording, kotlin.jvm.functions.Function0 callback) {
        String url = recording.iconUrl;
        if (url == null || StringUtils.isBlank(url)) return;
        String id = recording.id;
        synchronized (lock) {
            if (loadCachedNames().contains(id)) return;
        }
        fetcher.execute(() -> {
            synchronized (lock) {
                if (loadCachedNames().contains(id)) return;
            }
            File target = pictureFile(id);
            File temp = new File(target.getPath() + ".tmp");
            try {
                target.getParentFile().mkdirs();
                OkHttpClient client = (OkHttpClient) HttpUtils.lazyClient.getValue();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) return;
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    }
                }
                if (temp.length() == 0L || !temp.renameTo(target)) return;
                synchronized (lock) {
                    loadCachedNames().add(id);
                }
                Clock.post(callback);
            } catch (Exception e) {
                Clock.log(e, null);
            } finally {
                temp.delete();
            }
        });
    }
}
