/*
 * One Runnable for several three-argument tasks chosen by kind; kinds 0, 2 and 3 and the default
 * forward all three objects by class and method name to AppLovinCaseBridge.call. Kind 1 finds a
 * display name for an IP address string and stores it in a map that other threads may share. It
 * tries a NetBIOS lookup through the jcifs context, then a reverse DNS name, and falls back to the
 * address itself, so each run of that case writes exactly one entry.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import jcifs.NameServiceClient;
import jcifs.NetbiosAddress;
import jcifs.context.BaseContext;

public final class TaskRunnable6 implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskRunnable6(Object param1, Object param2, Object param3, int kind) {
        this.kind = kind;
        first = param1;
        second = param2;
        third = param3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl$b", "a", first, second, third);
                return;
            case 1: {
                BaseContext baseContext = (BaseContext) first;
                String address = (String) second;
                Map map = (LinkedHashMap) third;

                // Stays null until a lookup succeeds; each later step runs only while it is still
                // null.
                String hostName = null;
                if (baseContext != null) {
                    // Any NetBIOS exception is swallowed below, so the DNS fallback still runs.
                    try {
                        NameServiceClient nameServiceClient = baseContext.getNameServiceClient();
                        NetbiosAddress[] nbtAllByAddress;
                        // A missing context, name client or answer skips NetBIOS and leaves the
                        // DNS fallback to decide.
                        if (nameServiceClient != null && (nbtAllByAddress = nameServiceClient.getNbtAllByAddress(address)) != null) {
                            int length = nbtAllByAddress.length;
                            int i = 0;
                            NetbiosAddress match;
                            while (true) {
                                // Reaching the end without a match sets match to null, so a list
                                // of only group names, or only other name types, yields no name.
                                if (i >= length) {
                                    match = null;
                                    break;
                                }
                                match = nbtAllByAddress[i];
                                // first non-group name of type 0x20 or 0x00
                                if (!match.isGroupAddress(baseContext)) {
                                    int nameType = match.getNameType();
                                    if (nameType == 32 || nameType == 0) {
                                        break;
                                    }
                                }
                                i++;
                            }
                            if (match != null) {
                                hostName = match.getHostName();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (hostName == null) {
                    try {
                        String canonicalHostName = InetAddress.getByName(address).getCanonicalHostName();
                        // getCanonicalHostName returns the address text itself when no reverse
                        // name is found, so an equal result counts as no name.
                        if (ObjectUtils.areEqual(canonicalHostName, address)) {
                            canonicalHostName = null;
                        }
                        // The canonical name is cut at '.' by StringUtils.substringBefore, with
                        // the full name passed as the fallback argument.
                        hostName = canonicalHostName != null ? StringUtils.substringBefore('.', canonicalHostName, canonicalHostName) : null;
                    } catch (Exception e2) {
                        hostName = null;
                    }
                }
                // Only the final write holds the map's lock, while the slow lookups above run
                // unlocked; a repeated address overwrites its earlier name.
                synchronized (map) {
                    if (hostName == null) {
                        hostName = address;
                    }
                    map.put(address, hostName);
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 2:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "s", first, second, third);
                return;
            case 3:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.o", "a", first, second, third);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x4", "e", first, second, third);
                return;
        }
    }
}
