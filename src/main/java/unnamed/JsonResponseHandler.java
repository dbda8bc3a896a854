/*
 * Adapts a one-argument callback in three modes chosen by swReserved: 0 parses JSON text into a
 * StatusMessage for the callback, 1 forwards the argument and returns it, and any other value
 * forwards it as a String and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonResponseHandler implements Function1 {
    public final int swReserved;
    public final Function1 callback;

    public JsonResponseHandler(int swReserved, Function1 callback) {
        this.swReserved = swReserved;
        this.callback = callback;
    }

    @Override public final Object invoke(final Object o) {
        try {
            int swReserved = this.swReserved;
            Function1 callback = this.callback;
            if (swReserved != 0) {
                if (swReserved != 1) {
                    ((Function1) callback).invoke((String) o);
                    return Unit.INSTANCE;
                } else {
                    callback.invoke(o);
                    return o;
                }
            } else {
                String text = (String) o;
                // With no callback the text is not parsed at all.
                if (callback != null) {
                    boolean success;
                    String msg;
                    String normalized = StringUtils2.normalize(text);
                    JSONObject json = new JSONObject(
                            normalized == null ? EncodedStrings.decodeString(3) : normalized);
                    // optBoolean gives false and optString an empty string when the key is
                    // missing.
                    success = json.optBoolean(XorStringTableD.decode(2));
                    msg = json.optString(
                            StringPoolC3.getString(2));
                    callback.invoke(new StatusMessage(success, msg));
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable unchanged, checked or not, so a JSONException leaves invoke without
     * wrapping; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
