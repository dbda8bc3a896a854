/*
 * A fallback InputContentInfoImpl for devices below SDK 25 that stores the content URI,
 * description and link URI and returns them as given.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class LegacyInputContent implements InputContentInfoImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyInputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentUri = uri;
        this.description = clipDescription;
        this.linkUri = uri2;
    }

    @Override // unnamed.InputContentInfoImpl
    public final Object unwrap() {
        return null;
    }

    @Override // unnamed.InputContentInfoImpl
    public final Uri getContentUri() {
        return this.contentUri;
    }

    @Override // unnamed.InputContentInfoImpl
    public final void requestPermission() {
    }

    @Override // unnamed.InputContentInfoImpl
    public final Uri getLinkUri() {
        return this.linkUri;
    }

    @Override // unnamed.InputContentInfoImpl
    public final ClipDescription getDescription() {
        return this.description;
    }
}
