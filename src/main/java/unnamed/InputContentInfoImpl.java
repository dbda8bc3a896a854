package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * A content item an input method commits (image, GIF...): the platform's InputContentInfo from API 25
 * (InputContentInfoApi25), plain fields before (LegacyInputContent).
 */
public interface InputContentInfoImpl {
    Object unwrap();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
