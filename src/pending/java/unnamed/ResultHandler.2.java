package unnamed;

public interface ResultHandler extends Handler2 {
    void deliver(BaseDescriptor descriptor, Base64Codec requestResult);
}
