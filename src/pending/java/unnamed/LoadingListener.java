package unnamed;

/** Told when loading starts (true) and ends (false); HandlerNotifier implements it. */
public interface LoadingListener {
    void setLoading(boolean loading);
}
