/*
 * Mutable holder of the device, listener and extras, which the CastSession constructor copies by
 * reference.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

public final class CastSessionBuilder {
    public CastDevice device;
    public com.google.android.gms.cast.Cast.Listener callbacks;
    public Bundle extras;
}
