/*
 * Picks the InputContentInfoImpl for the running device: on SDK 25 and later it wraps a platform
 * InputContentInfo, and before that it keeps the three values in a LegacyInputContent.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class InputContentWrapper {
    public final InputContentInfoImpl delegate;

    public InputContentWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        InputContentInfoImpl impl;
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            impl = new LegacyInputContent(uri, clipDescription, uri2);
        }
        this.delegate = impl;
    }

    /**
     * Wraps an existing platform-backed implementation directly.
     */
    public InputContentWrapper(InputContentInfoApi25 inputContentInfoApi25) {
        this.delegate = inputContentInfoApi25;
    }
}
