package unnamed;

import android.net.Uri;

public final class KeyHolder {
    public BaseMediaChunk keyInfo;
    public boolean needsRefresh;
    public Uri keyUri;
}
