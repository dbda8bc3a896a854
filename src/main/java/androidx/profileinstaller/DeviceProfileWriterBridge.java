package androidx.profileinstaller;

/**
 * Door to DeviceProfileWriter's diagnostics callback, for the copy of the writer's own result task
 * (unnamed.DeferredResultTask, run on the writer's executor): it hands the result code and data to
 * the callback. The callback field is private in the library and is read by reflection.
 */
public final class DeviceProfileWriterBridge {
    private DeviceProfileWriterBridge() {
    }

    public static void onResultReceived(DeviceProfileWriter writer, int code, Object data) {
        ProfileInstaller.DiagnosticsCallback diagnostics;
        try {
            java.lang.reflect.Field field = DeviceProfileWriter.class.getDeclaredField("mDiagnostics");
            field.setAccessible(true);
            diagnostics = (ProfileInstaller.DiagnosticsCallback) field.get(writer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DeviceProfileWriter.mDiagnostics", e);
        }
        diagnostics.onResultReceived(code, data);
    }
}
