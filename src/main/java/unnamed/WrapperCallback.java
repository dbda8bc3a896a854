package unnamed;

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapperBridge;

/** TrackPeriod's side of its stream wrappers: a prepared wrapper counts down the period's preparation. */
public interface WrapperCallback extends HlsSampleStreamWrapperBridge.Callback {
    void maybeFinishPrepare();

    @Override
    default void onPrepared() {
        maybeFinishPrepare();
    }
}
