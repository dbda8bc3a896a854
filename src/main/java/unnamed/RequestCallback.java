/*
 * A Function1 whose invoke runs one of three callbacks, chosen by classId. The five value slots
 * hold what that branch needs. Branch 0 stores a picked string into a setting or a cache key, runs
 * the dialog's onShow callback and dismisses the dialog. Branch 1 reacts to a source's integer
 * status: 0 makes the builder the delegate and posts a result task, and any other status posts a
 * chain task, recording a 429 builder once. Other ids cache a fetched track per channel and post a
 * task that applies it to the list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.os.Handler;
import android.util.LruCache;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class RequestCallback implements Function1 {
    public final int classId;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;

    public RequestCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.classId = i;
        this.value1 = obj;
        this.value2 = obj2;
        this.value3 = obj3;
        this.value4 = obj4;
        this.value5 = obj5;
    }

    /**
     * Builds branch 0, storing the action context in value5 and the second dialog config in
     * value4, the same slots invoke reads them from.
     */
    public RequestCallback(Settings2 settings2, CacheKeyInfo cacheKeyInfo, DialogConfig dialogConfig, ActionContext actionContext, DialogConfig dialogConfig2) {
        this.classId = 0;
        this.value1 = settings2;
        this.value2 = cacheKeyInfo;
        this.value3 = dialogConfig;
        this.value5 = actionContext;
        this.value4 = dialogConfig2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Settings2 settings2 = (Settings2) this.value1;
                CacheKeyInfo cacheKeyInfo = (CacheKeyInfo) this.value2;
                DialogConfig dialogConfig = (DialogConfig) this.value3;
                ActionContext actionContext = (ActionContext) this.value5;
                DialogConfig dialogConfig2 = (DialogConfig) this.value4;
                String str = (String) obj;
                // A setting takes precedence over the cache key. When both are null the value is
                // dropped, but the callback and the dismissal still run. dialogConfig is
                // dereferenced below, so it must be non-null.
                if (settings2 != null) {
                    Settings2.Companion.setValue(Settings2.companion, settings2, str);
                    IoScope.submit(settings2.name);
                } else if (cacheKeyInfo != null) {
                    cacheKeyInfo.setValue(str);
                }
                Function1<ActionContext, Unit> function1 = dialogConfig.onShow;
                if (function1 != null) {
                    function1.invoke(actionContext);
                }
                DialogRenderer.dismiss(actionContext, dialogConfig2, dialogConfig);
                return Unit.INSTANCE;
            case 1:
                final FallbackSourceChain fallbackSourceChain = (FallbackSourceChain) this.value1;
                final HelloRequestBuilder helloRequestBuilder = (HelloRequestBuilder) this.value2;
                final TransformState transformState = (TransformState) this.value3;
                final Function22 function22 = (Function22) this.value4;
                final Function1 function12 = (Function1) this.value5;
                // Branch 1 expects an Integer status, and a status of 0 takes the success path.
                int intValue = ((Integer) obj).intValue();
                Logger5 logger5 = Clock.mainHandler;
                SourceLogger.log(2);
                if (intValue == 0) {
                    fallbackSourceChain.delegate = helloRequestBuilder;
                    // The successful builder becomes the chain's delegate, and busy is cleared
                    // before the result task is queued on the main thread.
                    fallbackSourceChain.busy.set(false);
                    SourceLogger.log(2);
                    Logger5 logger52 = Clock.mainHandler;
                    Clock.runOnMain(new ResultTask(helloRequestBuilder, transformState, function22, function12, 4));
                } else {
                    // 429: the source is rate limited, remember it once
                    if (intValue == 429 && fallbackSourceChain.seen.add(helloRequestBuilder)) {
                        // seen.add returns false for a builder already recorded, so each builder
                        // enters pending at most once.
                        SourceLogger.log(2);
                        fallbackSourceChain.pending.add(helloRequestBuilder);
                    }
                    Logger5 logger53 = Clock.mainHandler;
                    // Any non-zero status, 429 or not, hands control back to the chain on the main
                    // thread.
                    Clock.runOnMain(new ChainTask(fallbackSourceChain, transformState, function22, function12, 6));
                }
                return Unit.INSTANCE;
            default:
                Channel2 channel2 = (Channel2) this.value1;
                Holder2 holder2 = (Holder2) this.value2;
                AddItemAction addItemAction = (AddItemAction) this.value3;
                Holder2.TrackCallback trackCallback = (Holder2.TrackCallback) this.value4;
                Holder2.TrackListener trackListener = (Holder2.TrackListener) this.value5;
                MediaTrack2 mediaTrack2 = (MediaTrack2) obj;
                LruCache<String, Pair3<Long, MediaTrack2>> lruCache = Holder2.trackCache;
                String str2 = channel2.name;
                Logger5 mainHandler = Clock.mainHandler;
                long j = Clock.offset;
                // The entry is keyed by channel name and stamped with the current time plus
                // Clock.offset. A later track for the same channel replaces it.
                lruCache.put(str2, new Pair3(Long.valueOf(System.currentTimeMillis() + j), mediaTrack2));
                ListWDesc listWDesc = holder2.list;
                // The delay is fixed at -1, so the branch below always takes the immediate post.
                long j2 = Integer.valueOf(-1).longValue();
                // A weak reference lets the posted task run without keeping the list view alive.
                // It is null when the holder has no list.
                WeakReference reference = listWDesc != null ? new WeakReference<>(listWDesc) : null;
                TrackApplyTask runnable = new TrackApplyTask(reference, addItemAction, trackCallback, mediaTrack2, trackListener, channel2);
                if (j2 <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, j2);
                }
                return Unit.INSTANCE;
        }
    }
}
