/*
 * Sends requests through MediaSourceHolder's shared instance, wrapping the handler and the
 * callback in dispatcher objects. sendReport packs a report record into a binary buffer, then
 * compresses and encodes it. It posts the result as one form parameter through sendDefault.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Collections;
import java.util.Map;

import studio.daldefen.ottnavigator.App;

public final class RequestSender {
    public static void send(TransformState request, Function22 handler, Function1 callback) {
        MediaSourceHolder.getInstance().sendRequest(request, new CallbackDispatcher2(4, handler), new JsonResponseHandler(0, callback));
    }

    public static void sendDefault(TransformState request, Function1 callback, int flags) {
        // Bit 4 of flags drops the callback. For example, flags 6 passes null, while sendReport's
        // 2 keeps it. The handler is always null here.
        send(request, null, (flags & 4) != 0 ? null : callback);
    }

    public final void sendReport(String action, Map<String, String> params, Function1<? super Map<String, String>, Unit> callback) {
        try {
            ReportStrings.decode(0);
            BufferWriter2 writer = Buffers.create();
            String encoded;
            try {
                // Unix seconds, after adding Clock.offset milliseconds to the current time.
                writer.writeInt((int) ((System.currentTimeMillis() + Clock.offset) / 1000L));
                // Fields are written in a fixed order, and any change to that order changes the
                // encoded record.
                writer.writeString(action);
                writer.writeString(AppUtils.getCachedUid());
                App appContext = App.appContext;
                writer.writeString((appContext == null ? null : appContext).getClientId());
                App appContext2 = App.appContext;
                writer.writeString((appContext2 == null ? null : appContext2).appName());
                App appContext3 = App.appContext;
                (appContext3 == null ? null : appContext3).getClass();
                writer.writeInt(26110708);
                App appContext4 = App.appContext;
                writer.writeFormatByte((appContext4 == null ? null : appContext4).isActivated() ? (byte) -61 : (byte) -62);
                App appContext5 = App.appContext;
                AuthToken authToken = (appContext5 == null ? null : appContext5).authToken;
                // A missing auth token writes 0, and a present code is cut to one byte.
                writer.writeByte(authToken != null ? (byte) authToken.getCode() : (byte) 0);
                // The entry count precedes the pairs, which follow the map's iteration order, key
                // before value.
                writer.writeMapSize(params.size());
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    writer.writeString(key);
                    writer.writeString(value);
                }
                // Encoding happens while the buffer is still open. The writer is closed afterwards
                // on success, or through Closeables.l with the error.
                encoded = CompressedPayloadEncoder.compressAndEncode(writer.toByteArray());
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.l(writer, e);
                }
            }
            writer.close();
            String s3 = StringPool7.decode(0);
            // The encoded record is the only parameter, held in an immutable singleton map.
            Map map = Collections.singletonMap(StringTableTwo.lookup(4), encoded);
            // LambdaDispatcher2 receives the caller's callback and this sender, and it handles the
            // response.
            sendDefault(new TransformState(null, s3, map, false), new LambdaDispatcher2(callback, this, 9), 2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
