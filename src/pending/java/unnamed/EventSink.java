package unnamed;

public interface EventSink extends BaseCallback {
}
