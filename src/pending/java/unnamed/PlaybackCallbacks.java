package unnamed;

public interface PlaybackCallbacks {
    void onPrepared(ConfigHolder<FragmentState> holder);
    void onError(ConfigHolder<FragmentState> holder);
}
