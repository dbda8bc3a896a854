/*
 * Holds Cast API options built from a CastSessionBuilder. The device, listener and extras come
 * from the builder, and a fresh random UUID becomes the session id. Equality compares the device,
 * the contents of extras and the session id, but not the listener.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

public final class CastSession implements com.google.android.gms.common.api.Api.ApiOptions.HasOptions {
    public final CastDevice castDevice;
    public final com.google.android.gms.cast.Cast.Listener callbacks;
    public final Bundle extras;
    public final String sessionId;

    public CastSession(CastSessionBuilder builder) {
        castDevice = builder.device;
        callbacks = builder.callbacks;
        extras = builder.extras;
        // A new UUID is drawn on each construction, so two instances built from the same builder
        // still compare unequal.
        sessionId = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof CastSession) {
            CastSession session = (CastSession) obj;
            if (!Equality.equal(castDevice, session.castDevice)) return false;
            else if (extras.size() == session.extras.size()) {
                BaseBundle bundle = extras;
                Set<String> keys = bundle.keySet();
                BaseBundle vault = session.extras;
                if (keys.containsAll(vault.keySet())) {
                    for (String key : keys) {
                        if (Equality.equal(bundle.get(key), vault.get(key))) continue;
                        return false;
                    }
                    if (Equality.equal(sessionId, session.sessionId)) return true; else return false;
                } else return false;
            } else return false;
        } else return false;
    }

    @Override
    public final int hashCode() {
        // The third slot is the constant 0. The extras contribute through Bundle's own hashCode,
        // not through the per-key values that equals compares.
        Object[] objArr = new Object[4];
        objArr[0] = castDevice;
        objArr[1] = extras;
        objArr[2] = 0;
        objArr[3] = sessionId;
        return Arrays.hashCode(objArr);
    }
}
