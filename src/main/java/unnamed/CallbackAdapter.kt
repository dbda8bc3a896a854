/*
 * Routes one integer kind to one of several callback roles: a ListenerSet event that reports
 * either a rendered first frame or a player error, pass-through calls to AppLovinCaseBridge, and
 * an OkHttp proxy authenticator that reads its credentials from target.
 */
package unnamed

import com.applovin.impl.AppLovinCaseBridge
import com.google.android.exoplayer2.PlaybackInfoBridge
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class CallbackAdapter(val kind: Int, val target: Any?) : ListenerSet.Event<Any>, Authenticator {
    private var eventTime: AnalyticsListener.EventTime? = null
    private var renderTimeMs = 0L

    /**
     * Only this constructor sets eventTime and renderTimeMs, and it fixes kind at 0, so the
     * first-frame branch of invoke needs an instance built here; with the primary constructor,
     * eventTime stays null and that branch throws.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Any, extra: Long) : this(0, value) {
        this.eventTime = eventTime
        this.renderTimeMs = extra
    }

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as AnalyticsListener).onRenderedFirstFrame(eventTime!!, target!!, renderTimeMs)
            else -> (p1 as Player.EventListener).onPlayerError(PlaybackInfoBridge.playbackError(target!!)!!)
        }
    }

    fun onEvent(event: Any) {
        AppLovinCaseBridge.call("com.applovin.impl.v0", "a", target, event)
    }

    /**
     * Kinds 1 and 5 have their own branches and every other kind, 0 included, takes the last one;
     * t and the bridge result pass through unchanged.
     */
    fun apply(t: Any): Any? =

        when (kind) {
            1    -> AppLovinCaseBridge.call("com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl", "h", target, t)
            5 -> AppLovinCaseBridge.call("com.applovin.impl.sdk.ad.b", "s", target, t)
            else -> AppLovinCaseBridge.call("com.applovin.impl.c3", "x", target, t)
        }

    /**
     * Adds basic Proxy-Authorization from target, which must be a Pair3 of two Strings, to the
     * challenged request.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        val credentials = target as Pair3<*, *>
        return response.request.newBuilder()
            .header(
                "Proxy-Authorization",
                Credentials.basic(credentials.first as String, credentials.second as String),
            )
            .build()
    }
}
