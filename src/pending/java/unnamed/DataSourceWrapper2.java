package unnamed;

public final class DataSourceWrapper2 extends WritableWrapper {
    public DataSourceWrapper2(DataSource delegate) {
        super(delegate);
    }
}
