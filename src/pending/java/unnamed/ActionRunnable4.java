package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl$b;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk.SdkInitializationListener;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$a;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$b;
import com.google.android.exoplayer2.source.rtsp.d$a;
import com.google.android.exoplayer2.source.rtsp.d$b;
import com.google.android.exoplayer2.source.rtsp.d$c;
import com.google.android.exoplayer2.source.rtsp.f$a;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runs one action chosen by taskId; target and argument are cast to the types each case expects.
 */
public final class ActionRunnable4 implements Runnable {
    public final Object argument;
    public final int taskId;
    public final Object target;

    public ActionRunnable4(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    private final void notifyWebView() {
        com.applovin.impl.k4.c((com.applovin.impl.k4) this.target, (WebView) this.argument);
    }

    private final void notifyInitListener() {
        com.applovin.impl.sdk.l.b((com.applovin.impl.sdk.l) this.target, (SdkInitializationListener) this.argument);
    }

    private final void notifyMaxError() {
        com.applovin.impl.l6.e((com.applovin.impl.l6) this.target, (MaxErrorImpl) this.argument);
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        boolean z = true;
        long j = -9223372036854775807L;
        switch (i) {
            case 0: {
                CompositeCallback this$0 = (CompositeCallback) this.target;
                Runnable $this_simpleBlockingCallback = (Runnable) this.argument;
                try {
                    $this_simpleBlockingCallback.run();
                    return;
                } finally {
                    // onComplete runs even when the wrapped runnable throws.
                    this$0.onComplete();
                }
            }
            case 1: {
                CrashReportHolder this$02 = (CrashReportHolder) this.target;
                CrashReport $report = (CrashReport) this.argument;
                CrashReportUploader crashReportUploader = this$02.uploader;
                CrashReportUploader.uploadAll(Collections.singletonList($report));
                return;
            }
            case 2: {
                PlaylistUpdater this$03 = (PlaylistUpdater) this.target;
                PendingUpdate pendingMediaSourceInfo = (PendingUpdate) this.argument;
                // Partial updates only accumulate seek and position data; the update is applied
                // once pendingUpdates drops to zero.
                int i3 = this$03.pendingUpdates -= pendingMediaSourceInfo.count;
                if (pendingMediaSourceInfo.hasWindowIndex) {
                    this$03.pendingWindowIndex = pendingMediaSourceInfo.windowIndex;
                    this$03.hasPendingSeek = true;
                }
                if (pendingMediaSourceInfo.hasPosition) {
                    this$03.pendingPosition = pendingMediaSourceInfo.position;
                }
                if (i3 == 0) {
                    MediaTimeline oldTimeline = this$03.playbackInfo.timeline;
                    ItemHolder info = pendingMediaSourceInfo.info;
                    MediaTimeline newTimeline = info.timeline;
                    // A timeline that becomes empty resets the window index to -1 and the position
                    // to 0.
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                        this$03.currentWindowIndex = -1;
                        this$03.currentPositionUs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((IndexedEntries) newTimeline).children);
                        // Child timelines map one-to-one onto children by index; a count mismatch
                        // fails the check.
                        Checks.check(timelines.size() == this$03.children.size());
                        for (int i4 = 0; i4 < timelines.size(); i4++) {
                            ((PlaylistUpdater.ChildEntry) this$03.children.get(i4)).timeline = (MediaTimeline) timelines.get(i4);
                        }
                    }
                    if (this$03.hasPendingSeek) {
                        // A discontinuity is reported unless the period and position are both
                        // unchanged.
                        if (pendingMediaSourceInfo.info.periodId.equals(this$03.playbackInfo.periodId) && pendingMediaSourceInfo.info.positionUs == this$03.playbackInfo.playbackPositionUs) {
                            z = false;
                        }
                        if (z) {
                            if (!newTimeline.isEmpty() && !pendingMediaSourceInfo.info.periodId.isAd()) {
                                ItemHolder updatedInfo = pendingMediaSourceInfo.info;
                                MediaKind mediaKind = updatedInfo.periodId;
                                long j3 = updatedInfo.positionUs;
                                Object periodUid = mediaKind.periodUid;
                                MediaTimeline.Period period = this$03.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                // The window position is the period position plus the period's
                                // offset in the window: 5,000,000 µs into a period that starts at
                                // 2,000,000 µs gives 7,000,000 µs.
                                j = j3 + period.positionInWindowUs;
                            } else {
                                // Ads and empty timelines use the raw position unchanged.
                                j = pendingMediaSourceInfo.info.positionUs;
                            }
                        }
                    } else {
                        // With no pending seek, the position is left as the unset sentinel and no
                        // discontinuity is reported.
                        j = -9223372036854775807L;
                        z = false;
                    }
                    this$03.hasPendingSeek = false;
                    this$03.notifyUpdate(pendingMediaSourceInfo.info, 1, this$03.pendingPosition, false, z, this$03.pendingWindowIndex, j, -1);
                }
                return;
            }
            case 3: {
                ImageView imageView = (ImageView) this.target;
                ImageViewUtils.e((Uri) this.argument, imageView);
                return;
            }
            case 4:
                MaxFullscreenAdImpl.s((MaxFullscreenAdImpl) this.target, (String) this.argument);
                return;
            case 5:
                MediationServiceImpl$b.a((MediationServiceImpl$b) this.target, (MaxAd) this.argument);
                return;
            case 6: {
                d$b this$04 = (d$b) this.target;
                FrozenList message = (FrozenList) this.argument;
                com.google.android.exoplayer2.source.rtsp.d this$1 = this$04.this$0;
                WireBuffer parseRtspResponse;
                int intValue;
                com.google.android.exoplayer2.source.rtsp.e eVar;
                int parseInt;
                // The CSeq header ties a response to its request; a missing or non-numeric value
                // drops the message with a warning.
                try {
                    parseRtspResponse = com.google.android.exoplayer2.source.rtsp.h.b(message);
                    intValue = parseRtspResponse.first;
                    eVar = (com.google.android.exoplayer2.source.rtsp.e) parseRtspResponse.second;
                    String b = eVar.b("CSeq");
                    b.getClass();
                    parseInt = Integer.parseInt(b);
                } catch (RuntimeException e8) {
                    CodeValidator.logW("RtspClient", "RTSP message ignored: " + e8);
                    return;
                }
                SparseArray<PendingRtspRequest> sparseArray = this$1.h_2;
                d$c cVar = this$1.i;
                f$a aVar = this$1.b;
                PendingRtspRequest it = sparseArray.get(parseInt);
                // A response with no pending request is ignored; removing the entry also makes a
                // repeated response a no-op.
                if (it != null) {
                    this$1.h_2.remove(parseInt);
                    int i5 = it.method;
                    try {
                        if (intValue == 200) {
                            // These method codes need no handling on success.
                            switch (i5) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2: {
                                    SdpDescription description = SdpParser.parse((String) parseRtspResponse.third);
                                    TimeRange timing = TimeRange.EMPTY;
                                    String range = description.attributes.get("range");
                                    // Without a range attribute the timing stays EMPTY; a
                                    // malformed range aborts with an SDP error.
                                    if (range != null) {
                                        try {
                                            timing = TimeRange.parse(range);
                                        } catch (RtspParseException e4) {
                                            aVar.d("SDP format error.", e4);
                                            return;
                                        }
                                    }
                                    FrozenArrayList b2 = com.google.android.exoplayer2.source.rtsp.d.b(description, this$1.d_2);
                                    if (b2.isEmpty()) {
                                        aVar.d("No playable track.", null);
                                        return;
                                    }
                                    aVar.g(timing, b2);
                                    this$1.n = true;
                                    return;
                                }
                                case 4: {
                                    FrozenList g = FrozenList.copyOf(com.google.android.exoplayer2.source.rtsp.h.a(eVar.b("Public")));
                                    if (this$1.l != null) {
                                        return;
                                    } else if (!g.isEmpty() && !g.contains(2)) {
                                        aVar.d("DESCRIBE not supported.", null);
                                        return;
                                    } else {
                                        cVar.c(cVar.a(2, this$1.k, MapFactory.method, this$1.d_2));
                                        return;
                                    }
                                }
                                case 5: {
                                    long j4 = this$1.p;
                                    // A stored position triggers a seek only when one was set.
                                    if (j4 != -9223372036854775807L) {
                                        this$1.f(TimeUtils.msToUs(j4));
                                    }
                                    return;
                                }
                                case 6: {
                                    String b3 = eVar.b("Range");
                                    TimeRange e3 = b3 == null ? TimeRange.EMPTY : TimeRange.parse(b3);
                                    FrozenArrayList f;
                                    try {
                                        String b4 = eVar.b("RTP-Info");
                                        // A missing or malformed RTP-Info header yields an empty
                                        // list, so playback still proceeds.
                                        if (b4 == null) {
                                            FrozenList.Cursor emptyCursor = FrozenList.EMPTY_CURSOR;
                                            f = FrozenArrayList.EMPTY;
                                        } else {
                                            f = RtpInfo.parseRtpInfo(this$1.d_2, b4);
                                        }
                                    } catch (RtspParseException e4) {
                                        FrozenList.Cursor emptyCursor = FrozenList.EMPTY_CURSOR;
                                        f = FrozenArrayList.EMPTY;
                                    }
                                    FrozenList immutableList = FrozenList.copyOf(f);
                                    if (this$1.l == null) {
                                        d$a aVar2 = new d$a(this$1);
                                        this$1.l = aVar2;
                                        // The c flag makes sure the 30 s delayed task is posted
                                        // only once for this object.
                                        if (!aVar2.c) {
                                            aVar2.c = true;
                                            aVar2.b.postDelayed(aVar2, 30000L);
                                        }
                                    }
                                    this$1.c.c(TimeUtils.fromUs(e3.start), immutableList);
                                    // The stored position is consumed here and reset to unset.
                                    this$1.p = -9223372036854775807L;
                                    return;
                                }
                                case 10: {
                                    String sessionId = eVar.b("Session");
                                    String transport = eVar.b("Transport");
                                    // Both headers are required; a missing one is reported as a
                                    // parse failure below.
                                    if (sessionId == null || transport == null) {
                                        throw RtspParseException.create(null, "Missing mandatory session or transport header");
                                    }
                                    this$1.k = com.google.android.exoplayer2.source.rtsp.h.c(sessionId).a;
                                    this$1.c();
                                    return;
                                }
                                default:
                                    throw new IllegalStateException();
                            }
                        } else if (intValue == 401) {
                            // Retries once with credentials: o blocks a second attempt, so a
                            // repeated 401, or a 401 with no credentials, fails.
                            if (this$1.e != null && !this$1.o) {
                                FrozenList authHeaders = eVar.a.c(com.google.android.exoplayer2.source.rtsp.e.a("WWW-Authenticate"));
                                if (authHeaders.isEmpty()) {
                                    throw RtspParseException.create(null, "Missing WWW-Authenticate header in a 401 response.");
                                }
                                // Stop at the first challenge whose scheme is 2, else keep the last one
                                for (int i6 = 0; i6 < authHeaders.size()
                                        && (this$1.m = com.google.android.exoplayer2.source.rtsp.h.e((String) authHeaders.get(i6))).a != 2; i6++) {
                                }
                                cVar.b();
                                this$1.o = true;
                                return;
                            }
                            com.google.android.exoplayer2.source.rtsp.d.a(this$1, new RtspMediaSource$a(com.google.android.exoplayer2.source.rtsp.h.h(i5) + ' ' + intValue));
                            return;
                        } else if (intValue != 461) {
                            // Only 301 and 302 are followed; any other status fails with the
                            // method and the status code.
                            if (intValue != 301 && intValue != 302) {
                                com.google.android.exoplayer2.source.rtsp.d.a(this$1, new RtspMediaSource$a(com.google.android.exoplayer2.source.rtsp.h.h(i5) + ' ' + intValue));
                                return;
                            }
                            String it2 = eVar.b("Location");
                            if (it2 != null) {
                                Uri parse = Uri.parse(it2);
                                // The redirect replaces both the URI and the credentials before
                                // the request is sent again with code 2.
                                this$1.d_2 = com.google.android.exoplayer2.source.rtsp.h.f(parse);
                                this$1.e = com.google.android.exoplayer2.source.rtsp.h.d(parse);
                                cVar.c(cVar.a(2, this$1.k, MapFactory.method, this$1.d_2));
                                return;
                            }
                            aVar.d("Redirection without new location.", null);
                            return;
                        } else {
                            // 461 is RTSP "Unsupported Transport"; a method-10 request whose
                            // Transport lacked "TCP" fails with the $b type, and anything else
                            // fails with $a.
                            String it3 = com.google.android.exoplayer2.source.rtsp.h.h(i5) + ' ' + intValue;
                            String b5 = it.headers.b("Transport");
                            b5.getClass();
                            com.google.android.exoplayer2.source.rtsp.d.a(this$1, (i5 != 10 || b5.contains("TCP")) ? new RtspMediaSource$a(it3) : new RtspMediaSource$b(it3));
                            return;
                        }
                    } catch (RtspParseException e6) {
                        // Parse, argument and state errors all become playback failures instead of
                        // propagating.
                        com.google.android.exoplayer2.source.rtsp.d.a(this$1, new RtspMediaSource$a(e6));
                        return;
                    } catch (IllegalArgumentException e7) {
                        com.google.android.exoplayer2.source.rtsp.d.a(this$1, new RtspMediaSource$a(e7));
                        return;
                    } catch (IllegalStateException e9) {
                        com.google.android.exoplayer2.source.rtsp.d.a(this$1, new RtspMediaSource$a(e9));
                        return;
                    }
                }
                return;
            }
            case 7: {
                // The video decoder of this name was released.
                ((VideoRendererEventListener.EventDispatcher) this.target).decoderReleased((String) this.argument);
                return;
            }
            case 8:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
            case 9:
                com.applovin.impl.mediation.h.d((com.applovin.impl.mediation.h) this.target, (Activity) this.argument);
                return;
            case 10:
                notifyWebView();
                return;
            case 11:
                notifyInitListener();
                return;
            case 12:
                notifyMaxError();
                return;
            default:
                com.applovin.impl.x2.i((AppLovinBidTokenCollectionListener) this.target, (String) this.argument);
                return;
        }
    }
}
