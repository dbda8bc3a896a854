package unnamed;

public interface SourceHolder2 extends BaseDescriptor {

    public SourceDescriptor getSource();
}
