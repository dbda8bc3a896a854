/*
 * A small HTTP server on the local network gives a cast device one URL per published channel and
 * answers its requests by proxying or remuxing the upstream media. publish binds the server
 * socket, or reuses an open one, and starts its accept loop on a daemon thread. It then replaces
 * the shared session and builds the URL from the routed local IPv4 address, the per-launch token
 * and the session id. serveMedia, serveUrl and serveStream each answer with a raw HTTP/1.1
 * response that ends by closing the connection. serveStream registers its SegmentLoader in
 * activeSessions, so stopAllStreams can stop it when a new session is published. CastStreamFactory
 * and TrackOutput take each downloaded track's bytes and feed them into one TsMuxer or one
 * Mp4Remuxer, which writes on to the client.
 */
package studio.daldefen.ottnavigator.integration.cast

import android.util.Base64
import java.io.BufferedInputStream
import java.io.OutputStream
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.math.min
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ChannelRecord
import unnamed.ClientFactory
import unnamed.HttpUtils
import unnamed.DownloadListener
import unnamed.LoadOptions
import unnamed.Mp4BoxUtil
import unnamed.Mp4Remuxer
import unnamed.SegmentLoader
import unnamed.SegmentSink
import unnamed.SegmentedSource
import unnamed.ActionDispatcher5
import unnamed.CastAcceptLoop
import unnamed.TsMuxer
import unnamed.Chunk
import unnamed.Sample
import unnamed.PesEntry
import unnamed.PmtStream
import unnamed.TimedPacket

object CastServer {

    // ── Cast server on a background daemon thread ──────────────────

    @Volatile var server: ServerSocket? = null
    /**
     * Client connections that stopAllStreams closes and clears.
     */
    val openSockets: MutableSet<Socket> = Collections.synchronizedSet(HashSet())
    // Segment downloaders that must be stopped when a new stream replaces the current one.
    val activeSessions: MutableSet<SegmentLoader> = Collections.synchronizedSet(HashSet())

    // Stops the running segment downloaders and closes any client sockets still open.
    fun stopAllStreams() {
        // The set is copied and cleared under its own lock, which iterating a synchronizedSet
        // needs. The loaders are then stopped outside that lock, so serveStream's remove calls
        // never wait on a slow stop().
        val downloaders = synchronized(activeSessions) {
            val copy = activeSessions.toList()
            activeSessions.clear()
            copy
        }
        for (s in downloaders) {
            // A loader stopped here is later removed by serveStream from the already cleared set,
            // which does nothing.
            s.stop()
        }
        val sockets = synchronized(openSockets) {
            val copy = openSockets.toList()
            openSockets.clear()
            copy
        }
        for (s in sockets) {
            // Closing a socket makes I/O blocked on it fail in the thread serving it. Close errors
            // are ignored because the socket is discarded either way.
            try { s.close() } catch (e: Exception) {}
        }
    }

    class CastSession(
        val id: String,
        val config: ChannelRecord,
        val reader: Mp4Boxes,
    ) {
        // Total length of the upstream resource, learned from Content-Range or from a
        // plain 200's Content-Length.
        @Volatile var contentLength: Long = -1L
        // Whether the upstream resource answered a byte-range request or advertised
        // Accept-Ranges: bytes, i.e. whether it is seekable.
        @Volatile var acceptsRanges: Boolean = false
        // Headers sent on every proxied upstream request.
        @Volatile var headers: Map<String, String> = emptyMap()
        // The source seen as a segmented (HLS) one, null for any other source.
        val media: SegmentedSource? get() = reader as? SegmentedSource
        // Media sequence number of the playlist segment served last, -1 before the first.
        @Volatile var currentSequence: Long = -1L
    }

    /**
     * The session being served now. publish replaces it, and serveStream compares against it to
     * stop a loader started for a session that has already been replaced.
     */
    @Volatile var session: CastSession? = null

    // A random per-launch token that is part of every cast URL path.
    val serverToken: String = UUID.randomUUID().toString().replace("-", "").take(16)
    // Single OkHttp client for all upstream requests.
    val httpClient: Lazy<OkHttpClient> = lazy(ClientFactory(6))

    fun publish(config: ChannelRecord, reader: Mp4Boxes, targetAddress: InetAddress): String {
        val serverPort: Int
        // Locking on the object keeps two concurrent publish calls from binding two servers. An
        // open socket is reused with its port, so earlier URLs keep working on the same port.
        synchronized(this) {
            val existing = server
            if (existing != null && !existing.isClosed) {
                serverPort = existing.localPort
            } else {
                // Ephemeral port on any address, backlog of 16
                val ss = ServerSocket(0, 16)
                server = ss
                // A daemon thread, so the accept loop does not keep the process alive.
                Thread(CastAcceptLoop(ss), "cast-server").apply {
                    isDaemon = true
                    start()
                }
                serverPort = ss.localPort
            }
        }

        // The first 8 characters of a random UUID, for example "a1b2c3d4", which tell this
        // session's URLs apart from earlier ones.
        val sessionId = UUID.randomUUID().toString().take(8)
        // Stop whatever is still being served for the previous session.
        stopAllStreams()
        // The new session becomes visible to the handlers only after the old loaders and sockets
        // have been stopped.
        session = CastSession(sessionId, config, reader)

        // The local address of the interface that routes to the target device
        val localAddr = try {
            // Connecting a UDP socket sends no packet. It only makes the system pick the route and
            // local address toward the target, which is then read back; the port only completes
            // the socket address.
            DatagramSocket().use { socket ->
                socket.connect(InetSocketAddress(targetAddress, 9))
                val addr = socket.localAddress
                // Only a concrete IPv4 address is accepted. The wildcard address, IPv6 and any
                // exception all give null, which makes publish throw below.
                if (addr == null || addr.isAnyLocalAddress || addr !is Inet4Address) {
                    null
                } else addr
            }
        } catch (e: Exception) {
            null
        }

        // error() throws IllegalStateException, so publish returns no URL when no address was
        // found.
        val hostIp = localAddr?.hostAddress ?: error("no local network address")

        return "http://$hostIp:$serverPort/$serverToken/$sessionId.${reader.location}"
    }

    // Serves the session's source as a single progressive file, with HTTP Range support
    // when the upstream honours it.
    fun serveMedia(client: OutputStream, isHead: Boolean, session: CastSession, source: NamedSource, clientRange: String?) {
        // seek(0L) on the channel's type yields the upstream URL and headers. A null result means
        // there is nothing to serve, and the client gets 404.
        val resolved = session.config.type.seek(0L)
        if (resolved == null) {
            sendStatus(client, 404)
            return
        }
        // "bytes=500-999" gives start 500 and end 999, and "bytes=500-" gives end null. A suffix
        // range "bytes=-500" has no start, so upstream is asked with no Range at all.
        val startByte = clientRange?.substringAfter("bytes=", "")?.substringBefore('-')?.trim()?.toLongOrNull()
        val endByte = clientRange?.substringAfter("bytes=", "")?.substringAfter('-', "")?.trim()?.toLongOrNull()

        val builder = Request.Builder().url(resolved.url)
        resolved.headers.forEach { (k, v) -> builder.header(k, HttpUtils.trimHeaderValue(v)) }
        // A HEAD with no range still asks upstream for bytes=0-, so that a 206 with Content-Range
        // can show the total length and whether the source seeks.
        if (startByte != null) builder.header("Range", "bytes=$startByte-${endByte?.toString() ?: ""}")
        else if (isHead) builder.header("Range", "bytes=0-")

        // execute() blocks this thread, and an IOException from it propagates to the caller.
        val response = httpClient.value.newCall(builder.build()).execute()
        response.use {
            if (!it.isSuccessful) {
                // A 416 is passed on so the client learns its range was out of bounds. Every other
                // failure becomes 502.
                sendStatus(client, if (it.code == 416) 416 else 502)
                return
            }
            val body = it.body ?: run {
                sendStatus(client, 502)
                return
            }

            val isPartial = it.code == 206  // 206 Partial Content means seekable
            val contentRange = it.header("Content-Range")  // e.g. "bytes 0-1023/12345"
            // The total is the part after '/' in Content-Range, for example 12345. When that part
            // is "*" or the header is missing, a 200 uses its Content-Length and a 206 gives -1.
            val length = contentRange?.substringAfter('/', "")?.toLongOrNull()
                ?: if (!isPartial) body.contentLength() else -1L

            // Only a known positive length is stored, so a value from an earlier response survives
            // one that lacks it.
            if (length > 0) session.contentLength = length
            // Seekable if the upstream answered a byte-range (206) or advertises ranges
            // (Accept-Ranges); both the Accept-Ranges header and the DLNA OP flag below
            // tell the client so.
            if (isPartial) {
                // acceptsRanges is only ever set to true here, so once a response shows ranges it
                // stays true for the session.
                session.acceptsRanges = true
            } else if (it.header("Accept-Ranges")?.contains("bytes") == true) {
                session.acceptsRanges = true
            }
            // Upstream sent the full body for a range starting past zero: the tail is served as a 206.
            val fromFull = !isPartial && startByte != null && startByte > 0 && length > startByte
            val resp = buildString {
                append(if ((isPartial && startByte != null) || fromFull) "HTTP/1.1 206 Partial Content\r\n" else "HTTP/1.1 200 OK\r\n")
                append("Content-Type: ${source.mimeType}\r\n")
                // A 206 carries the body length of the requested range; otherwise the full length.
                val outLen = if (fromFull) length - (startByte ?: 0L) else if (isPartial && startByte != null) body.contentLength() else session.contentLength
                if (outLen >= 0) append("Content-Length: $outLen\r\n")
                // The upstream Content-Range is copied as is, only when the client asked for a
                // range.
                if (isPartial && startByte != null && contentRange != null) append("Content-Range: $contentRange\r\n")
                if (fromFull) append("Content-Range: bytes $startByte-${length - 1}/$length\r\n")
                if (session.acceptsRanges) append("Accept-Ranges: bytes\r\n")
                val seekable = session.acceptsRanges
                append("Access-Control-Allow-Origin: *\r\n")
                append("Access-Control-Allow-Headers: *\r\n")
                append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                append("transferMode.dlna.org: Streaming\r\n")
                // OP: 01 (byte-seek) only when the source honours Range, otherwise 00 (no seek).
                // CI: 0 (not transcoded).
                val op = if (seekable) "01" else "00"
                val dlnaFlags = "01700000000000000000000000000000"
                append("contentFeatures.dlna.org: DLNA.ORG_OP=$op;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=$dlnaFlags\r\n")
                // Every response closes the connection, so a body without Content-Length still has
                // a clear end: the socket close.
                append("Connection: close\r\n")
                append("Cache-Control: no-store\r\n\r\n")
            }

            // The headers are flushed before any body, and for HEAD nothing follows them.
            client.write(resp.toByteArray(Charsets.UTF_8))
            client.flush()

            if (isHead) return

            val upstream = body.byteStream()
            if (startByte != null && startByte > 0 && !isPartial && fromFull) {
                // Upstream returned the full body but the tail was asked for: skip up to the
                // start, reading byte by byte where skip() makes no progress.
                var toSkip = startByte
                while (toSkip > 0) {
                    // skip() may return 0 before the end of the stream. A single read() then tells
                    // progress from the end, and reaching the end stops the skipping early,
                    // leaving nothing for the copy loop to send.
                    val skipped = upstream.skip(toSkip)
                    if (skipped <= 0) {
                        val b = upstream.read()
                        if (b < 0) break
                        toSkip--
                    } else toSkip -= skipped
                }
            }
            // The body is copied in 64 KiB blocks until upstream ends. If the client disconnects,
            // write throws, which ends the copy, and use() closes the upstream response.
            val buffer = ByteArray(65536)
            while (true) {
                val read = upstream.read(buffer)
                if (read < 0) break

                client.write(buffer, 0, read)
            }
            client.flush()
        }
    }

    // Proxies a playlist or media URL, given either as is or base64url-encoded.
    // Playlist responses have every URI rewritten via rewritePlaylist; media passes through.
    fun serveUrl(client: OutputStream, isHead: Boolean, session: CastSession, encoded: String, clientRange: String?, keepQuery: Boolean) {
        // With keepQuery the value is the URL itself. Otherwise it is base64url without padding,
        // and a malformed value is answered with 404.
        val target = if (keepQuery) {
            encoded
        } else {
            try {
                String(Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                null
            } ?: run {
                sendStatus(client, 404)
                return
            }
        }
        // Request.Builder.url throws IllegalArgumentException for a string that is not an http or
        // https URL, and that exception is not caught here.
        val builder = Request.Builder().url(target)
        // session.headers, not the resolved source headers used by serveMedia, go on every proxied
        // request. The client's Range is forwarded unchanged.
        session.headers.forEach { (k, v) -> builder.header(k, HttpUtils.trimHeaderValue(v)) }
        if (clientRange != null) builder.header("Range", clientRange)
        val response = httpClient.value.newCall(builder.build()).execute()
        response.use {
            if (!it.isSuccessful) {
                // Only a 404 is passed through; every other failure becomes 502.
                sendStatus(client, if (it.code == 404) 404 else 502)
                return
            }
            val body = it.body ?: run {
                sendStatus(client, 502)
                return
            }
            val type = it.header("Content-Type")
            // A response is treated as a playlist when its Content-Type mentions mpegurl, or when
            // the target path ends in .m3u8 once the query is removed.
            if ((type != null && type.contains("mpegurl", ignoreCase = true)) || target.substringBefore('?').endsWith(".m3u8", ignoreCase = true)) {
                // The whole playlist is read into memory as text before it is rewritten.
                val playlist = body.string()
                // Entries are resolved against it.request.url, the final URL after any redirects
                // OkHttp followed. Each absolute URL is then placed after id= as it is.
                val rewritten = rewritePlaylist(playlist, it.request.url.toString()) { "/u?id=$it" }
                // Content-Length is the byte count of the rewritten UTF-8 text, because rewriting
                // changes the size.
                val bytes = rewritten.toByteArray(Charsets.UTF_8)
                client.write(
                    ("HTTP/1.1 200 OK\r\n" +
                        "Content-Type: application/vnd.apple.mpegurl\r\n" +
                        "Content-Length: ${bytes.size}\r\n" +
                        "Access-Control-Allow-Origin: *\r\n" +
                        "Access-Control-Allow-Headers: *\r\n" +
                        "Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n" +
                        "Cache-Control: no-store\r\n" +
                        "Connection: close\r\n\r\n").toByteArray(Charsets.UTF_8)
                )
                // A HEAD gets the rewritten playlist's length but no body.
                if (!isHead) client.write(bytes)
            } else {
                // contentLength() is -1 when upstream sent no length. No Content-Length is written
                // then, and the connection close marks the end.
                val length = body.contentLength()
                val resp = buildString {
                    // A 206 from upstream keeps its status, and its Content-Range is copied below.
                    append(if (it.code == 206) "HTTP/1.1 206 Partial Content\r\n" else "HTTP/1.1 200 OK\r\n")
                    if (type != null) append("Content-Type: $type\r\n")
                    if (length >= 0) append("Content-Length: $length\r\n")
                    it.header("Content-Range")?.let { cr -> append("Content-Range: $cr\r\n") }
                    append("Access-Control-Allow-Origin: *\r\n")
                    append("Access-Control-Allow-Headers: *\r\n")
                    append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                    append("Connection: close\r\n\r\n")
                }
                client.write(resp.toByteArray(Charsets.UTF_8))
                if (!isHead) {
                    body.byteStream().copyTo(client, bufferSize = 65536)
                    client.flush()
                }
            }
        }
    }

    // Reads one line terminated by '\n', without the line break.
    fun readLine(stream: BufferedInputStream): String? {
        // Each byte becomes one char directly, so the text is read as Latin-1. Reading one byte at
        // a time leaves anything after the line unread in the stream.
        val sb = StringBuilder()
        while (true) {
            val raw = stream.read()
            // At the end of the stream a partial line is still returned, and an empty one gives
            // null. This tells a closed connection apart from a blank line, which returns "".
            if (raw < 0) return if (sb.isNotEmpty()) sb.toString() else null

            // Both CRLF and a bare LF end a line, since the '\r' before '\n' is trimmed.
            if (raw == '\n'.code) return sb.toString().trimEnd('\r')

            // The length is checked before appending, so lines of up to 8193 characters are
            // returned.
            if (sb.length > 8192) return null  // Give up on overlong lines

            sb.append(raw.toChar())
        }
    }

    // Remuxes the downloaded segments into one continuous stream written straight to the client.
    fun serveStream(client: OutputStream, isHead: Boolean, session: CastSession, stream: TsStream) {
        // Accept-Ranges: none and DLNA OP=00 mark the stream as not seekable. No Content-Length is
        // sent, so the stream ends when the connection closes.
        client.write(
            ("HTTP/1.1 200 OK\r\n" +
                "Content-Type: ${stream.mimeType}\r\n" +
                "Accept-Ranges: none\r\n" +
                "Access-Control-Allow-Origin: *\r\n" +
                "Access-Control-Allow-Headers: *\r\n" +
                "Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n" +
                "transferMode.dlna.org: Streaming\r\n" +
                "contentFeatures.dlna.org: DLNA.ORG_OP=00;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000\r\n" +
                "Connection: close\r\n" +
                "Cache-Control: no-store\r\n\r\n").toByteArray(Charsets.UTF_8)
        )
        client.flush()
        if (isHead) return

        val factory = CastStreamFactory(client)
        // The loader's stop time is 24 hours from now.
        val maxTimestamp = System.currentTimeMillis() + 24 * 60 * 60_000L

        // The options in SegmentLoader's order: stop time, no length, a finished piece when the
        // source is no live channel, no part limit, no space to keep, the audio languages, and how
        // long nothing may arrive.
        val dispatcher = SegmentLoader(
            LoadOptions(
                maxTimestamp,
                0L,
                !session.config.enabled,
                Long.MAX_VALUE,
                0L,
                session.config.count,
                session.config.tags.ifEmpty { listOf(Locale.getDefault().language) },
                if (session.config.enabled) 90_000L else 120_000L,
                0,
            ),
            session.config.type,
            unnamed.dispatcher.value,
            factory,
            object : DownloadListener {
                // Every callback is ignored, so nothing about the loader's progress, errors or
                // gaps is reported from here.
                override fun onLog(line: String) = Unit
                override fun onError(code: String, line: String) = Unit
                override fun onProgress(segments: Int, bytes: Long, fileBytes: Long) = Unit
                override fun onHole(positionMs: Long, atByte: Long, gapMs: Long, reason: String) = Unit
            },
            32,
        )
        // The loader is registered before the check below. If publish replaced the session in
        // between, the loader is stopped at once; if publish runs later, stopAllStreams finds it
        // in the set.
        activeSessions.add(dispatcher)
        if (this.session != session) dispatcher.stop()
        try {
            // Once run() returns, whichever muxer exists is flushed with true, and then the client
            // stream is flushed.
            dispatcher.run()
            factory.tsDemuxer?.flushQueues(true)
            factory.mp4Demuxer?.flush(true)
            client.flush()
        } catch (e: Throwable) {
            // The loader leaves activeSessions both on failure, before the exception is rethrown,
            // and on a normal return.
            activeSessions.remove(dispatcher)
            throw e
        }
        activeSessions.remove(dispatcher)
    }

    // Resolves a playlist entry against the playlist's URL; when URI parsing fails,
    // relative entries are appended to the base URL's directory.
    fun resolveUrl(base: String, relative: String): String {
        return try {
            URI(base).resolve(URI(relative.replace(" ", "%20"))).toString()
        } catch (e: Exception) {
            if (relative.contains("://")) relative else base.substringBeforeLast('/') + "/" + relative
        }
    }

    // Rewrites every URI of a playlist, including URI="…" attributes in tag lines, to an
    // absolute upstream URL passed through toProxied; blank lines are kept as they are.
    fun rewritePlaylist(text: String, baseUrl: String, toProxied: (String) -> String): String {
        // The capacity is twice the input length, since every proxied URI grows the text.
        val sb = StringBuilder(text.length * 2)
        text.lineSequence().forEach { rawLine ->
            val line = rawLine.trimEnd('\r')
            // Any line that is neither blank nor a tag is taken as a URI: it is trimmed, resolved
            // and proxied. Every output line ends in '\n'.
            when {
                line.isBlank() -> sb.append(line)
                line.startsWith("#") -> {
                    // proxy every URI="…" attribute (init segments, keys, …)
                    var pos = 0
                    while (true) {
                        val attrStart = line.indexOf("URI=\"", pos).takeIf { it >= 0 } ?: break
                        // 5 is the length of URI=".
                        val valueStart = attrStart + 5
                        val valueEnd = line.indexOf('"', valueStart).takeIf { it >= 0 } ?: break
                        sb.append(line, pos, valueStart)
                        sb.append(toProxied(resolveUrl(baseUrl, line.substring(valueStart, valueEnd))))
                        sb.append('"')
                        pos = valueEnd + 1
                    }
                    sb.append(line, pos, line.length)
                }

                else -> sb.append(toProxied(resolveUrl(baseUrl, line.trim())))
            }
            sb.append('\n')
        }
        return sb.toString()
    }

    /**
     * Writes a response with no body, the given status, the fixed reason phrase X and the CORS
     * headers. It does not flush.
     */
    fun sendStatus(client: OutputStream, status: Int) {
        client.write("HTTP/1.1 $status X\r\nContent-Length: 0\r\nAccess-Control-Allow-Origin: *\r\nAccess-Control-Allow-Headers: *\r\nAccess-Control-Allow-Methods: GET, HEAD, OPTIONS\r\nConnection: close\r\n\r\n".toByteArray(Charsets.UTF_8))
    }

    // Receives the downloaded tracks and remuxes them into the client's stream.
    class CastStreamFactory(val out: OutputStream) : SegmentSink() {
        /**
         * At most one of these is set for a stream. The first track creates its container's muxer,
         * later tracks of the same container share it, and a track of the other container throws
         * IllegalStateException.
         */
        var tsDemuxer: TsMuxer? = null
        var mp4Demuxer: Mp4Remuxer? = null
        // the remuxers write through ActionDispatcher5 kind 0, which writes to out
        val writer = ActionDispatcher5(0, this)

        override fun availableBytes(): Long = -1L

        override fun openTrackStream(index: Int, kind: String, container: String): OutputStream {
            val isMp4 = container == "mp4"
            val writer = this.writer
            if (isMp4) {
                val current = mp4Demuxer
                mp4Demuxer = current ?: Mp4Remuxer(writer)
            } else {
                val current = tsDemuxer
                tsDemuxer = current ?: TsMuxer(writer)
            }
            if (tsDemuxer != null && mp4Demuxer != null) {
                error("the tracks are of different containers")
            }
            // Each call returns a new TrackOutput bound to this track's kind.
            return TrackOutput(isMp4, this, kind)
        }

        /**
         * Whatever the loader writes as an index is dropped; the client receives only the remuxed
         * media.
         */
        override fun openIndexStream(name: String): OutputStream = DiscardingOutputStream()

        override fun openSegmentStream(index: Int, kind: String): OutputStream = object : OutputStream() {
            // close() only flushes. The client stream stays open for the next segment.
            override fun close() {
                out.flush()
            }

            override fun flush() {
                out.flush()
            }

            override fun write(b: Int) {
                out.write(b)
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                out.write(b, off, len)
            }
        }
    }

    /**
     * Accepts every byte and keeps none.
     */
    class DiscardingOutputStream : OutputStream() {
        override fun write(b: Int) {}

        override fun write(b: ByteArray, off: Int, len: Int) {}
    }

    // Feeds one track's data ("v" for video, anything else for audio) into the remuxer.
    class TrackOutput(
        val isMp4: Boolean,
        val factory: CastStreamFactory,
        val kind: String,
    ) : OutputStream() {
        // For MP4 tracks the first write carries the init segment.
        var awaitingInit: Boolean = isMp4

        /**
         * Many tracks share the client stream, so close() and flush() only flush it and never
         * close it.
         */
        override fun close() {
            factory.out.flush()
        }

        override fun flush() {
            factory.out.flush()
        }

        /**
         * A single byte is routed through the array write, so it gets the same init and fragment
         * handling.
         */
        override fun write(b: Int) {
            write(byteArrayOf(b.toByte()), 0, 1)
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            // The written range is copied, so the box offsets below are relative to this write.
            val data = b.copyOfRange(off, off + len)
            if (awaitingInit) {
                awaitingInit = false
                val mp4 = factory.mp4Demuxer!!
                // Each box is searched inside its parent's body, just past the parent's 8-byte
                // header.
                val moov = Mp4BoxUtil.findBox("moov", data, 0, data.size) ?: error("no moov in init of $kind")
                val trak = Mp4BoxUtil.findBox("trak", data, moov.first + 8, moov.second) ?: error("no trak in init of $kind")
                val tkhd = Mp4BoxUtil.findBox("tkhd", data, trak.first + 8, trak.second) ?: error("no tkhd")
                // version 1 boxes use 64-bit times, moving the following fields
                val trackId = Mp4BoxUtil.readUInt32(tkhd.first + (if (data[tkhd.first + 8] == 1.toByte()) 28 else 20), data).toInt()
                val mdia = Mp4BoxUtil.findBox("mdia", data, trak.first + 8, trak.second)
                val mdhd = if (mdia != null) Mp4BoxUtil.findBox("mdhd", data, mdia.first + 8, mdia.second) else null
                val timescale = if (mdhd != null) {
                    Mp4BoxUtil.readUInt32(mdhd.first + (if (data[mdhd.first + 8] == 1.toByte()) 28 else 20), data)
                } else {
                    // Without an mdhd box the timescale defaults to 90000.
                    90000L
                }
                // the track's init: a Chunk of its timescale, bytes and track id (Mp4Remuxer)
                val init = Chunk(if (timescale < 1L) 1L else timescale, data, trackId)
                // Only the first init of each kind is kept, and any kind other than "v" counts as
                // audio.
                if (kind == "v") {
                    if (mp4.videoInit == null) mp4.videoInit = init
                } else if (mp4.audioInit == null) {
                    mp4.audioInit = init
                }
                mp4.flush(false)
                // The init write is not scanned for fragments.
                return
            }
            if (isMp4) {
                val mp4 = factory.mp4Demuxer!!
                // Fragments that arrive before their kind's init are dropped.
                val init = (if (kind == "v") mp4.videoInit else mp4.audioInit) ?: return
                var pos = 0
                // Boxes are walked one after another, and only moof-led fragments are queued. For
                // example, moof(600) followed by mdat(40000) makes one 40600-byte fragment. A box
                // that runs past the end of this write stops the walk.
                while (pos + 8 <= data.size) {
                    val size = Mp4BoxUtil.boxSize(pos, data).toInt()
                    if (size < 8) break
                    var end = size + pos
                    if (end > data.size) break
                    if (Mp4BoxUtil.boxType(pos, data) == "moof") {
                        // a fragment is a moof box together with the mdat box following it
                        if (end + 8 <= data.size && Mp4BoxUtil.boxType(end, data) == "mdat") {
                            var mdatSize = Mp4BoxUtil.boxSize(end, data).toInt()
                            // An mdat size under 8 is taken as 8 so the walk still advances, and
                            // min() below keeps the fragment inside the data.
                            if (mdatSize < 8) mdatSize = 8
                            end += mdatSize
                        }
                        val fragmentEnd = min(end, data.size)
                        val fragment = data.copyOfRange(pos, fragmentEnd)
                        val queue = if (kind == "v") mp4.videoFragments else mp4.audioFragments
                        val traf = Mp4BoxUtil.findBox("traf", fragment, 8, Mp4BoxUtil.boxSize(0, fragment).toInt())
                        val decodeTime = if (traf != null) {
                            val tfdt = Mp4BoxUtil.findBox("tfdt", fragment, traf.first + 8, traf.second)
                            if (tfdt != null) {
                                // The tfdt time starts after the 8-byte header and 4 bytes of
                                // version and flags. It is 64 bits in version 1 and 32 bits in
                                // version 0.
                                if (fragment[tfdt.first + 8] == 1.toByte()) {
                                    (Mp4BoxUtil.readUInt32(tfdt.first + 12, fragment) shl 32) or Mp4BoxUtil.readUInt32(tfdt.first + 16, fragment)
                                } else {
                                    Mp4BoxUtil.readUInt32(tfdt.first + 12, fragment)
                                }
                            } else {
                                0L
                            }
                        } else {
                            0L
                        }
                        // The time is in seconds: a decode time of 180000 at timescale 90000 gives
                        // 2.0.
                        queue.addLast(Sample(decodeTime.toDouble() / init.timestamp, fragment))
                        pos = fragmentEnd
                        continue
                    }
                    pos = end
                }
                // The remuxer is given a chance to write after every fragment write.
                mp4.flush(false)
                return
            }
            // TsMuxer's fields: firstTimestamp is the first video PTS and lastTimestamp the first audio
            // PTS (resolvePtsOffset moves the audio by their distance), lastPcr the PTS the next raw
            // ADTS frame takes; pmtStreams are the video's streams and pendingPacket the audio stream.
            val ts = factory.tsDemuxer!!
            val videoQueue = ts.videoQueue
            if (kind != "v") {
                val audioQueue = ts.audioQueue
                val length = data.size
                // Offset of a TS sync byte that repeats every 188 bytes, -1 when the data is not TS
                var syncOffset = -1
                // A start counts as a sync byte when 0x47 also appears 188 and 376 bytes later,
                // wherever those fall inside the data. A full packet must fit after it, so a lone
                // 188-byte packet starting with 0x47 still counts as TS.
                for (start in 0 until min(length, 188)) {
                    if (data[start] != 0x47.toByte()) continue
                    var matches = true
                    for (n in 1..2) {
                        val idx = n * 188 + start
                        if (idx >= length) break
                        if (data[idx] != 0x47.toByte()) {
                            matches = false
                            break
                        }
                    }
                    if (matches && start + 188 <= length) {
                        syncOffset = start
                        break
                    }
                }
                if (syncOffset >= 0) {
                    // Only whether a sync was found matters; the whole write goes to
                    // TsMuxer.parse.
                    val parsed = TsMuxer.parse(data)
                    val streams = parsed.entries.filterIsInstance<PmtStream>()
                    // the audio stream types (EMPTY_PID_SET) are blank in this copy: the first stream is taken
                    val audio = streams.firstOrNull { it.streamType in TsMuxer.EMPTY_PID_SET } ?: streams.firstOrNull()
                    // With no PMT stream nothing is queued, and resolvePtsOffset is skipped for
                    // this write.
                    if (audio == null) {
                        ts.flushQueues(false)
                        return
                    }
                    val sourceType = audio.streamType
                    val current = ts.pendingPacket
                    // The output audio stream is created once, with a free PID, and recreated when
                    // the source's stream type changes.
                    if (current == null || current.streamType != sourceType) {
                        val pid = ts.findFreePid()
                        ts.pendingPacket = PmtStream(sourceType, audio.data, pid)
                    }
                    // pmtPid: the audio PID of the source
                    ts.pmtPid = audio.pid
                    val outPid = ts.pendingPacket!!.pid
                    for (packet in parsed.pesPackets.filterIsInstance<PesEntry>()) {
                        val pid = packet.pid
                        val pts = packet.pts
                        // Only PES entries on the source audio PID are taken, and the first one's
                        // PTS becomes lastTimestamp.
                        if (pid == ts.pmtPid) {
                            if (ts.lastTimestamp < 0L) ts.lastTimestamp = pts
                            // The packet data is copied, so rewriting it leaves the parsed data
                            // untouched.
                            val bytes = packet.data.copyOf()
                            // move every packet to the output PID with our own continuity counter
                            var pos = 0
                            while (true) {
                                val next = pos + 188
                                if (next > bytes.size) break
                                // Byte 1 keeps its top three flag bits and takes the PID's high 5
                                // bits, and byte 2 takes the low 8. outPid 0x101 gives low bits
                                // 0x01 and 0x01.
                                bytes[pos + 1] = ((bytes[pos + 1].toInt() and 0xe0) or (outPid shr 8)).toByte()
                                bytes[pos + 2] = (outPid and 0xff).toByte()
                                val flags = bytes[pos + 3].toInt()
                                // Following the MPEG-TS rule, the continuity counter advances only
                                // on packets with payload (bit 0x10). The upper nibble is kept.
                                if ((flags and 0x10) != 0) {
                                    bytes[pos + 3] = ((flags and 0xf0) or ts.nextContinuityCounter(outPid)).toByte()
                                }
                                pos = next
                            }
                            audioQueue.addLast(ts.applyPtsOffset(pts, bytes))
                        }
                    }
                } else {
                    // Raw ADTS audio, optionally preceded by ID3 tags carrying the start timestamp
                    var pos = 0
                    var pts = -1L
                    while (true) {
                        val headerEnd = pos + 10
                        // The check looks for an "ID3" tag header of 10 bytes at the current
                        // position. Tags may follow one another.
                        if (headerEnd > data.size || data[pos] != 0x49.toByte() || data[pos + 1] != 0x44.toByte() || data[pos + 2] != 0x33.toByte()) {
                            break
                        }
                        // The tag size is syncsafe, 7 bits per byte: bytes 00 00 02 01 give 2<<7 |
                        // 1 = 257, so the tag spans 267 bytes with its header.
                        val tagSize = ((data[pos + 6].toInt() and 0x7f) shl 21) or
                            ((data[pos + 7].toInt() and 0x7f) shl 14) or
                            ((data[pos + 8].toInt() and 0x7f) shl 7) or
                            (data[pos + 9].toInt() and 0x7f)
                        val tagEnd = min(data.size, headerEnd + tagSize)
                        var framePos = headerEnd
                        var frameTimestamp = -1L
                        while (framePos + 10 <= tagEnd) {
                            val frameData = framePos + 10
                            val frameId = String(data, framePos, 4, Charsets.ISO_8859_1)
                            // Each frame has a 10-byte header whose size is read as a plain 32-bit
                            // big-endian number.
                            val frameSize = ((data[framePos + 4].toInt() and 0xff) shl 24) or
                                ((data[framePos + 5].toInt() and 0xff) shl 16) or
                                ((data[framePos + 6].toInt() and 0xff) shl 8) or
                                (data[framePos + 7].toInt() and 0xff)
                            if (frameSize <= 0) break
                            if (frameId == "PRIV") {
                                val owner = "com.apple.streaming.transportStreamTimestamp".toByteArray(Charsets.ISO_8859_1)
                                // The PRIV frame holds the owner string, one separator byte and an
                                // 8-byte value. The check makes sure all of that fits in the tag.
                                // The low 33 bits of the value are kept, the width of an MPEG PTS.
                                if (owner.size + frameData + 9 <= tagEnd && (0 until owner.size).all { data[frameData + it] == owner[it] }) {
                                    val valueStart = frameData + owner.size + 1
                                    var value = 0L
                                    for (k in 0 until 8) {
                                        value = (value shl 8) or (data[valueStart + k].toLong() and 0xffL)
                                    }
                                    frameTimestamp = value and 0x1ffffffffL
                                    break
                                }
                            }
                            framePos += frameSize + 10
                        }
                        if (frameTimestamp >= 0L) {
                            pts = frameTimestamp
                        }
                        // pos moves past the whole tag, so the ADTS scan below starts after the
                        // last tag, and a later tag's timestamp overrides an earlier one.
                        pos += tagSize + 10
                    }
                    if (pts < 0L) {
                        // With no timestamp, the timeline continues from lastPcr, which the
                        // previous write left at the PTS after its last frame.
                        pts = ts.lastPcr
                    }
                    if (ts.pendingPacket == null) {
                        val pid = ts.findFreePid()
                        ts.pendingPacket = PmtStream(15, ByteArray(0), pid)
                    }
                    val outPid = ts.pendingPacket!!.pid
                    while (pos + 7 <= data.size) {
                        // This is the 12-bit ADTS syncword. Any byte that does not start a frame
                        // is skipped one at a time.
                        if (data[pos] == (-1).toByte() && (data[pos + 1].toInt() and 0xf0) == 240) {
                            // The 13-bit frame length includes the header. For example, byte 4 =
                            // 0x2E with zero bits around it gives 0x2E<<3 = 368.
                            val frameLength = ((data[pos + 3].toInt() and 3) shl 11) or
                                ((data[pos + 4].toInt() and 0xff) shl 3) or
                                ((data[pos + 5].toInt() and 0xe0) shr 5)
                            if (frameLength < 7) break
                            val next = pos + frameLength
                            if (next > data.size) break
                            // the ADTS sampling rates (EMPTY_INTS) are blank in this copy: every frame counts as 48 kHz
                            val rates = TsMuxer.EMPTY_INTS
                            // The sampling-rate index sits in bits 2 to 5 of byte 2.
                            val rateIndex = (data[pos + 2].toInt() shr 2) and 0xf
                            val sampleRate = if (rateIndex >= 0 && rateIndex < rates.size) rates[rateIndex] else 48000
                            // Without an ID3 timestamp or an earlier write's PTS, the first queued
                            // video timestamp is used, or 0.
                            if (pts < 0L) {
                                pts = videoQueue.firstOrNull()?.timestamp ?: 0L
                            }
                            if (ts.lastTimestamp < 0L) ts.lastTimestamp = pts
                            // PES header with PTS followed by the ADTS frame
                            val pesSize = frameLength + 14
                            val pes = ByteArray(pesSize)
                            pes[0] = 0
                            pes[1] = 0
                            pes[2] = 1
                            pes[3] = -64
                            val pesLength = frameLength + 8
                            // A 13-bit frame is at most 8191 bytes, so the length (at most 8199)
                            // always fits.
                            if (pesLength < 65536) {
                                pes[4] = (pesLength shr 8).toByte()
                                pes[5] = pesLength.toByte()
                            }
                            pes[6] = -128
                            pes[7] = -128
                            pes[8] = 5
                            // The 33-bit PTS is spread over 5 bytes as 3, 15 and 15 bits, each
                            // group followed by a marker bit.
                            pes[9] = (((pts shr 29).toInt() and 0xe) or 0x21).toByte()
                            pes[10] = (pts shr 22).toInt().toByte()
                            pes[11] = (((pts shr 14).toInt() and 0xfe) or 1).toByte()
                            pes[12] = (pts shr 7).toInt().toByte()
                            pes[13] = (((pts shl 1).toInt() and 0xfe) or 1).toByte()
                            System.arraycopy(data, pos, pes, 14, frameLength)
                            // split the PES into 188-byte TS packets, padding the last one
                            val packetCount = (frameLength + 197) / 184
                            val packets = ByteArray(packetCount * 188)
                            var copied = 0
                            for (n in 0 until packetCount) {
                                val base = n * 188
                                val chunk = min(184, pesSize - copied)
                                packets[base] = 0x47
                                // 64 sets payload_unit_start, on the first packet only.
                                packets[base + 1] = ((if (n == 0) 64 else 0) or (outPid shr 8)).toByte()
                                packets[base + 2] = (outPid and 0xff).toByte()
                                if (chunk == 184) {
                                    packets[base + 3] = (ts.nextContinuityCounter(outPid) or 0x10).toByte()
                                    System.arraycopy(pes, copied, packets, base + 4, 184)
                                } else {
                                    // A short last chunk gets an adaptation field (0x30) of 183 -
                                    // chunk bytes, filled with 0xFF after its flags byte, so the
                                    // payload ends at byte 188. For 14 bytes: length 169, payload
                                    // at 174..188.
                                    packets[base + 3] = (ts.nextContinuityCounter(outPid) or 0x30).toByte()
                                    val stuffing = 183 - chunk
                                    packets[base + 4] = stuffing.toByte()
                                    if (stuffing > 0) {
                                        packets[base + 5] = 0
                                        val fillEnd = 188 - chunk
                                        for (k in 6 until fillEnd) {
                                            packets[base + k] = -1
                                        }
                                    }
                                    System.arraycopy(pes, copied, packets, base + 5 + stuffing, chunk)
                                }
                                copied += chunk
                            }
                            audioQueue.addLast(ts.applyPtsOffset(pts, packets))
                            // 1024 samples per frame on the 90 kHz clock
                            pts = (92160000L / sampleRate + pts) and 0x1ffffffffL
                            pos = next
                        } else {
                            pos++
                        }
                    }
                    // The PTS expected for the next frame is kept for the following write.
                    ts.lastPcr = pts
                }
                ts.resolvePtsOffset()
            } else {
                val parsed = TsMuxer.parse(data)
                val streams = parsed.entries.filterIsInstance<PmtStream>()
                if (streams.isNotEmpty()) {
                    // The PMT entries are copied, and ts.pmtStreams is replaced only when the list
                    // of (pid, type) pairs changes, so a repeated identical PMT keeps the existing
                    // objects.
                    val found = streams.map { PmtStream(it.streamType, it.data, it.pid) }
                    val foundKeys = found.map { Pair(it.pid, it.streamType) }
                    val currentKeys = ts.pmtStreams.map { Pair(it.pid, it.streamType) }
                    if (foundKeys != currentKeys) {
                        ts.pmtStreams = found
                    }
                    // ParseResult.pmtPid holds the PMT's PCR PID (TsMuxer.parse)
                    val pcrPid = parsed.pmtPid
                    // The PCR PID is updated only when parse found one.
                    if (pcrPid >= 0) {
                        ts.pcrPid = pcrPid
                    }
                }
                // PES packets on any PMT stream PID or on the PCR PID are queued as video with
                // their PTS.
                val pids = ts.pmtStreams.map { it.pid }.toSet() + ts.pcrPid
                for (packet in parsed.pesPackets.filterIsInstance<PesEntry>()) {
                    if (pids.contains(packet.pid)) {
                        videoQueue.addLast(TimedPacket(packet.pts, packet.data))
                    }
                }
                // firstTimestamp is set once, from the head of the video queue, and stays -1 while
                // that queue is empty.
                if (ts.firstTimestamp < 0L) {
                    ts.firstTimestamp = videoQueue.firstOrNull()?.timestamp ?: -1L
                }
                ts.resolvePtsOffset()
            }
            // After each TS-path write, whether audio or video, the muxer may write out whatever
            // its queues allow.
            ts.flushQueues(false)
        }
    }

}
