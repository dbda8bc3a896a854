/*
 * DataFetcher backed by OkHttp. It builds a request with trimmed headers and an optional Range,
 * and ties the cancel handle to the call. It then runs the call synchronously and returns the
 * status, content type, body stream, final URL after redirects and length. Closing the stream is
 * left to the caller.
 */
package unnamed

import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpDataFetcher(
    private val client: OkHttpClient
) : DataFetcher {

    override fun open(
        url: String,
        headers: HashMap<String, String>,
        offset: Long,
        cancelableRef: CancelHandle?,
        length: Long
    ): DataFetcher.Result {
        val builder = Request.Builder().url(url)

        for ((key, value) in headers) {
            // header() replaces any earlier value under the same name.
            builder.header(key, HttpUtils.trimHeaderValue(value))
        }

        // Offset 0 with length -1 sends no Range; offset 500 with length -1 sends "bytes=500-";
        // otherwise the last byte, offset + length - 1, is written after the dash.
        if ((offset > 0L) || (length >= 0L)) {
            // Offset 500 with length 100 gives "bytes=500-599".
            val range = "bytes=$offset-" + if (length >= 0L) (offset + length - 1L) else ""
            builder.header("Range", range)
        }

        val request = builder.build()
        val call = client.newCall(request)

        if (cancelableRef != null) {
            val cancelable = { call.cancel() }
            cancelableRef.onCancel = cancelable

            // If cancelled before the hook was set, the call is cancelled right away, so execute
            // fails.
            if (cancelableRef.isCancelled) {
                cancelable()
            }
        }

        val response = call.execute()
        val body = response.body
        val stream: InputStream? = body?.byteStream()
        val headerValue: String? = response.header("Content-Type")
        val codeResponse = response.code
        val currentUrl = response.request.url.toString()
        // -1 when there is no body or its length is unknown.
        val totalBytes = body?.contentLength() ?: -1L

        return DataFetcher.Result(codeResponse, headerValue, stream, currentUrl, totalBytes)
    }
}
