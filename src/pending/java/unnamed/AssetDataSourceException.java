package unnamed;

public final class AssetDataSourceException extends DataSourceException {

    public AssetDataSourceException(Exception cause, int errorCode) {
        super(cause, errorCode);
    }
}
