package unnamed;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.zzar;

import java.util.HashMap;
import java.util.Map;

/**
 * The cast client whose message handlers NamespaceDispatch looks up. The client itself is lost in
 * this copy; written from NamespaceDispatch only: the handlers per namespace (locked on the map
 * while read or changed) and the shared logger. The device status fields are those the device
 * status update (DispatchRunnable13) compares and keeps, with the listener it tells of changes.
 */
public final class CastSession2 {
    public static final CastSessionLogger logger = new CastSessionLogger("CastSession");

    public final Map<String, NamespaceMessageHandler> handlers = new HashMap<>();

    public static final TagLogger LOGGER = new TagLogger("CastClient");

    public ApplicationMetadata applicationMetadata;

    public Cast.Listener forwarder;

    public double volume;

    public boolean muted;

    /** Until the first device status update, every change callback fires once anyway. */
    public boolean firstDeviceStatusUpdate = true;

    public int activeInput = -1;

    public int standbyState = -1;

    public zzar inputState;
}
