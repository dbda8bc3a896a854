/*
 * Builds and caches JPEG thumbnails for recordings in a "rec_pictures" folder under the app's
 * files directory, one "<id>.jpg" per recording. queueFetch checks the cached name set and the
 * in-progress set under a shared lock, then works on a background task. For an in-progress
 * recording it grabs a video frame from the local file; otherwise it downloads the recording's
 * icon URL through Coil. It then compresses the bitmap, records the name and writes the file. The
 * name set is built from the directory listing on first use and afterwards kept up to date only in
 * memory.
 */
@file:JvmName("RecPictureKt")

package studio.daldefen.ottnavigator.recording

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import androidx.core.graphics.scale
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.HashSet
import kotlinx.coroutines.runBlocking
import studio.daldefen.ottnavigator.App
import coil.request.SuccessResult
import unnamed.ImageLoaderHolder
import coil.request.ImageRequest
import unnamed.LocalStorage
import unnamed.Clock
import coil.size.Scale
import androidx.core.graphics.drawable.toBitmap

/**
 * Monitor for both sets below; every read or change of them in this file happens inside
 * synchronized(lock).
 */
@JvmField val lock = Any()
/**
 * Null until loadCachedNames first runs; after that the same set instance is returned and added
 * to.
 */
private var cachedNames: HashSet<String>? = null
/**
 * Keys of fetches still running. An active recording is keyed as id plus "#", so a frame grab and
 * an icon fetch for one id are tracked apart.
 */
private val inProgress = HashSet<String>()

fun recPicturesDir() = File(App.appContext.filesDir, "rec_pictures")
fun pictureFile(name: String) = File(recPicturesDir(), "$name.jpg")

/**
 * The directory is scanned once; if list() returns null, for example when the folder does not
 * exist yet, an empty set is cached.
 */
fun loadCachedNames(): HashSet<String> = synchronized(lock) {
    cachedNames ?: HashSet<String>().also { names ->
        recPicturesDir().list()?.forEach { entry ->
            if (entry.endsWith(".jpg")) {
                names.add(entry.removeSuffix(".jpg"))
            }
        }
        cachedNames = names
    }
}

fun queueFetch(recording: Recording, callback: (() -> Unit)?) {
    // Recordings with no bytes are skipped, except scheduled ones, which can still get their icon.
    if (recording.sizeBytes <= 0L && recording.state != Recording.State.SCHEDULED) return
    val isActive = recording.state.inProgress
    synchronized(lock) {
        if (recording.id in loadCachedNames()) return
        // add returns false for a duplicate, so a second call while the same fetch runs returns at
        // once and its callback never fires.
        if (!inProgress.add(if (isActive) "${recording.id}#" else recording.id)) return
    }
    // Any exception from downloading, extracting or compressing becomes a null result here.
    Clock.runAsync {
        val jpeg = try {
            (if (isActive) extractFrame(recording) else fetchBitmap(recording.iconUrl))?.let { bmp ->
                val out = ByteArrayOutputStream(131072)
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, out)
                out.toByteArray()
            }
        } catch (_: Exception) { null }
        synchronized(lock) {
            // The key is cleared whether or not a picture was made, so a failed fetch can be tried
            // again on a later call.
            inProgress.remove(if (isActive) "${recording.id}#" else recording.id)
            if (jpeg != null) {
                try {
                    loadCachedNames().add(recording.id)
                    pictureFile(recording.id).writeBytes(jpeg)
                } catch (_: Exception) {}
            }
        }
        // Runs on the background task, outside the lock, even when nothing was saved.
        callback?.invoke()
    }
}

fun fetchBitmap(url: String?): Bitmap? {
    val context = App.appContext
    val imageLoader = ImageLoaderHolder.get(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(640, 360)
        .scale(Scale.FILL)
        .allowHardware(false)
        .build()
    // runBlocking holds the calling thread until Coil finishes, so this belongs on a background
    // thread, as queueFetch uses it.
    val result = runBlocking { imageLoader.execute(request) }
    (result as? SuccessResult)?.drawable?.let {
        return it.toBitmap()
    }
    return null
}

fun extractFrame(recording: Recording): Bitmap? {
    val isTs = recording.segmented
    val format = recording.videoExt
    val totalMs = recording.durationMs
    // Segmented recordings, recordings with a problem and empty ones yield no frame.
    if (isTs || recording.problem != null || recording.sizeBytes <= 0L) return null

    val root = recording.storagePath ?: return null
    val relPath = recording.recordingId ?: return null
    if (RecordingFiles.getRecordingFiles(root) !is LocalStorage) return null
    val file = File(File(root, relPath), RecordingFiles.partFileName(1, format)).takeIf { it.exists() } ?: return null
    // Aims 3 minutes past the start padding, capped at half the duration: with 60 000 ms of
    // padding and a 300 000 ms length, min(240 000, 150 000) gives 150 000 ms.
    val offsetMs = minOf(maxOf(0L, recording.startMs - recording.paddedStartMs) + 180_000L, totalMs / 2)

    val mmr = MediaMetadataRetriever()
    try {
        // Example: a 1 000 000 000-byte file of 3 600 000 ms at 240 000 ms gives byte 66 666 666,
        // aligned down to 66 666 492.
        val bmp = if (format == "ts" && totalMs > 0) {
            // seek proportionally into the TS file and read only a limited window from there
            val byteOffset = (file.length().toDouble() * offsetMs / totalMs).toLong().coerceIn(0L, file.length())
            // round to TS packet boundary (188 bytes)
            val alignedOffset = byteOffset / 188L * 188L
            FileInputStream(file).use { fis ->
                val length = minOf(file.length() - alignedOffset, 32L * 1024 * 1024)
                mmr.setDataSource(fis.fd, alignedOffset, length)
                // The window is 32 MiB at most, and the frame is taken 2 s into it with exact, not
                // sync-frame, seeking.
                retrieveFrame(mmr, 2_000_000L, MediaMetadataRetriever.OPTION_CLOSEST)
            }
        } else {
            mmr.setDataSource(file.absolutePath)
            // Whole-file path: nearest sync frame at the offset, falling back to the first frame
            // at time 0.
            retrieveFrame(mmr, offsetMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: retrieveFrame(mmr, 0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } ?: return null
        // Width is capped at 640 with the aspect ratio kept, so 1920×1080 becomes 640×360; the
        // product is taken in Long.
        val width = if (bmp.width > 640) 640 else bmp.width
        val scaled = if (width < bmp.width) {
            bmp.scale(width, (bmp.height * width.toLong() / bmp.width).toInt().coerceAtLeast(1), true)
        } else bmp
        return scaled
    } finally {
        // Errors from release are ignored, so they do not hide the returned bitmap or the original
        // exception.
        try { mmr.release() } catch (_: Exception) {}
    }
}

/**
 * From API 27 the frame is decoded already scaled to fit 640×360; older versions return full size,
 * which extractFrame then narrows.
 */
fun retrieveFrame(mmr: MediaMetadataRetriever, timeUs: Long, option: Int) = if (Build.VERSION.SDK_INT >= 27) {
    mmr.getScaledFrameAtTime(timeUs, option, 640, 360)
} else {
    mmr.getFrameAtTime(timeUs, option)
}
