package unnamed

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v0
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The kind value selects the branch in invoke and apply; target is cast per method and must match
 * that kind.
 */
class CallbackAdapter(val kind: Int, val target: Any?) : BaseCurve, Transform, Authenticator, CompositeCallback {

    /**
     * Always yields kind 0 with value as target.
     */
    constructor(builder: LifecycleTarget.TargetBuilder, value: Any, extra: Long) : this(0, value)

    override operator fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as LifecycleTarget).onListenerEvent()
            else -> { val holder = target as ItemHolder2; (p1 as App).onErrorChanged(holder.error) }
        }
    }

    override fun onEvent(event: v0.b) {
        v0.a(target as v0, event)
    }

    override fun apply(t: Any): Any? =

        when (kind) {
            1    -> AppLovinNativeAdImpl.h(target as NativeAdSource, t as com.applovin.impl.n5)
            5 -> com.applovin.impl.sdk.ad.b.s(target as com.applovin.impl.sdk.ad.b, t as com.applovin.impl.n5)
            else -> com.applovin.impl.c3.x(target as com.applovin.impl.c3, t as com.applovin.impl.n5)
        }

    /**
     * Adds basic Proxy-Authorization from target, which must be a Pair of two Strings, to the
     * challenged request.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        val credentials = target as Pair<*, *>
        return response.request.newBuilder()
            .header(
                "Proxy-Authorization",
                Credentials.basic(credentials.first as String, credentials.second as String),
            )
            .build()
    }
}
