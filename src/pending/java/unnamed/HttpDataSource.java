package unnamed;

public interface HttpDataSource extends DataSource2 {
}
