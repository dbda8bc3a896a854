package unnamed;

public interface Function0 extends EventListener2 {
    Object invoke();
}
