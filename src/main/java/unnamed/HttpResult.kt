/*
 * Holds the status code and optional response headers of a finished request, as streamResource
 * returns them.
 */
package unnamed

import okhttp3.Headers

class HttpResult(
    @JvmField val headers: Headers?,
    @JvmField val statusCode: Int
)
