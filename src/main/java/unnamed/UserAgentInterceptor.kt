/*
 * Adds a trimmed User-Agent to any request lacking one, leaving caller-set headers alone. The
 * value comes from UserAgentStore under an override, else from HttpUtils' provider, else from
 * buildUserAgent.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        return if (req.header("User-Agent") != null) chain.proceed(req) else {
            val ua = when {
                HttpUtils.userAgentOverride != null -> UserAgentStore.current()
                HttpUtils.userAgentProvider != null -> HttpUtils.userAgentProvider!!.invoke() ?: HttpUtils.buildUserAgent()
                else -> HttpUtils.buildUserAgent()
            }
            chain.proceed(req.newBuilder().header("User-Agent", HttpUtils.trimHeaderValue(ua)).build())
        }
    }
}
