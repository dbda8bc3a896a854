/*
 * Implements RemoteStorage over WebDAV with OkHttp. Every request starts in requestBuilder, which
 * resolves a path against rootUrl and adds basic Authorization, and then runs on a copy of the
 * given client with longer timeouts. Listings come from PROPFIND responses parsed by
 * PropfindParser, reads use ranged GET, writes use PUT, and MKCOL, DELETE and MOVE back the other
 * operations. Several probes turn errors into false, -1, an empty list or null, while
 * verifyConnection, propfind, openAt, delete and the write methods throw.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class WebDavClient(
    val baseUrl: String,
    val username: String?,
    val password: String?,
    client: OkHttpClient,
) : RemoteStorage {
    // Ensure baseUrl ends with a slash for correct relative path concatenation
    val rootUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

    /**
     * newBuilder shares the given client's pool and dispatcher but overrides its timeouts; the
     * given client itself is left unchanged.
     */
    val client = client.newBuilder()
     .connectTimeout(20, TimeUnit.SECONDS)
     .readTimeout(60, TimeUnit.SECONDS)
     .writeTimeout(60, TimeUnit.SECONDS)
     .build()

    override fun getId(): Long = -1L

    /**
     * Returns baseUrl as given, which may lack the trailing slash that rootUrl adds.
     */
    override fun getRoot(): String = baseUrl

    override fun isReady(): Boolean {
        return try {
            // Probe PROPFIND Depth:0 at the configured root.
            // 2xx/207: ready.
            // 404: root doesn't exist yet; attempt MKCOL once.
            // anything else / exception: unavailable -> false.
            val req = requestBuilder("")
                .method("PROPFIND", "".toRequestBody(null))
                .header("Depth", "0")
            val r = executeForCode(req)
            when {
                isOk(r) || r == 207 -> true
                r == 404 -> {
                    // Root folder does not exist; try to create it
                    val mkcol = executeForCode(requestBuilder("").method("MKCOL", null))
                    isOk(mkcol)
                }
                else -> false
            }
        } catch (e: Exception) {
            false  // network error -> treat as unavailable
        }
    }

    override fun verifyConnection() {
        // Depth 0 answers with the root's own entry. An empty answer or a non-directory root
        // raises NotAFolderException, and HTTP errors propagate from propfind.
        val entries = propfind(0, "")
        val entry = entries.firstOrNull()
        if (entry == null || !entry.second.isDirectory) {
            throw NotAFolderException()
        }
    }

    /**
     * Closes the response and keeps only its status code; network failures propagate as
     * IOException.
     */
    fun executeForCode(builder: Request.Builder): Int =
        client.newCall(builder.build()).execute().use { it.code }

    fun propfind(depth: Int, relativePath: String): List<Pair<String, ResourceMetadata>> {
        val req = requestBuilder(relativePath)
            .method("PROPFIND", "".toRequestBody(null))
            .header("Depth", depth.toString())
            .build()

        client.newCall(req).execute().use { response ->
            if (response.code != 207 && response.code !in 200..299) {
                throw ErrorCodeException(response.code, "PROPFIND")
            }
            // A missing body gives an empty list rather than an error.
            val body = response.body ?: return emptyList()
            return PropfindParser.parsePropfindResponses(body.charStream())
        }
    }

    fun requestBuilder(relativePath: String): Request.Builder {
        val builder = Request.Builder().url(resolveUrl(relativePath))
        // A null or blank username sends no Authorization header; a null password is sent as
        // empty.
        if (!username.isNullOrBlank()) {
            builder.header("Authorization", Credentials.basic(username, password.orEmpty()))
        }
        return builder
    }

    /**
     * Returns Content-Length from a successful HEAD, or -1 for a failing status, a missing or
     * non-numeric header, or any exception.
     */
    fun headLength(relativePath: String): Long {
        return try {
            client.newCall(requestBuilder(relativePath).head().build()).execute().use { resp ->
                if (resp.isSuccessful) resp.header("Content-Length")?.toLongOrNull() ?: -1L else -1L
            }
        } catch (e: Exception) {
            -1L
        }
    }

    override fun findEntry(id: String, s: String) =
        headLength("${id}/${s}")

    /**
     * The id argument becomes the byte offset given to openAt.
     */
    override fun openStream(id: Long, name: String, s: String): InputStream =
        openAt(id, "${name}/${s}")

    /**
     * Returns the open body stream and leaves it to the caller, whose close releases the response.
     * On a failing status or a missing body, the response is closed before the throw.
     */
    override fun openAt(offset: Long, relativePath: String): InputStream {
        val req = requestBuilder(relativePath)
            .header("Range", "bytes=$offset-")
            .build()
        val resp = client.newCall(req).execute()
        if (!resp.isSuccessful) {
            resp.close()
            throw ErrorCodeException(resp.code, "GET")
        }
        val body = resp.body ?: run {
            resp.close()
            throw IOException("empty")
        }
        val stream = body.byteStream()
        // A 200 means the server ignored the Range header: refuse far offsets, skip near ones locally.
        if (resp.code == 200 && offset > 33_554_432L) {
            resp.close()
            throw ErrorCodeException(416, "GET without Range at $offset")
        }
        // For example, offset 1000 answered with 200 skips 1000 bytes of the full body here; if
        // skip returns 0, the loop stops and the stream is returned where it stands.
        if (resp.code == 200 && offset > 0L) {
            var remaining = offset
            try {
                while (remaining > 0L) {
                    val skipped = stream.skip(remaining)
                    if (skipped <= 0L) break
                    remaining -= skipped
                }
            } catch (e: IOException) {
                resp.close()
                throw e
            }
        }
        return stream
    }

    /**
     * Lists the names of directories directly under the root; any error gives an empty list.
     */
    override fun listNames(): List<String> =
        try { listEntries("").filter { it.isDirectory }.map { it.name } } catch (_: Exception) { emptyList() }

    /**
     * Falls back to the size from a Depth 0 PROPFIND only when HEAD gives -1, and returns -1 if
     * that also fails or finds no entry.
     */
    override fun getFileSize(s: String): Long {
        val fromHead = headLength(s)
        if (fromHead >= 0L) return fromHead
        return try {
            propfind(0, s).firstOrNull()?.second?.size ?: -1L
        } catch (_: Exception) {
            -1L
        }
    }

    override fun delete(s: String) {
        // Issues MKCOL on s with a trailing slash; any other non-2xx status throws IOException.
        val code = executeForCode(requestBuilder("$s/").method("MKCOL", null))
        // 405 is returned when the collection already exists.
        if (!isOk(code) && code != 405) throw IOException("MKCOL $code")
    }

    override fun writeFile(s: String, name2: String, file: File) {
        // The media type follows the suffix: clip.ts goes out as video/mp2t, unknown suffixes as
        // application/octet-stream. Any non-2xx PUT status throws IOException.
        val mediaType = when {
            name2.endsWith(".mp4") -> "video/mp4"
            name2.endsWith(".ts") -> "video/mp2t"
            name2.endsWith(".json") -> "application/json"
            else -> "application/octet-stream"
        }.toMediaType()
        val code = executeForCode(requestBuilder("$s/$name2").put(file.asRequestBody(mediaType)))
        if (!isOk(code)) throw IOException("PUT $code")
    }

    override fun exists3(path: String): Boolean {
        return try {
            val relativePath = "${path}/"
            // Sends DELETE on path with a trailing slash; 2xx or 404 count as true, and any other
            // status or an exception counts as false.
            val r = executeForCode(requestBuilder(relativePath).delete())
            isOk(r) || r == 404
        } catch (_: Exception) { false }
    }

    override fun isDirectory2(path: String): Boolean {
        return try {
            val relativePath = "${path}/"
            val req = requestBuilder(relativePath)
                .method("PROPFIND", "".toRequestBody(null))
                .header("Depth", "0")
                .build()
            // Only the status is checked, the body is not parsed: 2xx or 207 gives true, anything
            // else or an exception gives false.
            val r = executeForCode(req.newBuilder())
            isOk(r) || r == 207
        } catch (_: Exception) { false }
    }

    override fun matches(from: String, to: String): Boolean {
        return try {
            val fromPath = "${from}/"
            val toUrl = resolveUrl("${to}/")
            // The Destination header is the absolute URL of to/; Overwrite F asks a WebDAV server
            // not to replace an existing destination, and only a 2xx status returns true.
            val code = executeForCode(
                requestBuilder(fromPath)
                    .method("MOVE", null)
                    .header("Destination", toUrl)
                    .header("Overwrite", "F")
            )
            isOk(code)
        } catch (_: Exception) {
            false
        }
    }

    override fun listEntries(dir: String): List<ResourceMetadata> {
        // "a/b" and "a/b/" both become "a/b/", so both forms list the same children; the
        // directory's own entry is then dropped by comparing each href with this normalized URL.
        val normalizedRelative = if (dir.isEmpty()) "" else dir.trimEnd('/') + "/"
        val normalizedDirUrl = PropfindParser.normalizePath(resolveUrl(normalizedRelative))
        return propfind(1, normalizedRelative)
            .filter { it.first != normalizedDirUrl }
            .map { it.second }
    }

    /**
     * Uses the same suffix-to-media-type rule as writeFile, with the body taken from memory.
     */
    override fun writeBytes(s: String, name: String, bytes: ByteArray) {
        val mediaType = when {
            name.endsWith(".mp4") -> "video/mp4"
            name.endsWith(".ts") -> "video/mp2t"
            name.endsWith(".json") -> "application/json"
            else -> "application/octet-stream"
        }.toMediaType()
        val code = executeForCode(requestBuilder("$s/$name").put(bytes.toRequestBody(mediaType)))
        if (!isOk(code)) throw IOException("PUT $code")
    }

    fun resolveUrl(relativePath: String): String {
        // Only % and backslash are percent-encoded, per segment: a segment 50% becomes 50%25.
        // Slashes survive because split and join use the same separator.
        val sanitized = relativePath.split('/')
            .joinToString("/") { segment ->
                segment.replace("%", "%25").replace("\\", "%5C")
            }
        return rootUrl + sanitized
    }

    override fun listRecursive(): List<Pair<String, ResourceMetadata>>? {
        // Depth:infinity PROPFIND walks the entire directory tree server-side.
        // Any failure or a status other than 207 yields null.
        val req = requestBuilder("")
            .method("PROPFIND", "".toRequestBody(null))
            .header("Depth", "infinity")
            .build()

        val entries = try {
            client.newCall(req).execute().use { response ->
                if (response.code != 207) return null
                // A 207 without a body gives an empty list, not null.
                response.body?.charStream()?.let { PropfindParser.parsePropfindResponses(it) } ?: emptyList()
            }
        } catch (e: Exception) {
            return null
        }

        val normalizedRoot = PropfindParser.normalizePath(rootUrl)
        val out = ArrayList<Pair<String, ResourceMetadata>>()
        // Keeps only hrefs strictly below the normalized root and strips the root and its slash:
        // root /dav and href /dav/a/b.ts yield a/b.ts. The root itself and hrefs outside it are
        // dropped.
        entries.forEach { (href, meta) ->
            if (href == normalizedRoot) return@forEach
            if (!href.startsWith("$normalizedRoot/")) return@forEach
            val rel = href.substring(normalizedRoot.length + 1)
            out.add(rel to meta)
        }
        return out
    }

    companion object {
        fun isOk(code: Int) = code in 200..299
    }
}
