package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;

public final class AssetDataSourceException extends DataSourceException {

    public AssetDataSourceException(Exception cause, int errorCode) {
        super(cause, errorCode);
    }
}
