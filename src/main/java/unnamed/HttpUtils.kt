package unnamed

import android.net.Uri
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.net.URLDecoder
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import okhttp3.ConnectionPool
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUtils {
    /**
     * Supplies the User-Agent for requests that lack one; a null result falls back to
     * buildUserAgent.
     */
    @JvmField var userAgentProvider: (() -> String?)? = null
    /**
     * Only whether this is non-null matters here: when it is set, the interceptor takes the agent
     * from UserAgentStore.current() instead.
     */
    @JvmField var userAgentOverride: CustomUserAgent? = null
    @JvmField var logger: LogCallback? = null
    /**
     * A copy-on-write list, so configurators can be added while another thread iterates it.
     */
    @JvmField val clientConfigurators = CopyOnWriteArrayList<(OkHttpClient.Builder.() -> Unit)>()
    /**
     * Has only the library defaults; lazyAltClient is derived from it, so that client lacks the
     * settings the main client builder adds.
     */
    @JvmField val lazyBaseClient = lazy { OkHttpClient() }
    /** Makes the cookie jar for the clients that take one (ValueSupplier kind 11); nothing sets it in this copy. */
    @JvmField var lazyRequestBuilder: (() -> Any?)? = null
    /** The process-wide cookie store that stream requests share; it takes cookies from any host. */
    @JvmField val cookieHandler = Logger5<CookieHandler> { CookieManager(null, CookiePolicy.ACCEPT_ALL) }
    /**
     * Read only at the moment lazyClient or lazyAltClient is first built; a later change leaves
     * existing clients as they are.
     */
    @JvmField var proxy: Proxy? = null
    /** The host mapping AppSettings installs from the host_mapping setting; nothing in this copy reads it. */
    @JvmField var hostMapper: HostMapper? = null
    /**
     * User name (first) and password (second) for Basic proxy auth; they are applied only when
     * proxy is also set.
     */
    @JvmField var proxyCredentials: Pair3<String, String>? = null
    /**
     * The main client is the program's own client builder (InitValueProvider kind 8: 15 s connect and
     * 30 s read/write timeouts, modern and compatible TLS and clear text, the user-agent interceptor,
     * then every registered configurator); it applies the proxy and proxy credentials.
     */
    @JvmField val lazyClient = lazy {
        val base = InitValueProvider(8).invoke() as OkHttpClient
        base.newBuilder().apply {
            val p = HttpUtils.proxy
            if (p != null) {
                proxy(p)
                val auth = HttpUtils.proxyCredentials
                if (auth != null) {
                    // Returning null when the request already carries Proxy-Authorization makes
                    // OkHttp give up after a second 407 instead of retrying the same credentials
                    // forever.
                    proxyAuthenticator { _, resp ->
                        if (resp.request.header("Proxy-Authorization") != null) null
                        else resp.request.newBuilder().header("Proxy-Authorization", Credentials.basic(auth.first, auth.second)).build()
                    }
                }
            }
        }.build()
    }
    /**
     * Keeps the main client's settings but holds at most 2 idle connections, each for 25 seconds.
     */
    private val lazyTextClient = lazy {
        lazyClient.value.newBuilder().connectionPool(ConnectionPool(2, 25, TimeUnit.SECONDS)).build()
    }
    /**
     * Applies the same proxy and authenticator setup as lazyClient, but on the default-only base
     * client.
     */
    private val lazyAltClient = lazy {
        val base = lazyBaseClient.value
        base.newBuilder().apply {
            val p = HttpUtils.proxy
            if (p != null) {
                proxy(p)
                val auth = HttpUtils.proxyCredentials
                if (auth != null) {
                    proxyAuthenticator { _, resp ->
                        if (resp.request.header("Proxy-Authorization") != null) null
                        else resp.request.newBuilder().header("Proxy-Authorization", Credentials.basic(auth.first, auth.second)).build()
                    }
                }
            }
        }.build()
    }
    /**
     * Per-thread switch: when the current thread holds true, getClient(false) hands out the
     * alternate client.
     */
    private val clientOverrideFlag = ThreadLocal<Boolean>()
    @JvmStatic
    fun getClient(preferLong: Boolean): OkHttpClient {
        if (preferLong) return lazyStreamingClient.value
        if (clientOverrideFlag.get() == true) return lazyAltClient.value
        return lazyClient.value
    }
    /**
     * In OkHttp a connect timeout of 0 means no timeout; the read and write timeouts are inherited
     * from the main client.
     */
    private val lazyStreamingClient = lazy { lazyClient.value.newBuilder().connectTimeout(0, TimeUnit.MILLISECONDS).build() }
    @JvmField var appName: String? = null
    @JvmField var appVersion: String? = null
    @JvmField var userAgentExtra: String? = null
    @JvmStatic @JvmOverloads
    fun buildUserAgent(includeLocale: Boolean = true): String {
        val appPart = "${appName}/${appVersion}"
        val androidVersionPart = "Android ${Build.VERSION.RELEASE}"
        val localePart = if (includeLocale) Locale.getDefault() else null
        val bits = listOfNotNull(androidVersionPart, localePart, userAgentExtra).joinToString("; ")
        return "$appPart (Linux;$bits)"
    }
    private val UTF8 = Charsets.UTF_8
    @JvmStatic
    fun isFileUrl(url: String) = url.startsWith("file://") || url.startsWith('/')
    // Strips control, zero-width and whitespace characters from both ends of a header value
    @JvmStatic
    fun trimHeaderValue(v: String): String {
        var s = 0; var e = v.length - 1; var ltrim = false
        while (s <= e) {
            val c = if (!ltrim) v[s] else v[e]
            val bad = c.code <= 32 || c == '\u007F' || c == '\uFEFF' || c == '\u2060' || (c in '\u200B' until '\u200E') || c.isWhitespace()
            if (!ltrim) { if (bad) s++ else ltrim = true }
            else { if (bad) e-- else break }
        }
        return v.substring(s, e + 1)
    }
    @JvmStatic @Throws(UnsupportedEncodingException::class)
    fun parseProxy(proxyUrl: String): ProxySettings {
        val str = proxyUrl.trim()
        val isSocksProxy = str.startsWith("socks5://", ignoreCase = true) || str.startsWith("socks://", ignoreCase = true)
        var tmp = if (isSocksProxy) str.substringAfter("://") else if (str.startsWith("http://", ignoreCase = true)) str.substringAfter("://") else str
        var auth: Pair3<String, String>? = null
        if (tmp.contains('@')) {
            val cred = tmp.substringBefore('@')
            tmp = tmp.substringAfter('@')
            // URLDecoder turns '+' into a space. If the credentials have no colon, user and
            // password both become the whole credential text.
            auth = Pair3(URLDecoder.decode(cred.substringBefore(':'), "UTF-8"), URLDecoder.decode(cred.substringAfter(':'), "UTF-8"))
        }
        val host = tmp.substringBefore(':')
        // substringAfter returns the whole string when there is no colon, so the port then fails
        // to parse and the scheme's default is used.
        val port = tmp.substringAfter(':').toIntOrNull() ?: (if (isSocksProxy) 1080 else 8080)
        return ProxySettings(if (isSocksProxy) Proxy.Type.SOCKS else Proxy.Type.HTTP, InetSocketAddress(host, port), auth)
    }
    /**
     * URL(url) throws MalformedURLException, an IOException, so callers that catch IOException
     * also cover bad URLs. Header values are trimmed, and the User-Agent check is case-sensitive
     * on the key "User-Agent".
     */
    fun buildRequest(url: String, headers: Map<String, String>? = null, bodyConfigurator: (Request.Builder.() -> Unit)? = null): Request {
        val rb = Request.Builder().url(URL(url))
        headers?.forEach { (k, v) -> rb.addHeader(k, trimHeaderValue(v)) }
        if (headers == null || !headers.containsKey("User-Agent")) {
            val ua = userAgentProvider?.invoke() ?: buildUserAgent()
            rb.addHeader("User-Agent", trimHeaderValue(ua))
        }
        // Credentials embedded in the URL authority become a basic Authorization header
        val auth = url.substringAfter("//").substringBefore("/").takeIf { it.contains('@') }
        if (auth != null) {
            val userInfo = auth.substringBefore('@')
            val u = userInfo.substringBefore(':'); val p = userInfo.substringAfter(':')
            rb.addHeader("Authorization", Credentials.basic(u, p))
        }
        // A configurator replaces the default GET, so it must set the method itself, as post and
        // fetchText's HEAD caller do.
        if (bodyConfigurator != null) rb.bodyConfigurator() else rb.get()
        return rb.build()
    }
    /**
     * limitMb counts MiB, and sizeHint caps the result at that many characters. The status is not
     * checked, so an error page's body comes back as text. A file path is read with limit -1,
     * which means no cap.
     */
    fun fetchText(url: String, headers: Map<String, String>? = null, limitMb: Int? = null, sizeHint: Int? = null, logOnError: Boolean = true): String? {
        if (isFileUrl(url)) return readWithLimit(url, ReadOptions(limit = limitMb ?: -1))
        return try {
            val req = buildRequest(url, headers)
            val resp = getClient(false).newCall(req).execute()
            resp.body?.let { b ->
                sizeHint?.let { hint ->
                    val sb = StringBuilder(hint)
                    InputStreamReader(b.source().inputStream(), UTF8).use { reader ->
                        val buf = CharArray(512); var n: Int
                        // With a hint of 100, the first 512-char read already passes the hint, the
                        // loop stops, and take(100) trims the extra.
                        while (reader.read(buf).also { n = it } >= 0) { sb.appendRange(buf, 0, n); if (sb.length >= hint) break }
                    }
                    sb.take(hint).toString()
                } ?: if (limitMb == null) b.string() else {
                    // With limitMb 5 the cut-off is 5,242,880 bytes. An unknown length reports -1,
                    // so it passes this check and is limited only while reading.
                    if (b.contentLength() > limitMb * 1_048_576L) { resp.close(); null } else {
                        val buf = CharArray(8 * 1024); val sb = StringBuilder(buf.size)
                        InputStreamReader(b.source().inputStream(), UTF8).use { reader ->
                            var n: Int
                            // Characters are counted against the byte figure. The loop stops only
                            // after the chunk that reaches it, so the text can exceed it by up to
                            // one buffer.
                            outer@ while (reader.read(buf).also { n = it } >= 0) { sb.appendRange(buf, 0, n); if (sb.length >= limitMb * 1_048_576) { break@outer } }
                        }
                        sb.toString()
                    }
                }
            }
        } catch (e: IOException) { if (logOnError) Log.e(e, null); null }
    }
    /**
     * returnCode returns the status code as text instead of the body. buildRequest gets null
     * headers, so the default User-Agent is always added, and the caller's headers follow
     * untrimmed.
     */
    fun post(url: String, content: String? = null, headers: Map<String, String>? = null, asJson: Boolean = true, returnCode: Boolean = false): String? {
        val type = (if (asJson) "application/json" else "text/plain") + "; charset=utf-8"
        if (url.isEmpty()) return null
        return try {
            val resp = getClient(false).newCall(buildRequest(url, null) { post((content ?: "").toRequestBody(type.toMediaType())); headers?.forEach { (k, v) -> addHeader(k, v) } }).execute()
            resp.use { if (returnCode) it.code.toString() else it.body?.string() }
        } catch (e: IOException) { Log.e(e, null); null }
    }
    /**
     * POSTs form fields (each a Pair3 of name and value, url-encoded) to url, as RemoteItemProvider
     * asks for its pages. Bit 4 of mask leaves the headers out. The body text, or null for an empty
     * url or on IOException.
     */
    @JvmStatic
    fun post(utils: HttpUtils, url: String, headers: Map<String, String>?, form: List<Pair3<*, *>>, mask: Int): String? {
        if (url.isEmpty()) return null
        // Names and values go through toString, so a null becomes the text "null".
        val body = okhttp3.FormBody.Builder().apply { form.forEach { add(it.first.toString(), it.second.toString()) } }.build()
        val sent = if (mask and 4 != 0) null else headers
        return try {
            val resp = utils.getClient(false).newCall(utils.buildRequest(url, null) { post(body); sent?.forEach { (k, v) -> addHeader(k, v) } }).execute()
            resp.use { it.body?.string() }
        } catch (e: IOException) { Log.e(e, url); null }
    }
    /**
     * Uses lazyClient directly and ignores the thread flag. onResult runs on OkHttp's callback
     * thread for any status. Errors raised while building the request are only logged and never
     * reach onError.
     */
    fun fetchAsync(url: String, onResult: (BufferedReader) -> Unit, onError: ((IOException) -> Unit)? = null) {
        try {
            if (isFileUrl(url)) { onError?.invoke(FileNotFoundException("file:// not supported")); return }
            val req = buildRequest(url)
            lazyClient.value.newCall(req).enqueue(ReaderCallback(onError, onResult))
        } catch (e: IOException) { Log.e(e, null) }
    }
    /**
     * limit is in MiB of characters, and 0 or less means no cap. The builder is cleared and stored
     * back on each call so it can be reused, and the buffer is shared by whoever shares the
     * options.
     */
    class ReadOptions(var builder: StringBuilder? = null, val limit: Int = 10, val buffer: CharArray = CharArray(8 * 1024))
    @Throws(IOException::class)
    fun readWithLimit(urlOrPath: String, opt: ReadOptions = ReadOptions(), headers: LinkedHashMap<String, String>? = null, code: ((Int) -> Unit)? = null): String {
        val limit = opt.limit; val buf = opt.buffer
        if (isFileUrl(urlOrPath)) {
            val path0 = if (!urlOrPath.startsWith('/')) Uri.parse(urlOrPath).path else urlOrPath
            val fsb = opt.builder?.apply { clear() } ?: StringBuilder(8 * 1024)
            opt.builder = fsb
            InputStreamReader(FileInputStream(File(path0)), UTF8).use { reader ->
                var n: Int
                while (reader.read(buf).also { n = it } >= 0) { fsb.appendRange(buf, 0, n); if (limit > 0 && fsb.length >= 1024 * 1024 * limit) break }
            }
            return fsb.toString()
        }
        /**
         * orEmpty passes a non-null map, so buildRequest still adds the default User-Agent.
         */
        val req = buildRequest(urlOrPath, headers.orEmpty())
        val resp = getClient(false).newCall(req).execute()
        /**
         * Reports the code before the body is read, for any status.
         */
        code?.invoke(resp.code)
        val body = resp.body ?: run { resp.close(); return "" }
        /**
         * contentLength is -1 when unknown, and toInt wraps lengths above Int.MAX_VALUE.
         */
        val declared = body.contentLength().toInt()
        /**
         * Capacity is clamped between 8192 and 1,000,000. For example, -1 gives 8192 and 5,000,000
         * gives 1,000,000.
         */
        val sb = opt.builder?.apply { clear() } ?: StringBuilder(min(1_000_000, max(declared, 8 * 1024)))
        opt.builder = sb
        resp.use {
            InputStreamReader(body.source().inputStream(), UTF8).use { reader ->
                var n: Int
                outer@ while (reader.read(buf).also { n = it } >= 0) { sb.appendRange(buf, 0, n); if (limit > 0 && sb.length >= 1024 * 1024 * limit) { break@outer } }
            }
        }
        return sb.toString()
    }
    @Throws(IOException::class)
    fun openReader(url: String, headers: Map<String, String>? = null, maxB: Int? = null, onResult: ((Int) -> Unit)? = null): BufferedReader? {
        if (isFileUrl(url)) {
            val path0 = if (!url.startsWith('/')) Uri.parse(url).path else url
            return BufferedReader(InputStreamReader(FileInputStream(File(path0)), Charsets.UTF_8))
        }
        return try {
            val req = buildRequest(url, headers)
            val resp = getClient(false).newCall(req).execute()
            onResult?.invoke(resp.code)
            if (!resp.isSuccessful) { resp.close(); return null }
            val body = resp.body ?: run { resp.close(); return null }
            if (maxB != null) {
                // Integer division rounds down, so a 5.9 MiB body passes maxB 5. An unknown length
                // (-1) counts as 0.
                val mb = body.contentLength() / 1_048_576; if (mb > maxB) { logger?.invoke("content ${mb}Mb too large (${maxB}Mb allowed)"); resp.close(); return null }
            }
            var input = body.source().inputStream(); if (maxB != null) input = LimitedInputStream(input, maxB)
            // The response is not closed here; it travels inside ResponseReader with the stream,
            // so the caller owns the returned reader and must close it.
            BufferedReader(ResponseReader(InputStreamReader(input), resp))
        } catch (e: IOException) { Log.e(e, url); null } catch (e: GeneralSecurityException) { Log.e(e, url); null }
    }
    /**
     * openReader in the defaults-mask form the Java callers use: a set bit 2 leaves the headers
     * out, bit 4 the third argument (every caller sets it, so no limit applies) and bit 8 the
     * status callback. A file that can't be opened gives null, like a failed request.
     */
    @JvmStatic
    fun open(utils: HttpUtils, url: String, headers: Map<String, String>?, limit: Int?, onResult: ((Int) -> Unit)?, mask: Int): BufferedReader? =
        try {
            utils.openReader(url, if (mask and 2 != 0) null else headers, if (mask and 4 != 0) null else limit, if (mask and 8 != 0) null else onResult)
        } catch (e: IOException) { Log.e(e, url); null }
    @JvmStatic
    fun openReader(utils: HttpUtils, url: String, headers: Map<String, String>?, limit: Int?, onResult: ((Int) -> Unit)?, mask: Int): BufferedReader? =
        open(utils, url, headers, limit, onResult, mask)
    /**
     * longTimeout selects the streaming client. On the file path, read errors are only logged and
     * onError is not called.
     */
    fun fetchStream(url: String, headers: Map<String, String>? = null, longTimeout: Boolean = false, onError: ((Int?, IOException?) -> Unit)? = null, cookwriter: CookieConsumer? = null, checkRedir: RedirectFilter? = null, onStatus: ((Int) -> Unit)? = null, onOk: (Reader) -> Unit) {
        if (isFileUrl(url)) {
            val path0 = if (!url.startsWith('/')) Uri.parse(url).path else url
            try { InputStreamReader(FileInputStream(File(path0)), Charsets.UTF_8).use { onOk(it) } } catch (e: IOException) { Log.e(e, null) }
            return
        }
        var stream: IOException? = null
        try {
            val req = buildRequest(url, headers)
            val hostPrev = Uri.parse(url).host
            val resp = getClient(longTimeout).newCall(req).execute()
            onStatus?.invoke(resp.code)
            // Without an onError handler, a non-2xx response still reaches onOk with the error
            // body.
            if (!resp.isSuccessful && onError != null) { val c = resp.code; resp.close(); onError(c, null); return }
            // A response with no body returns silently, with no callback.
            val body = resp.body ?: return
            body.source().inputStream().use { inp ->
                InputStreamReader(inp, UTF8).use { isr ->
                    val hostNow = resp.request.url.host
                    // A redirect to another host may be rejected by the filter
                    if (hostNow != hostPrev) { if (hostPrev != null && checkRedir?.invoke(hostPrev, hostNow) == true) return }
                    // HttpCookie.parse can yield several cookies from one Set-Cookie header; each
                    // goes to the consumer before onOk runs.
                    cookwriter?.let { jw -> resp.headers("Set-Cookie").forEach { raw -> HttpCookie.parse(raw).forEach { jw.invoke(it) } } }
                    onOk(isr)
                }
            }
        } catch (e: IOException) { stream = e }
        // IOExceptions thrown inside onOk land here too and reach onError with a null code.
        // Without an onError handler they are dropped.
        stream?.let { onError?.invoke(null, it) }
    }
    @Throws(IOException::class)
    fun streamResource(url: String, headers: Map<String, String>? = null, fn: (InputStream?) -> Unit): HttpResult {
        if (url.substringBefore("://") == "ftp") {
            val connUrl = URL(UrlNormalizer.normalize(url, false))
            val conn = proxy?.let { connUrl.openConnection(it) } ?: connUrl.openConnection()
            conn.getInputStream().use { inStream -> fn(inStream) }
            return HttpResult(null, 200)
        } else {
            val req = buildRequest(url, headers)
            val resp = getClient(false).newCall(req).execute()
            // Status and headers are captured before the body is streamed to fn.
            val result = HttpResult(resp.headers, resp.code)
            if (resp.isSuccessful) resp.body?.byteStream()?.use(fn) else { resp.close(); fn(null) }
            return result
        }
    }
    @Throws(IOException::class)
    fun fetch(path: String, headers: Map<String, String>?, onStatus: ((Int) -> Unit)?, onOk: (Reader) -> Unit) {
        var err: IOException? = null
        fetchStream(path, headers, false, onError = { code, e -> err = e ?: IOException("Gm HTTP error $path - $code") }, checkRedir = null, onOk = onOk, onStatus = onStatus)
        // err is a captured var, so Kotlin can't smart-cast it and !! is required.
        if (err != null) throw err!!
    }
    @Throws(IOException::class)
    fun fetchReader(path: String, headers: Map<String, String>? = null, onOk: (Reader) -> Unit) { fetch(path, headers, null, onOk) }
    /**
     * Sends HEAD and returns the code with every header value. An IOException from the call gives
     * -1 with an empty map, but a malformed URL throws from buildRequest before the try.
     */
    fun fetchStatus(headers: LinkedHashMap<String, String>, url: String): Pair<Int, Map<String, List<String>>> {
        val req = buildRequest(url, headers) { method("HEAD", null) }
        return try {
            val resp = getClient(false).newCall(req).execute()
            resp.use { it.code to it.headers.toMultimap() }
        } catch (e: IOException) { -1 to emptyMap() }
    }
    private class ReaderCallback(private val onError: ((IOException) -> Unit)?, private val onResult: (BufferedReader) -> Unit) : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: IOException) { onError?.invoke(e) }
        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            // A response with no body is closed without calling onResult. Any status, error pages
            // included, reaches onResult.
            val body = response.body ?: run { response.close(); return }
            BufferedReader(ResponseReader(InputStreamReader(body.byteStream(), UTF8), response)).use(onResult)
        }
    }
    private object Log {
        /**
         * The tag is always "HttpUtils", and the message may be null.
         */
        fun e(e: Throwable, msg: String?) { android.util.Log.e("HttpUtils", msg, e) }
    }
}
