package unnamed

import android.util.SparseArray
import android.view.View
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Each interface method casts target to a different type, so it must match the kind the instance
 * was built with. A mismatch throws ClassCastException.
 */
class SwitchedCallback(
    val kind: Int,
    val target: Any,
) : LongCombiner, Transform, FlagsEventCallback, BaseCurve, Authenticator, DrmSessionProvider, ResultCallback, ViewAction {
    /**
     * Always produces kind 0 with the collector as target.
     */
    constructor(collector: EventCollector, player: PlaybackController) : this(0, collector)

    /**
     * Both target and value must be Long.
     */
    override fun combine(value: Any?): Any? = com.applovin.impl.y3.c(target as Long, value as Long)

    override fun onResult(flag: Boolean, first: Any?, second: Any?) {
        when (kind) {
            9 -> com.applovin.impl.x4.c(target as Runnable, flag, first, second)
            else -> com.applovin.impl.y1.l(target as com.applovin.impl.y1, flag, first as Void?, second as Void?)
        }
    }

    override fun perform(view: View): Boolean {
        val handle = target as BottomSheetDragHandleView
        val behavior = handle.e
        // Returns false without acting when the handle has no behavior attached.
        if (behavior != null) {
            val skipHalfExpanded = behavior.b
            val state = behavior.s
            // Cycles the sheet between collapsed (4), expanded (3) and half-expanded (6).
            val next = when (state) {
                4 -> if (skipHalfExpanded) 3 else 6
                3 -> if (skipHalfExpanded) 4 else 6
                else -> if (!handle.f) 4 else 3
            }
            behavior.s(next)
            return true
        }
        return false
    }

    override fun apply(t: Any): Any? =
        when (kind) {
            1 -> AppLovinNativeAdImpl.j(target as AppLovinNativeAdImpl, t as com.applovin.impl.n5)
            else -> com.applovin.impl.w7.f1(target as com.applovin.impl.w7, t as com.applovin.impl.n5)
        }

    /**
     * Re-sends the challenged request with basic Proxy-Authorization built from target, which must
     * be a Pair of two Strings.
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

    override fun sessionManagerFor(item: PlaybackItem) = target as com.google.android.exoplayer2.drm.e

    override fun onFlagsEvent(listener: Any?, flags: Flags) {
        when (kind) {
            0 -> {
                val collector = target as EventCollector
                val lifecycleTarget = listener as LifecycleTarget
                val eventTargets = collector.eventTargets
                val bits = flags.bits
                // Sized to the number of flags so append never grows the array.
                val array = SparseArray<LifecycleTarget.TargetBuilder>(bits.size())
                for (i in 0 until bits.size()) {
                    val key = flags.get(i)
                    // Throws IllegalStateException if a flag has no registered target builder.
                    val tb = checkNotNull(eventTargets[key])
                    array.append(key, tb)
                }
                lifecycleTarget.onEventsFlushed()
            }

            else -> {
                val player = target as PlaybackController
                (listener as App).onEvents(player, PlayerContract.CommandSet(flags))
            }
        }
    }

    override operator fun invoke(p1: Any) {
        when (kind) {
            3 -> {
                val player: PlaybackController = target as PlaybackControllerImpl
                (p1 as App).onTimelineChanged(player.currentTimeline(), 1)
            }

            else -> {
                val d = target as ItemHolder2
                (p1 as App).onParametersChanged(d.parameters)
            }
        }
    }
}
