/*
 * Loads the chelper native library when the class initializes and forwards each public method to a
 * private native function. getString goes through the shared INSTANCE. reportInstaller passes the
 * app's package name together with its installer package name, which PackageManager may report as
 * null.
 */
package unnamed;

import androidx.annotation.Keep;

import studio.daldefen.ottnavigator.App;

public final class NativeBridge {
    public static final NativeBridge INSTANCE = new NativeBridge();

    static {
        // If loading fails, class initialization throws and every later use of the class fails as
        // well.
        System.loadLibrary("chelper");
    }

    public static String getString(int stringId) {
        return INSTANCE.s(stringId);
    }

    @Keep
    private final native String g(String input);

    @Keep
    private final native String b(String input);

    @Keep
    private final native String d(String input);

    @Keep
    private final native String j(String input);

    @Keep
    private final native void a(String packageName, String installer);

    @Keep
    private final native int c();

    @Keep
    private final native byte[] y();

    @Keep
    private final native void z();

    @Keep
    private final native int i();

    @Keep
    private final native String s(int stringId);


    public final byte[] getBytes() {
       return y();
    }

    public final void reportInstaller(App app) {
        String pkg = app.getPackageName();
        a(pkg, app.getPackageManager().getInstallerPackageName(pkg));
   }

    public final void clearState() {
        z();
    }

    public final int getCode() {
        return c();
    }

    public final int getMask() {
        // Keeps only the high nibble of each of the low three bytes: 0x123456 becomes 0x103050,
        // and the top byte is always cleared.
        return i() & 0xF0F0F0 ;
    }

    public final String decodeValue(String input) { return j(input);
    }

    public final String decodeKey(String input) {
        return g(input);

    }

    public final String decodeName(String input) {
        return b(input);
    }

    public final String decodeSource(String input) {
        return d(input);
    }

}
