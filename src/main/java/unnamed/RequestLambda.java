/*
 * Sends one of two server requests when invoked and routes the outcome to callback. kind 0 needs a
 * current playlist and sends its id together with first and, if non-null, second; any other kind
 * sends first, second and a formatted cached user id. Both paths build a TransformState and send
 * it through MediaSourceHolder with success and error listeners wrapping a DispatchingCallback
 * tagged with the kind. Both then return Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public final class RequestLambda implements Function0 {
    public final int kind;
    public final String first;
    public final String second;
    public final Function1 callback;

    public RequestLambda(String first, String second, Function1 callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String first = this.first;
                String second = this.second;
                Function1 callback = this.callback;
                ProviderPlaylist playlist = CurrentPlaylist.playlist;
                String playlistId = playlist != null ? playlist.id : null;
                // With no current playlist, nothing is sent and the callback is never invoked.
                if (playlistId == null) {
                    return Unit.INSTANCE;
                }

                // A mutable map is needed here so that the optional second value can be added
                // below.
                Map params = ListUtils.mutableMapOf(new Pair3(TextDecryptor.decrypt(1), playlistId),
                        new Pair3(XorStringTableD.decode(3), first));
                if (second != null) {
                    params.put(ParamStrings.decode(0), second);
                }
                TransformState t = new TransformState(
                        StringDecoder210.decode(1), XorStringPoolAlt.get(0), params, true);

                DispatchingCallback cb = new DispatchingCallback(0, callback);
                MediaSourceHolder.getInstance().sendRequest(t,
                        new RequestSuccessListener(cb, t),
                        new RequestErrorListener(cb, t));
                return Unit.INSTANCE;
            }
            default: {
                String first = this.first;
                String second = this.second;
                Function1 callback = this.callback;
                String hash = IdFormatter.format(AppUtils.getCachedUid());
                TransformState t = new TransformState(StringDecoder210.decode(1), StringTable17.decodeString(1), ListUtils.mapOf(new Pair3(StringTable17.decodeString(1), first),
                        new Pair3(EncodedStrings0.decode(1), second),
                        new Pair3(StringPoolA3.decode(2), hash)), true);
                // Uses tag 1 where the playlist request uses tag 0.
                DispatchingCallback cb = new DispatchingCallback(1, callback);
                MediaSourceHolder.getInstance().sendRequest(t,
                        new RequestSuccessListener(cb, t),
                        new RequestErrorListener(cb, t));
                return Unit.INSTANCE;
            }
        }
    }
}
