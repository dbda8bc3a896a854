package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingCopyTransform implements Function1 {
    public final FetchResult info;
    public final MutableLong source;
    public final Counter2 config;
    public final Channel2 context;
    public final ArrayList audioTracks;
    public final ArrayList subtitleTracks;
    public final BitmapUtils listener;
    public final String channelName;
    public final long startTime;

    public RecordingCopyTransform(FetchResult fetchResult, MutableLong timeRef, Counter2 counter2, Channel2 channel2, ArrayList audioTracks, ArrayList subtitleTracks, BitmapUtils bitmapUtils, String channelName, long startTime) {
        this.info = fetchResult;
        this.source = timeRef;
        this.config = counter2;
        this.context = channel2;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.listener = bitmapUtils;
        this.channelName = channelName;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object o) {
        Recording recording = (Recording) o;
        FetchResult info = this.info;
        String uri = info.uri;
        String message = info.message;
        int code = info.code;
        long startByte = info.startByte;
        long endByte = info.endByte;
        long time = this.source.value;
        int count = this.config.value;
        boolean cached = info.cached;
        String etag = info.etag;
        String clearKey;
        if (info.drmInfo != null) {
            clearKey = MediaRequestUtilsKt.extractClearKey(this.context);
        } else {
            clearKey = null;
        }
        List audio = CollectionUtils.toList(this.audioTracks);
        List subtitles = CollectionUtils.toList(this.subtitleTracks);
        return Recording.copy(recording, this.listener, this.channelName, uri, null, null, message, code, startByte,
                endByte, time, count, 0L, this.startTime, audio, 0, 0L, false, subtitles, cached, etag, clearKey,
                -184344577, 0);
    }
}
