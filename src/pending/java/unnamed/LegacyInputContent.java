package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class LegacyInputContent implements CompositeCallback {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyInputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.contentUri = uri;
        this.description = clipDescription;
        this.linkUri = uri2;
    }

    @Override // unnamed.CompositeCallback
    public final Object unwrap() {
        return null;
    }

    @Override // unnamed.CompositeCallback
    public final Uri getContentUri() {
        return this.contentUri;
    }

    @Override // unnamed.CompositeCallback
    public final void requestPermission() {
    }

    @Override // unnamed.CompositeCallback
    public final Uri getLinkUri() {
        return this.linkUri;
    }

    @Override // unnamed.CompositeCallback
    public final ClipDescription getDescription() {
        return this.description;
    }
}
