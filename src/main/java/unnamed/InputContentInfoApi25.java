/*
 * Implements InputContentInfoImpl on API 25 and later by holding the platform InputContentInfo and
 * forwarding each call to it. Callers therefore see the same interface as on older versions.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoApi25 implements InputContentInfoImpl {
    public final InputContentInfo info;

    public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.info = new InputContentInfo(uri, clipDescription, uri2);
    }

    /**
     * obj must be a platform InputContentInfo; any other type fails the cast with a
     * ClassCastException.
     */
    public InputContentInfoApi25(Object obj) {
        this.info = (InputContentInfo) obj;
    }

    @Override // unnamed.InputContentInfoImpl
    public final Object unwrap() {
        return this.info;
    }

    @Override // unnamed.InputContentInfoImpl
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override // unnamed.InputContentInfoImpl
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override // unnamed.InputContentInfoImpl
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override // unnamed.InputContentInfoImpl
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }
}
