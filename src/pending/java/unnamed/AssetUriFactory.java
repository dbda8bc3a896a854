package unnamed;

import android.net.Uri;

public final class AssetUriFactory implements Base64Codec<Uri> {
    @Override
    public final SuspendFetcher create(Object data, ConversionContext conversionContext) {
        Uri uri = (Uri) data;
        if (ReferenceNode.isAssetUri(uri)) {
            return new AssetUriFetcher(uri, conversionContext);
        }
        return null;
    }
}
