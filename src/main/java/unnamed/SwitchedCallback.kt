/*
 * Bundles several callback roles behind an integer kind chosen at construction: ExoPlayer
 * ListenerSet events, both per-listener and iteration-finished, an OkHttp proxy authenticator, a
 * DRM session provider, a bottom-sheet view action and pass-through calls to AppLovinCaseBridge.
 * Each method casts target to the type its role needs. An instance therefore works only for the
 * methods that match how it was built, and a mismatched target throws ClassCastException.
 */
package unnamed

import android.view.View
import com.applovin.impl.AppLovinCaseBridge
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackInfoBridge
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsCollectorBridge
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.bottomsheet.BottomSheetDragHandleViewBridge
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SwitchedCallback(
    val kind: Int,
    val target: Any,
) : ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>, Authenticator, DrmSessionProvider, ViewAction {
    private var player: Player? = null

    /**
     * Kind 0 with an AnalyticsCollector target; only this constructor sets player, which the
     * kind-0 branch of invoke(listener, flags) needs.
     */
    constructor(collector: AnalyticsCollector, player: Player) : this(0, collector) {
        this.player = player
    }

    /**
     * target and value must both be Long; any other type, a null value included, throws on the
     * cast.
     */
    fun combine(value: Any?): Any? = AppLovinCaseBridge.call("com.applovin.impl.y3", "c", target as Long, value as Long)

    fun onResult(flag: Boolean, first: Any?, second: Any?) {
        when (kind) {
            // Kind 9 needs target to be a Runnable; every other kind passes target uncast.
            9 -> AppLovinCaseBridge.call("com.applovin.impl.x4", "c", target as Runnable, flag, first, second)
            else -> AppLovinCaseBridge.call("com.applovin.impl.y1", "l", target, flag, first, second)
        }
    }

    override fun perform(view: View): Boolean =
        // Cycles the sheet between collapsed, expanded and half-expanded; false without a sheet.
        BottomSheetDragHandleViewBridge.expandOrCollapse(target as BottomSheetDragHandleView)

    fun apply(t: Any): Any? =
        when (kind) {
            1 -> AppLovinCaseBridge.call("com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl", "j", target, t)
            else -> AppLovinCaseBridge.call("com.applovin.impl.w7", "f1", target, t)
        }

    /**
     * Re-sends the challenged request with basic Proxy-Authorization built from target, which must
     * be a Pair3 of two Strings. Returns null when those credentials were already sent and rejected.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val credentials = target as Pair3<*, *>
        val credential = Credentials.basic(credentials.first as String, credentials.second as String)
        // Returning null makes OkHttp stop and hand the 407 response back to the caller instead of
        // resending the same rejected credentials.
        if (response.request.header("Proxy-Authorization") == credential) return null
        return response.request.newBuilder()
            .header(
                "Proxy-Authorization",
                credential,
            )
            .build()
    }

    override fun acquireSession(mediaEntry: MediaItem) = target as DrmSessionManager

    /**
     * Kind 0 pairs the flags with the collector's event times, read at dispatch, for an
     * AnalyticsListener; every other kind treats target as the Player and wraps the flags alone.
     */
    override fun invoke(listener: Any, flags: ExoFlags) {
        when (kind) {
            0 -> {
                val collector = target as AnalyticsCollector
                val eventTimes = AnalyticsCollectorBridge.eventTimes(collector)
                (listener as AnalyticsListener).onEvents(player!!, AnalyticsListener.Events(flags, eventTimes))
            }

            else -> {
                val player = target as Player
                (listener as Player.EventListener).onEvents(player, Player.Events(flags))
            }
        }
    }

    /**
     * Kind 3 reports the player's current timeline with reason SOURCE_UPDATE; every other kind
     * reads playback parameters from target through PlaybackInfoBridge.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            3 -> {
                val player = target as Player
                (listener as Player.EventListener).onTimelineChanged(player.currentTimeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE)
            }

            else -> (listener as Player.EventListener).onPlaybackParametersChanged(PlaybackInfoBridge.playbackParameters(target))
        }
    }
}
