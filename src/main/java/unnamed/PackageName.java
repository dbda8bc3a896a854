/*
 * Validates a package name with two ints and stores them in a delegate whose equals and hashCode
 * define this object's identity. On API 28 and later the delegate is a ValueTag, and
 * MediaSessionUtil.createRemoteUserInfo is also called with the same values. Earlier releases use
 * a RouteKey.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class PackageName {
    public RouteKey delegate;

    public PackageName(String str, int i, int i2) {
        // Both checks call an Errors helper and then throw null, so an invalid name never yields
        // an instance.
        if (str == null) {
            Errors.nullPointer("package shouldn't be null");
            throw null;
        }
        if (TextUtils.isEmpty(str)) {
            Errors.illegalArgument("packageName should be nonempty");
            throw null;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            ValueTag valueTag = new ValueTag(str, i, i2);
            MediaSessionUtil.createRemoteUserInfo(i, i2, str);
            this.delegate = valueTag;
            return;
        }
        this.delegate = new RouteKey(str, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PackageName) {
            return this.delegate.equals(((PackageName) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    /**
     * This constructor leaves delegate null, so hashCode, and equals against another PackageName,
     * throw NullPointerException.
     */
    public PackageName() {
    }
}
