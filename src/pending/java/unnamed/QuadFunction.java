package unnamed;

public interface QuadFunction extends BaseCallback {
    Object combine(Object i, Object j, Object k, Object l);
}
