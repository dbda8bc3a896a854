package unnamed;

public interface ContentSource extends BaseCallback {
}
