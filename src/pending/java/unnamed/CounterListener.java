package unnamed;

public interface CounterListener {
    void onAdded(ConfigHolder<Integer> holder);
    void onRemoved(ConfigHolder<Integer> holder);
}
