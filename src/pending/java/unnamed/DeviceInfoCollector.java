/*
 * Builds a snapshot of the app and device for tracing. It covers app version fields, SDK version,
 * model, manufacturer, device id, OS level, background state, installation id and a root check. It
 * also fills a string property map from the application's own provider plus fixed hardware, OS,
 * process, operator and installer keys, and attaches one library record per registered plugin. The
 * plugin set is built once and cached in a static registry.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

/**
 * Collects device information.
 */
public final class DeviceInfoCollector {
    public static final DeviceInfo collectDeviceInfo(Context context) {
        AppInfo appInfo = TracerState.appInfo;
        String versionName = appInfo.versionName;
        long versionCode = appInfo.versionCode;
        String appId = appInfo.appId;
        String buildId = appInfo.buildId;
        String buildType = appInfo.buildType;
        String sdkVersion = TracerSdk.version;
        String model = Build.MODEL;
        String deviceId = DeviceIdStore.getDeviceId(context);
        String manufacturer = Build.MANUFACTURER;
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        int importance = processInfo.importance;
        // Anything other than foreground (100) or visible (200) counts as background
        boolean inBackground = !(importance == 100 || importance == 200);
        // Stays UNKNOWN when the lookup throws any exception.
        String installationId = "UNKNOWN";
        try {
            installationId = InstallationId.get(context);
        } catch (Exception e) {
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String product = Build.PRODUCT;
        // A missing android id alone is enough to count the device as an emulator.
        boolean emulator = "sdk".equals(product) || "google_sdk".equals(product) || androidId == null;
        String tags = Build.TAGS;
        boolean rooted;
        // Rooted is true when Superuser.apk exists, even on an emulator, or when a non-emulator
        // has non-null tags passing the test-keys check; otherwise only a non-emulator with
        // /system/xbin/su counts as rooted.
        if ((emulator || tags == null || !e74.u0(tags, "test-keys", false))
                && !new File("/system/app/Superuser.apk").exists()) {
            File su = new File("/system/xbin/su");
            rooted = !emulator && su.exists();
        } else {
            rooted = true;
        }
        pf2 properties = new pf2<>();
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof TracerPropertiesProvider) {
            // Errors from the application's property provider are swallowed, and the fixed keys
            // below are put after its entries.
            try {
                properties.putAll(((TracerPropertiesProvider) applicationContext).getProperties());
            } catch (Throwable e) {
            }
        }
        properties.put("board", Build.BOARD);
        properties.put("brand", Build.BRAND);
        properties.put("cpuABI", TextUtils.join(", ", Build.SUPPORTED_ABIS));
        properties.put("device", Build.DEVICE);
        properties.put("manufacturer", Build.MANUFACTURER);
        properties.put("model", Build.MODEL);
        properties.put("cpuCount", String.valueOf(Runtime.getRuntime().availableProcessors()));
        properties.put("osVersionSdkInt", String.valueOf(Build.VERSION.SDK_INT));
        properties.put("osVersionRelease", Build.VERSION.RELEASE);
        String processName = ProcessNames.current();
        String packageName = context.getPackageName();
        // The main process, whose name equals the package, gets no processName key; a name that
        // starts with the package and whose ':' index equals the package length is cut to start at
        // that index.
        if (processName.equals(packageName)) {
            processName = null;
        } else {
            int colonIndex = e74.C0(processName, ':', 0, 6);
            if (colonIndex == packageName.length() && c74.s0(processName, packageName, false)) {
                processName = processName.substring(colonIndex);
            }
        }
        if (processName != null) {
            properties.put("processName", processName);
        }
        Object systemService = context.getSystemService("phone");
        TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        // No phone service, a service of another type, or a null operator name leaves the
        // operatorName key out.
        String networkOperatorName = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
        if (networkOperatorName != null) {
            properties.put("operatorName", networkOperatorName);
        }
        String installer = InstallerInfo.getInstallerPackage(context.getPackageManager(), context.getPackageName());
        // A null installer leaves the installer key out.
        if (installer != null) {
            properties.put("installer", installer);
        }
        pf2 builtProperties = properties.p();
        sy3 plugins = ModuleRegistry.plugins;
        // Built only on the first call; later calls reuse the cached set.
        if (plugins == null) {
            plugins = new sy3();
            Iterator iterator;
            try {
                iterator = Arrays.asList(new TracerPlugin[]{new CoreTracerPlugin()}).iterator();
            } catch (Throwable e) {
                String message = e.getMessage();
                // Any failure while building the plugin list is rethrown as
                // ServiceConfigurationError, keeping the cause.
                throw new ServiceConfigurationError(message, e);
            }
            while (iterator.hasNext()) {
                plugins.add(iterator.next());
            }
            ModuleRegistry.plugins = plugins;
            pf2 backing = plugins.b;
            backing.p();
            if (backing.j <= 0) {
                plugins = sy3.c;
            }
        }
        int capacity = c40.q0(plugins, 10);
        ArrayList libraries = new ArrayList<>(capacity);
        Iterator pluginIterator = plugins.iterator();
        while (((d) pluginIterator).hasNext()) {
            ((TracerPlugin) ((pf2$e) pluginIterator).next()).getClass();
            // Each record gets the same fixed name, version and build type strings whatever the
            // plugin.
            Object libraryBuildType = "release";
            if (libraryBuildType instanceof em3$a) {
                libraryBuildType = null;
            }
            libraries.add(new LibraryInfo("ru.ok.tracer", "1.3.2", null, (String) libraryBuildType));
        }
        Set librarySet = h40.i1(libraries);
        return new DeviceInfo(versionName, versionCode, appId, buildId, buildType, sdkVersion, model, deviceId,
                manufacturer, sdkInt, inBackground, installationId, rooted, builtProperties, librarySet);
    }
}
