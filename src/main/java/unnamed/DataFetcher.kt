package unnamed

import java.io.InputStream

/**
 * Opens a URL from a byte offset with the given headers; the caller owns the returned stream.
 */
interface DataFetcher {
    fun open(url: String, headers: HashMap<String, String>, offset: Long, cancelableRef: CancelHandle?, length: Long): Result

    /**
     * The status code, Content-Type, body stream, the URL reached after redirects and the body
     * length (-1 when unknown).
     */
    class Result(
        @JvmField val code: Int,
        @JvmField val contentType: String?,
        @JvmField val stream: InputStream?,
        @JvmField val url: String,
        @JvmField val length: Long
    )
}
