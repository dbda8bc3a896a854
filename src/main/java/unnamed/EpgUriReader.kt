/*
 * Loads EPG data from a URI and passes the resulting stream to EpgResponse.readFrom, choosing how
 * to open the stream from the scheme. File and content URIs are opened directly, and ftp uses a
 * URL connection. http and https can go through an on-disk cache keyed by a hash of the source
 * key, guarded by a per-key lock from EpgCache. Anything not returned by those branches is fetched
 * with OkHttp. Companion helpers inspect a marked BufferedInputStream prefix to detect the charset
 * and the archive type.
 */
package unnamed

import android.net.Uri
import android.util.Log
import studio.daldefen.ottnavigator.App
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.zip.GZIPInputStream

class EpgUriReader(val uri: String) {
    @Throws(IOException::class)
    fun loadEpg(epgResponse: EpgResponse, manager: EpgManager, source: EpgSource, onNotFound: Function0<Unit>?): Int {
        fun readStream(stream: InputStream): Int = epgResponse.readFrom(uri, stream.buffered())
        // A URI without "://" yields the whole string here, matches no branch, and goes straight
        // to the HTTP client below.
        val scheme = uri.substringBefore("://")
        when (scheme) {
            "file" -> try {
                return File(uri.substringAfter("file://")).inputStream().use { readStream(it) }
            } catch (e: Exception) {
                Log.e("epg", "Error reading file URI: $uri", e)
                return 1
            }
            "content" -> try {
                val stream = App.appContext.applicationContext.contentResolver.openInputStream(Uri.parse(uri))
                    ?: return 1
                return stream.use { readStream(it) }
            } catch (e: Exception) {
                Log.e("epg", "Error reading content URI: $uri", e)
                return 1
            }
            "http", "https" -> if (Settings2.EPG_HTTP_CACHE.getBoolean(true) && source.key.isNotEmpty()) {
                // The cache name is the hex of the absolute key hash, e.g. hashCode -255 gives
                // "ff". A still-valid copy is preferred, and a download is tried only when
                // cachedFile returns null.
                val cachedFile = Integer.toHexString(Math.abs(source.key.hashCode())).let { cachedFile(it) ?: downloadToCache(it) }
                if (cachedFile != null) try {
                    return cachedFile.inputStream().use { readStream(it) }
                } catch (e: Exception) {
                    Clock.report(e, null)
                }
            }
            "ftp" -> {
                return URL(uri).openConnection().getInputStream().use { readStream(it) }
            }
        }
        // Sources with their own client, or more than 10 attempts, use the shared lazy client; the
        // others use the default one.
        val okHttpClient = if (source.client != null || source.attempts > 10) HttpUtils.lazyClient.value else EpgUriReaderDefaults.client
        val request = HttpUtils.buildRequest(uri)
        return okHttpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                // A successful response without a body counts as failure 1.
                return@use (response.body?.byteStream()
                    ?.use { readStream(it) }
                    ?: 1)
            }
            // A 404 on a source flagged to ignore it is logged and reported through onNotFound. It
            // returns 0 without setting an HTTP status on the progress entry.
            if (response.code == 404 && source.ignoreNotFound) {
                manager.state.log.append("${source.label()}: ${response.code}: ${response.message}")
                onNotFound?.invoke()
                return@use 0
            }
            manager.state.log.append("${source.label()}: ${response.code}: ${response.message}")
            // trim drops the trailing space when the response message is empty, e.g. "HTTP 500".
            manager.progressFor(source)?.run {
                status = LoadStatus.HTTP
                detail = "HTTP ${response.code} ${response.message}".trim()
            }
            1
        }
    }

    // Returns the cached copy for the key while it is still usable, otherwise null.
    private fun cachedFile(key: String): File? {
        val dataFile = File(EpgCache.directory(), "$key.data")
        val metaFile = File(EpgCache.directory(), "$key.meta")
        // Existence is checked before locking. The remaining checks and the timestamp update run
        // under the key's lock, so they do not interleave with downloadToCache for the same key.
        if (!dataFile.exists() || !metaFile.exists()) return null
        val lock = EpgCache.locks.getLockFor(key)
        lock.lock()
        try {
            // An empty data file is discarded together with its metadata.
            if (dataFile.length() <= 0L) {
                dataFile.delete()
                metaFile.delete()
                return null
            }
            // Unparseable metadata makes the copy unusable without deleting it; downloadToCache
            // will overwrite it.
            val meta = try {
                EpgCache.Meta.parse(metaFile.readText())
            } catch (e: Exception) {
                null
            } ?: return null
            if (EpgCache.needsRefresh(uri, meta, dataFile.length())) return null
            // refresh the modification time of the cached files
            dataFile.setLastModified(System.currentTimeMillis() + Clock.offset)
            metaFile.setLastModified(System.currentTimeMillis() + Clock.offset)
            return dataFile
        } finally {
            lock.unlock()
        }
    }

    // Downloads the uri into the cache; falls back to the previous copy when the download fails.
    private fun downloadToCache(key: String): File? {
        // now is taken before waiting for the lock. A copy written by another caller during that
        // wait has updatedAt >= now and is reused instead of being downloaded again.
        val now = System.currentTimeMillis() + Clock.offset
        val dataFile = File(EpgCache.directory(), "$key.data")
        val metaFile = File(EpgCache.directory(), "$key.meta")
        val tmpFile = File(EpgCache.directory(), "$key.tmp")
        val metaTmpFile = File(EpgCache.directory(), "$key.mtmp")
        val lock = EpgCache.locks.getLockFor(key)
        lock.lock()
        try {
            val hasCached = dataFile.exists() && metaFile.exists() && dataFile.length() > 0L
            if (hasCached) {
                val updatedAt = try {
                    EpgCache.Meta.parse(metaFile.readText())?.updatedAt
                } catch (e: Exception) {
                    null
                }
                if (updatedAt != null && updatedAt >= now) return dataFile
            }
            // The body goes to a .tmp file first and is renamed only once complete, so a partial
            // download never replaces the data file.
            val downloaded = try {
                val request = HttpUtils.buildRequest(uri)
                HttpUtils.lazyClient.value.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    val etag = response.header("ETag")
                    val lastModified = response.header("Last-Modified")
                    val contentLength = response.header("Content-Length")?.toLongOrNull()
                    val stream = response.body?.byteStream() ?: return@use null
                    stream.use { input ->
                        FileOutputStream(tmpFile).use { input.copyTo(it) }
                    }
                    if (tmpFile.length() <= 0L) {
                        tmpFile.delete()
                        return@use null
                    }
                    // The size stored is the Content-Length header when present, otherwise the
                    // number of bytes written.
                    val meta = EpgCache.Meta(
                        etag,
                        lastModified,
                        contentLength ?: tmpFile.length(),
                        System.currentTimeMillis() + Clock.offset
                    )
                    metaTmpFile.writeText(meta.serialize())
                    // The old data and meta files are deleted before each rename, because renameTo
                    // may not replace an existing file.
                    if (dataFile.exists()) {
                        dataFile.delete()
                    }
                    if (!tmpFile.renameTo(dataFile)) {
                        tmpFile.delete()
                        metaTmpFile.delete()
                        return@use null
                    }
                    if (metaFile.exists()) {
                        metaFile.delete()
                    }
                    // If renaming the metadata fails, it is written straight into the meta file
                    // instead.
                    if (!metaTmpFile.renameTo(metaFile)) {
                        metaFile.writeText(meta.serialize())
                        metaTmpFile.delete()
                    }
                    dataFile
                }
            } catch (e: IOException) {
                tmpFile.delete()
                metaTmpFile.delete()
                null
            }
            // When the download yields nothing, the previous copy is returned if it still exists
            // and is non-empty.
            return downloaded ?: if (hasCached && dataFile.exists() && dataFile.length() > 0L) dataFile else null
        } finally {
            lock.unlock()
        }
    }

    companion object {

        /**
         * Reads up to 64 KiB (within the mark limit) and resets the stream. With a BOM, it skips
         * past the BOM and returns that charset. Otherwise a declared utf-16 or utf-32, no
         * declaration, a non-XML start or an unknown name all give UTF-8. A declared non-UTF-8
         * charset is overridden when the prefix decodes cleanly as UTF-8, e.g. an all-ASCII
         * ISO-8859-1 prefix gives UTF-8.
         */
        fun BufferedInputStream.detectCharset(): Charset {
            mark(1024 * 64)
            val buffer = ByteArray(1024 * 64)
            var count = 0
            while (count < buffer.size) {
                val read = read(buffer, count, buffer.size - count)
                if (read <= 0) break
                count += read
            }
            reset()
            // Indexes past the bytes read give -1, so a stream shorter than a BOM never matches
            // one.
            fun u8(index: Int): Int = if (index < count) buffer[index].toInt() and 0xFF else -1
            // byte order marks
            val (skipBytes, bomCharset) = when {
                u8(0) == 0xEF && u8(1) == 0xBB && u8(2) == 0xBF -> 3 to Charsets.UTF_8
                u8(0) == 0xFE && u8(1) == 0xFF -> 2 to Charsets.UTF_16BE
                u8(0) == 0xFF && u8(1) == 0xFE -> 2 to Charsets.UTF_16LE
                else -> 0 to null
            }
            if (bomCharset != null) {
                skip(skipBytes.toLong())
                return bomCharset
            }
            val header = String(buffer, 0, count, Charsets.ISO_8859_1)
            if (!header.startsWith("<?xml")) return Charsets.UTF_8
            // The encoding is searched only up to the first "?>", so an encoding attribute later
            // in the document is ignored.
            val xmlDecl = header.substringBefore("?>")
            val encodingMatch = EpgUriReaderDefaults.encoding.find(xmlDecl)
            val encoding = encodingMatch?.groupValues?.get(1)
            return if (encoding == null
                || encoding.startsWith("utf-16", true)
                || encoding.startsWith("utf-32", true)
            ) Charsets.UTF_8 else try {
                val charset = Charset.forName(encoding)
                if (charset != Charsets.UTF_8) {
                    // content that decodes cleanly as UTF-8 is read as UTF-8 despite the declared encoding
                    val utf8 = Charsets.UTF_8.newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(buffer, 0, count), CharBuffer.allocate(count), false)
                    if (!utf8.isError) Charsets.UTF_8 else charset
                } else charset
            } catch (e: Exception) {
                null
            } ?: Charsets.UTF_8
        }

        // 0 - unknown, 1 - gzip, 2 - recognised by PackedInputStream
        fun BufferedInputStream.detectArchiveType(): Int {
            mark(512)
            val header = ByteArray(512)
            read(header)
            reset()
            try {
                GZIPInputStream(ByteArrayInputStream(header))
                    .use { }
                return 1
            } catch (e: IOException) {
                // not a gzip header
            }
            try {
                PackedInputStream(ByteArrayInputStream(header))
                    .use { }
                return 2
            } catch (e: IOException) {
                // not recognised either
            }
            return 0
        }
    }
}
