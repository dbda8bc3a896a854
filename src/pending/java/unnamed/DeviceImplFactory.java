/*
 * Returns one device-info object per process. On the first call it finds the device type in a
 * class table filled at class load and creates that class by reflection. The result is cached in
 * instance under the class lock, so every later call returns it, whatever context is passed. An
 * unlisted type, or any Throwable during creation, falls back to DefaultDeviceInfo.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class DeviceImplFactory {

    public static final HashMap deviceTypes = new HashMap();
    public static NamedItems instance;

    public static NamedItems getDeviceInfo(Context context) {
        synchronized (DeviceImplFactory.class) {
            NamedItems namedItems = instance;
            if (namedItems != null) {
                return namedItems;
            } else {
                Log.i("DeviceImplFactory", "deviceType: " + DeviceTypeUtil.getDeviceType(context));
                Class cls = (Class) deviceTypes.get(DeviceTypeUtil.getDeviceType(context));
                if (cls == null) {
                    instance = new DefaultDeviceInfo();
                } else {
                    try {
                        // newInstance needs an accessible no-argument constructor, and any
                        // Throwable it raises is caught here.
                        instance = (NamedItems) cls.newInstance();
                    } catch (Throwable th) {
                        instance = new DefaultDeviceInfo();
                        Log.e("DeviceImplFactory", "createDeviceInfo error and create default phone deviceinfo");
                    }
                }
                return instance;
            }
        }
    }

    static {
        deviceTypes.put(3, CarAppSignature.class);
        deviceTypes.put(1, DeviceInfoType1.class);
        deviceTypes.put(2, DeviceInfoType2.class);
        // Types 0 and 4 map explicitly to the default class, which is the same outcome as any
        // unlisted type.
        deviceTypes.put(0, DefaultDeviceInfo.class);
        deviceTypes.put(4, DefaultDeviceInfo.class);
        deviceTypes.put(7, DeviceInfoType7.class);
    }

}
