package unnamed;

public interface BaseEventListener extends BaseCallback {
}
