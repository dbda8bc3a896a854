/*
 * Runs one of several deferred callbacks chosen by kind, with target, value and extra cast to the
 * types that case expects: a renderer input format change, a DRM session manager error, an RTSP
 * transport-ready notice, a one-time overlay setup on a portrait panel, or calls into AppLovin SDK
 * internals through AppLovinCaseBridge. The fields are set at construction and read only in run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.VodPortraitPanel;

public final class DispatchTask4 implements Runnable {
	/**
	 * Selects the branch in run; any value outside 0 to 7 falls to the default branch, which
	 * expects a Map as extra.
	 */
	public final int kind;
	public final Object target;
	public final Object value;
	public final Object extra;

	/**
	 * The kind is the last argument although it is the first field; obj becomes target, obj2 value
	 * and obj3 extra.
	 */
	public DispatchTask4(Object obj, Object obj2, Object obj3, int i) {
		this.kind = i;
		this.target = obj;
		this.value = obj2;
		this.extra = obj3;
	}

	@Override
	public final void run() {
		int i = this.kind;
		Object target = this.target;
		Object value = this.value;
		Object extra_param = this.extra;

		// Each branch casts the three objects itself, so a wrong combination fails with
		// ClassCastException only when run executes, not when the object is built.
		switch (i) {
			case 0:
				RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) target;
				Format format = (Format) value;
				DecoderReuseResult decoderReuseResult = (DecoderReuseResult) extra_param;
				RendererListener rendererListener = dispatcher.listener;
				int defaultValue = Defaults.defaultValue;
				rendererListener.onInputFormatChanged(format, decoderReuseResult);
				break;
			case 1:
				DrmSessionEventListener.EventDispatcher eventParams = (DrmSessionEventListener.EventDispatcher) target;
				DrmSessionEventListener drmListener = (DrmSessionEventListener) value;
				Exception exc = (Exception) extra_param;

				// The event dispatcher supplies the window index and media period id that locate
				// the error for the listener.
				drmListener.onDrmSessionManagerError(eventParams.windowIndex, eventParams.mediaPeriodId, exc);
				break;
			case 2:
				MaxAdViewImpl maxAdViewImpl = (MaxAdViewImpl) target;
				CastSourceFactory source = (CastSourceFactory) value;
				// This branch and branches 5, 6, 7 and default name the AppLovin class and method
				// as strings, so those targets stay typed as Object here.
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxAdViewImpl", "m", maxAdViewImpl, source, extra_param);
				break;
			case 3:
				// The RTP loadable's transport is ready: its listener (the library's RTSP media period)
				// keeps the transport, registers an interleaved data channel and sets up the tracks.
				com.google.android.exoplayer2.source.rtsp.RtspClientBridge.onTransportReady(target, (String) value, extra_param);
				break;
			case 4:
				VodPortraitPanel portraitPanel = (VodPortraitPanel) target;
				FrameLayout container = (FrameLayout) value;
				View topLayer = (View) extra_param;
				Activity context = portraitPanel.activity;

				// The overlay is built at most once per panel and never for an activity that is
				// finishing or destroyed, so a late run does not attach views to a dead window.
				if (!context.isFinishing() && !context.isDestroyed() && portraitPanel.overlayHelper == null) {
					portraitPanel.overlayHelper = new ItemController(context, container, new studio.daldefen.ottnavigator.PlaybackActions(portraitPanel), topLayer);
				}
				break;
			case 5:
				Object mediationHandler = target;
				MaxAdapterResponseParameters params = (MaxAdapterResponseParameters) value;
				Activity activity = (Activity) extra_param;
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "m", mediationHandler, params, activity);
				break;
			case 6:
				Object adHelper = target;
				View view = (View) value;
				List nativeAds = (List) extra_param;

				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.k4", "f", adHelper, view, nativeAds);
				break;
			case 7:
				Object postbackHelper = target;
				Object request = value;
				AppLovinPostbackListener appLovinPostbackListener = (AppLovinPostbackListener) extra_param;

				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.s8", "a", postbackHelper, request, appLovinPostbackListener);
				break;
			default:
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "k", target, value, (Map) extra_param);
		}
	}
}
